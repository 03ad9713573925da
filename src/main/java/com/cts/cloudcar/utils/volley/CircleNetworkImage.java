/*
 * Draws a loaded bitmap as a circle. The bitmap is scaled to cover the padded content area,
 * centered, and sampled through a shader while a circle is drawn. mMatrix and mPaint are reused on
 * every draw, and each draw builds a new shader.
 */
package com.cts.cloudcar.utils.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 圆形的网络图片：图片按中心裁剪后画成圆
 */
public class CircleNetworkImage extends NetworkImageView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mMatrix = new Matrix();

    public CircleNetworkImage(Context context) {
        super(context);
    }

    public CircleNetworkImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A bitmap is scaled to cover the view and drawn through a circle; any other drawable is
     * drawn as usual.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The larger of the two ratios covers both dimensions. For example, a 200×100 bitmap in a
        // 100×100 area gives max(0.5, 1.0) = 1.0, so the width overflows by 100.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        // This centers the scaled bitmap so both sides are cropped equally. In the example, (100 −
        // 200) / 2 = −50 shifts it 50 px left, plus the padding.
        mMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats edge pixels beyond the bitmap's bounds.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        // The radius uses the smaller side so the circle fits the area. For example, 120×80
        // content gives a radius of 40 centered in the padded box.
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, mPaint);
    }
}
