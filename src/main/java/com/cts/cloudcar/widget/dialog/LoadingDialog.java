package com.cts.cloudcar.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cts.cloudcar.MyApplication;
import com.cts.cloudcar.R;

public class LoadingDialog {
    private static volatile LoadingDialog instance;
    private static Dialog dialog;
    private LayoutInflater inflater;
    private View layout;


    public static LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                // Cancle before any Show, or a second Cancle, does nothing.
                if (instance == null && dialog == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

  /**
   * Returning true consumes the back key, so one press does not dismiss the loading dialog. Only
   * held-key repeats pass through.
   */
  private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          return keyCode == KeyEvent.KEYCODE_BACK
                  && event.getRepeatCount() == 0;
      }
  };

    /**
     * Each call builds a new Dialog; Show first dismisses one still showing, so none is left that
     * Cancle cannot reach. The inflater comes from the application context, but the dialog uses
     * the caller's context, which must be able to host a window.
     */
    private void initDialog(Context context) {
        if (inflater == null) {
            inflater = (LayoutInflater) MyApplication.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        layout = inflater.inflate(R.layout.dialog_loading, null);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void Show(Context context) {
        Cancle();
        initDialog(context);
        dialog.setOnKeyListener(keylistener);
        dialog.show();
    }

    public void Cancle() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
