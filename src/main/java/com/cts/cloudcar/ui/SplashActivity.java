/*
 * Shows the splash layout for 1000 ms, then opens the lead screen on the first launch or the index
 * on later ones, and closes itself with a fade. The first-launch flag lives in the isfirst
 * preferences and is cleared as soon as the lead screen opens.
 */
package com.cts.cloudcar.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.lead.LeadActivity;
import com.cts.cloudcar.utils.GetTime;
import com.cts.cloudcar.utils.HttpUtils;

public class SplashActivity extends BaseActivity {
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    private final String IS_FIRST = "isfirst";
    private SharedPreferences sp = null;
    private boolean isFirstIn;
    private int current;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // parseInt throws NumberFormatException if FormatTime(2) returns anything other than a
        // plain decimal int.
        current = Integer.parseInt(GetTime.getInstance().FormatTime(2));
        // Called for its side effect; the returned instance is discarded.
        HttpUtils.getInstance();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SharedPreferences preferences = getSharedPreferences(IS_FIRST,
                        MODE_PRIVATE);
                sp = getSharedPreferences("userinfo", MODE_PRIVATE);
                // A missing key reads as true, so a fresh install counts as the first launch.
                isFirstIn = preferences.getBoolean("isFirstIn", true);
                if (!isFirstIn) {
                    Intent intent_index = new Intent(SplashActivity.this,
                            IndexActivity.class);
                    startActivity(intent_index);
                    finish();
                } else {
                    Intent mainIntent = new Intent(SplashActivity.this,
                            LeadActivity.class);
                    startActivity(mainIntent);
                    // commit writes synchronously before finish, so the next launch sees false and
                    // goes to the index.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isFirstIn", false);
                    editor.commit();
                    finish();
                }
                // Runs after startActivity and finish so that the fade applies to this switch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back during the splash closes it: the next screen must not open after all.
        handler.removeCallbacksAndMessages(null);
    }
}
