/*
 * Reserves a gap after each RecyclerView item and paints a rectangle into that gap. getItemOffsets
 * and onDraw both read mOrientation and mSize, so the gap the layout leaves and the rectangle
 * drawn into it keep the same thickness.
 */
package com.cts.cloudcar.utils.grouprecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组列表的分割线：一像素的浅灰线。VERTICAL (1) draws a line under each item, HORIZONTAL (0) a line
 * to the right of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mOrientation;
    /**
     * Thickness in pixels. A change here alters both the reserved gap and the painted rectangle.
     */
    private int mSize = 1;
    private Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than VERTICAL is handled as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts past the child's bottom margin, where the offset leaves its gap.
                // For example, a child bottom of 100 with a margin of 8 paints from y=108 to
                // y=109.
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the parent's width inside its padding, not the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
