/*
 * Redraws a bitmap into a same-size ARGB copy where only a rounded rectangle, inset by margin on
 * each side, is painted from the source; the rest stays transparent.
 */
package com.caldevik.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 圆角图片, radius很大时为圆形.
 */
public class ImageTransform implements Transformation {
    private final int radius;
    private final int margin;

    public ImageTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The radius is capped at half the shorter side: a 200×100 image with radius 5000 gets r =
        // 50, so its short ends become semicircles.
        float r = Math.min(radius, size / 2f);
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), r, r, paint);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
