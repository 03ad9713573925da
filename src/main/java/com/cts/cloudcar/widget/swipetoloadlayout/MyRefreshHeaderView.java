/*
 * Pull-to-refresh header that shows a text prompt, a rotating arrow, a progress bar and a success
 * icon. Its trigger callbacks switch between these: onMove while dragging, onRefresh when
 * refreshing starts, onComplete when it ends and onReset when the header returns. Two flags carry
 * state from one call to the next. rotated records which way the arrow last turned, so each
 * rotation starts only once per crossing of the threshold. isRefresh stops drag updates from
 * overwriting the refreshing or success display until a reset.
 */
package com.cts.cloudcar.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.cts.cloudcar.R;

/**
 * 下拉刷新头部
 */

public class MyRefreshHeaderView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private Animation rotateUp;
    private Animation rotateDown;
    private ImageView iv_Arrow;
    private ImageView iv_success;
    private ProgressBar progressBar;
    private boolean rotated = false;
    private boolean isRefresh = false;
    private TextView tv;

    public MyRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    public MyRefreshHeaderView(Context context) {
        this(context, null, 0);
    }

    public MyRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

        // Fixed height of 100 pixels, the same value onMove uses as its release threshold.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        View view = View.inflate(getContext(), R.layout.layout_twitter_header, null);
        addView(view, lp);

        tv = (TextView) view.findViewById(R.id.tvRefresh);
        iv_success = (ImageView) view.findViewById(R.id.ivSuccess);
        iv_Arrow = (ImageView) view.findViewById(R.id.ivArrow);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        rotateUp = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_down);
    }

    @Override
    public void onRefresh() {
        // Setting isRefresh freezes onMove. Clearing rotated means the next drag treats the arrow
        // as pointing down again.
        isRefresh = true;
        rotated = false;
        iv_success.setVisibility(GONE);
        iv_Arrow.clearAnimation();
        iv_Arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("刷新中");
    }

    @Override
    public void onPrepare() {

        tv.setText("刷新中");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Completion moves, and any move after refreshing has begun, leave the display alone; only
        // onReset clears isRefresh.
        if (!isComplete && !isRefresh) {

            iv_Arrow.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            iv_success.setVisibility(GONE);
            // For example, dragging to 150 shows the release prompt and turns the arrow up once,
            // and dropping back to 80 turns it down. A value of exactly 100 matches neither
            // branch, so the display keeps its last state.
            if (yScrolled > 100) {
                tv.setText("松开可刷新");

                if (!rotated) {
                    iv_Arrow.clearAnimation();
                    iv_Arrow.startAnimation(rotateUp);
                    rotated = true;
                }
            } else if (yScrolled < 100) {
                tv.setText("请下拉");
                if (rotated) {
                    iv_Arrow.clearAnimation();
                    iv_Arrow.startAnimation(rotateDown);

                    rotated = false;
                }
            }
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

        rotated = false;
        // isRefresh stays set here, so later moves keep the success display until onReset.
        iv_success.setVisibility(VISIBLE);
        iv_Arrow.clearAnimation();
        iv_Arrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        tv.setText("刷新成功");
    }

    @Override
    public void onReset() {
        rotated = false;
        isRefresh = false;
        iv_success.setVisibility(GONE);
        iv_Arrow.clearAnimation();
        iv_Arrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }
}
