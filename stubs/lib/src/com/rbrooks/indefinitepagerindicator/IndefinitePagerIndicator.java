/*
 * Stand-in for the IndefinitePagerIndicator library (com.rbrooks.indefinitepagerindicator), which
 * no registry here serves. Own simple implementation with only what the app calls: a row of dots
 * under a ViewPager, the current page's dot larger and in the selected colour; at most
 * (2 * fadingDotCount + 1) dots are drawn around the current page.
 */
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int dotColor = Color.LTGRAY;
    private int selectedDotColor = Color.WHITE;
    private int dotSeparationDistance = 10;
    private int dotRadius = 5;
    private int selectedDotRadius = 7;
    private int fadingDotCount = 2;
    private int currentPage = 0;

    public IndefinitePagerIndicator(Context context) {
        super(context);
    }

    /**
     * XML attributes are ignored here, while the real view reads its dot colours, radii and counts
     * from the layout; in this stub only the setters take effect.
     */
    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows the pager's current page; replaces an earlier attached pager. */
    public void attachToViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentPage = pager.getCurrentItem();
        }
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    public void setDotSeparationDistance(int distance) {
        dotSeparationDistance = distance;
        invalidate();
    }

    public void setDotRadius(int radius) {
        dotRadius = radius;
        invalidate();
    }

    public void setSelectedDotRadius(int radius) {
        selectedDotRadius = radius;
        invalidate();
    }

    public void setFadingDotCount(int count) {
        fadingDotCount = count;
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.max(1, Math.min(pageCount(), 2 * fadingDotCount + 1));
        int step = 2 * dotRadius + dotSeparationDistance;
        int width = visible * step + 2 * selectedDotRadius;
        int height = 2 * Math.max(dotRadius, selectedDotRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int first = Math.max(0, Math.min(currentPage - fadingDotCount, count - (2 * fadingDotCount + 1)));
        int last = Math.min(count - 1, first + 2 * fadingDotCount);
        int step = 2 * dotRadius + dotSeparationDistance;
        int shown = last - first + 1;
        float startX = getWidth() / 2f - (shown - 1) * step / 2f;
        float cy = getHeight() / 2f;
        for (int i = first; i <= last; i++) {
            boolean selected = i == currentPage;
            paint.setColor(selected ? selectedDotColor : dotColor);
            // All dots other than the selected one are drawn at one radius, while the real
            // indicator shrinks the fading dots toward the edges.
            canvas.drawCircle(startX + (i - first) * step, cy, selected ? selectedDotRadius : dotRadius, paint);
        }
    }

    /**
     * The real indicator moves its dots with the scroll offset, while this stub redraws only when
     * a page is selected.
     */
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
