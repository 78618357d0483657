/*
 * Draws one dot per adapter page in a centred row, with the current page in a different colour; it
 * listens to the attached ViewPager and redraws only when a page is selected.
 */
package com.caldevik.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示器, 跟随ViewPager的当前页.
 */
public class MyCircleMyPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public MyCircleMyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unhooks from any previous pager so one indicator never listens to two; the pager passed must
     * not be null.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        // Dots have radius height/4 and centres four radii apart: height 40, width 200 and 3 pages
        // give radius 10 and centres at 60, 100 and 140.
        float startX = getWidth() / 2f - (count - 1) * radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? 0xFFFF9800 : 0xFFCCCCCC);
            canvas.drawCircle(startX + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
