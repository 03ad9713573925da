/*
 * A title-less confirmation dialog. Cancel only closes it, while confirm closes it and posts an
 * event on the default EventBus, so subscribers receive the answer instead of a callback.
 */
package com.cts.cloudcar.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cts.cloudcar.R;
import com.cts.cloudcar.event.DeleteFriendsDialogEvent;

import de.greenrobot.event.EventBus;

/**
 * 删除好友的确认对话框：确定时发出DeleteFriendsDialogEvent(true)，取消只关闭对话框
 */
public class CustomBaseDialog extends Dialog {

    public CustomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete_friend);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before posting, so a subscriber that runs synchronously
                // inside post already sees the dialog closing.
                dismiss();
                EventBus.getDefault().post(new DeleteFriendsDialogEvent(true));
            }
        });
    }
}
