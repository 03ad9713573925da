// Stand-in for the shape-loading widgets library (loading view and dialog), which is not served; written from this app's callers.
package com.mingle.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the mingle shape-loading widgets: a dialog with a LoadingView and a line of text;
 * written from this app's callers. hide() keeps the dialog for the next show().
 */
public class ShapeLoadingDialog extends Dialog {
    private final TextView mText;

    public ShapeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new LoadingView(context));
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#666666"));
        mText.setTextSize(14);
        mText.setPadding(0, pad / 2, 0, 0);
        root.addView(mText);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(CharSequence text) {
        mText.setText(text);
    }
}
