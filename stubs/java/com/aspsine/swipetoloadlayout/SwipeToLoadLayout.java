// Stand-in for the SwipeToLoadLayout library (pull to refresh and load more), which is not served; written from this app's callers.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the SwipeToLoadLayout library: pull down at the top to refresh, pull up at the
 * bottom to load more; written from this app's callers.
 * The children are found by the ids swipe_refresh_header, swipe_target and
 * swipe_load_more_footer (looked up by name in the app's resources). The header sits above the
 * target and the footer below it; a pull moves all three by half the finger distance. Releasing
 * past the header (footer) height starts a refresh (load more).
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_REFRESH_COMPLETE = 3;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 4;
    private static final int STATUS_LOADING_MORE = 5;
    private static final float DRAG_RATIO = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    /** Pull distance used when the header or footer has no height. */
    private final int mDefaultTriggerOffset;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;
    /** Positive while the header shows, negative while the footer shows. */
    private int mOffset;
    private int mStatus = STATUS_DEFAULT;
    private float mInitDownY;

    private boolean mLoadMoreEnabled = true;
    private int mRefreshCompleteDelayDuration = 300;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final Runnable mResetRefresh = new Runnable() {
        @Override
        public void run() {
            setOffset(0);
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onReset();
            }
            mStatus = STATUS_DEFAULT;
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is only handed to the superclass. The library reads attributes such as swipe style,
     * drag ratio and enabled flags from XML, but here they are ignored, and the drag ratio always
     * stays 0.5.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTriggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        if (mTargetView == null) {
            throw new IllegalStateException("SwipeToLoadLayout needs a child with id swipe_target");
        }
    }

    private View findChild(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mTargetView, widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
        int width = mTargetView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mTargetView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        if (mFooterView != null) {
            int footerTop = getMeasuredHeight() - getPaddingBottom() + mOffset;
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + mFooterHeight);
        }
    }

    /**
     * Moves the header, target and footer so that the pull distance is offset.
     */
    private void setOffset(int offset) {
        // The views jump straight to the new offset. The library instead scrolls them with an
        // animated scroller when a pull is released or finished.
        int delta = offset - mOffset;
        mOffset = offset;
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(delta);
        }
        mTargetView.offsetTopAndBottom(delta);
        if (mFooterView != null) {
            mFooterView.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startSwipe(ev.getY() - mInitDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitDownY;
                if (mStatus == STATUS_DEFAULT) {
                    startSwipe(dy);
                }
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    setOffset(Math.max(0, (int) (dy * DRAG_RATIO)));
                    if (mHeaderView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mHeaderView).onMove(mOffset, false, false);
                    }
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                    setOffset(Math.min(0, (int) (dy * DRAG_RATIO)));
                    if (mFooterView instanceof SwipeTrigger) {
                        ((SwipeTrigger) mFooterView).onMove(-mOffset, false, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a pull when the finger moved past the touch slop and the target cannot scroll that
     * way any more.
     */
    private boolean startSwipe(float dy) {
        if (mStatus != STATUS_DEFAULT) {
            return false;
        }
        if (dy > mTouchSlop && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
            return true;
        }
        if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
            return true;
        }
        return false;
    }

    private void release() {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onRelease();
            }
            if (mOffset >= (mHeaderHeight > 0 ? mHeaderHeight : mDefaultTriggerOffset)) {
                startRefresh();
            } else {
                setOffset(0);
                if (mHeaderView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mHeaderView).onReset();
                }
                mStatus = STATUS_DEFAULT;
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onRelease();
            }
            if (-mOffset >= (mFooterHeight > 0 ? mFooterHeight : mDefaultTriggerOffset)) {
                startLoadMore();
            } else {
                setOffset(0);
                if (mFooterView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mFooterView).onReset();
                }
                mStatus = STATUS_DEFAULT;
            }
        }
    }

    private void startRefresh() {
        mStatus = STATUS_REFRESHING;
        setOffset(mHeaderHeight);
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mStatus = STATUS_LOADING_MORE;
        setOffset(-mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * true shows the header and starts a refresh; false shows the completed state, then hides
     * the header after the complete delay.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mStatus == STATUS_DEFAULT) {
                if (mHeaderView instanceof SwipeTrigger) {
                    SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
                    trigger.onPrepare();
                    trigger.onMove(mHeaderHeight, false, true);
                    trigger.onRelease();
                }
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_REFRESH_COMPLETE;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            mHandler.postDelayed(mResetRefresh, mRefreshCompleteDelayDuration);
        }
    }

    /**
     * true shows the footer and starts loading more; false hides it again.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_DEFAULT) {
                if (mFooterView instanceof SwipeTrigger) {
                    SwipeTrigger trigger = (SwipeTrigger) mFooterView;
                    trigger.onPrepare();
                    trigger.onMove(mFooterHeight, false, true);
                    trigger.onRelease();
                }
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            setOffset(0);
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onReset();
            }
            mStatus = STATUS_DEFAULT;
        }
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        mRefreshCompleteDelayDuration = duration;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
