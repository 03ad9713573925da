// Stand-in for the FlycoDialog library (MaterialDialog), which is not served; written from this app's callers.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in for the Flyco dialog library: a dialog with a message and a row of buttons (one per
 * btnText text); written from this app's callers.
 * Button i calls listener i of setOnBtnClickL; a button without a listener closes the dialog.
 */
public class MaterialDialog extends Dialog {
    private final TextView mContent;
    private final LinearLayout mButtons;
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        root.setBackground(bg);

        mContent = new TextView(context);
        mContent.setTextSize(16);
        mContent.setTextColor(Color.parseColor("#383838"));
        mContent.setPadding(pad, pad, pad, pad);
        root.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mButtons = new LinearLayout(context);
        mButtons.setOrientation(LinearLayout.HORIZONTAL);
        mButtons.setGravity(Gravity.END);
        mButtons.setPadding(pad / 2, 0, pad / 2, pad / 2);
        root.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root, new ViewGroup.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public MaterialDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    /**
     * One button per text, left to right.
     */
    public MaterialDialog btnText(String... btnTexts) {
        // This stub accepts any number of texts and makes one button for each. The library throws
        // an IllegalStateException unless one to three texts are given.
        mButtons.removeAllViews();
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(btnTexts[i]);
            button.setTextSize(15);
            button.setTextColor(Color.parseColor("#468ED0"));
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mButtons.addView(button);
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mListeners = onBtnClickLs;
    }
}
