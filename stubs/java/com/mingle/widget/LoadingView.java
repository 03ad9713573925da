// Stand-in for the shape-loading widgets library (loading view and dialog), which is not served; written from this app's callers.
package com.mingle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the mingle shape-loading widgets: a small shape that bounces and turns from
 * circle to square to triangle, with its shadow below; written from this app's callers.
 * It redraws itself only while it is drawn, so a hidden view costs nothing.
 */
public class LoadingView extends View {
    private static final long BOUNCE_MS = 900;
    private static final int[] COLORS = {
            Color.parseColor("#FF5B5B"), Color.parseColor("#4A90E2"), Color.parseColor("#F5A623")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mDensity;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mShadowPaint.setColor(Color.parseColor("#33000000"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (48 * mDensity), widthMeasureSpec),
                resolveSize((int) (80 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        int shape = (int) ((now / BOUNCE_MS) % 3);
        // 0 at the bottom, 1 at the top of the bounce.
        float lift = (float) Math.sin(Math.PI * (now % BOUNCE_MS) / BOUNCE_MS);
        float size = Math.min(getWidth(), getHeight()) * 0.4f;
        float cx = getWidth() / 2f;
        float bottom = getHeight() - size * 0.4f;
        float top = bottom - size - lift * (getHeight() - size * 1.6f);

        float shadowHalf = size * (0.5f - 0.25f * lift);
        mRect.set(cx - shadowHalf, bottom + size * 0.1f, cx + shadowHalf, bottom + size * 0.3f);
        canvas.drawOval(mRect, mShadowPaint);

        mPaint.setColor(COLORS[shape]);
        if (shape == 0) {
            canvas.drawCircle(cx, top + size / 2, size / 2, mPaint);
        } else if (shape == 1) {
            canvas.drawRect(cx - size / 2, top, cx + size / 2, top + size, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx, top);
            mPath.lineTo(cx + size / 2, top + size);
            mPath.lineTo(cx - size / 2, top + size);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
        postInvalidateDelayed(16);
    }
}
