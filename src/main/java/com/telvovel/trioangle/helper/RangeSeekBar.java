/*
 * Maps whole-number values linearly onto a track inset by the thumb radius plus the left padding
 * at both ends, then draws a grey track, an orange segment between the thumbs and two white
 * thumbs. A touch-down picks the nearer thumb into pressedThumb; each later touch step converts x
 * back to a value and moves that thumb through the clamping setters, then reports both values. The
 * setters and setRangeValues only redraw and never call the listener, so the listener only hears
 * changes made by touch. Writing the public value fields directly skips all clamping.
 */
package com.telvovel.trioangle.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs choosing a whole-number range (the price filter). The absolute
 * range is set with setRangeValues; the thumbs never cross and stay inside it. The listener hears
 * every change made by dragging.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue);
    }

    /**
     * Values of pressedThumb; THUMB_NONE makes trackTouch ignore the touch.
     */
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    public int absoluteMinValue = 0;
    public int absoluteMaxValue = 100;
    public int selectedMinValue = 0;
    public int selectedMaxValue = 100;
    public OnRangeSeekBarChangeListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * Thumb dragged by the current gesture, chosen on ACTION_DOWN and reset on up or cancel.
     */
    private int pressedThumb = THUMB_NONE;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, e.g. 24 px at density 2; also sets the track inset and the default
        // height.
        thumbRadius = 12 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.rgb(0xF4, 0x76, 0x21));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, Color.GRAY);
        setFocusable(true);
    }

    /** Sets the bounds of the bar and moves both thumbs to them. */
    public void setRangeValues(Integer min, Integer max) {
        absoluteMinValue = min;
        // A max below min collapses the bar: setRangeValues(50, 20) gives the range 50..50.
        absoluteMaxValue = Math.max(min, max);
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        invalidate();
    }

    /** Moves the left thumb, kept within the bounds and not past the right thumb. */
    public void setSelectedMinValue(Integer value) {
        // The upper limit is the right thumb, which already lies within the bounds, so the left
        // thumb does too.
        selectedMinValue = clamp(value, absoluteMinValue, selectedMaxValue);
        invalidate();
    }

    /** Moves the right thumb, kept within the bounds and not before the left thumb. */
    public void setSelectedMaxValue(Integer value) {
        selectedMaxValue = clamp(value, selectedMinValue, absoluteMaxValue);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private static int clamp(int value, int low, int high) {
        // When low exceeds high the result is low.
        return Math.max(low, Math.min(high, value));
    }

    private float padding() {
        // Both ends of the track are inset by this value, so the right inset also uses the left
        // padding.
        return thumbRadius + getPaddingLeft();
    }

    private float valueToX(int value) {
        float width = getWidth() - 2 * padding();
        int span = absoluteMaxValue - absoluteMinValue;
        // A zero span puts every value at the left end instead of dividing by zero.
        float ratio = span == 0 ? 0f : (value - absoluteMinValue) / (float) span;
        // Example: width 400, inset 24, range 0..100, value 25: track 352, ratio 0.25, x = 24 + 88
        // = 112.
        return padding() + ratio * width;
    }

    private int xToValue(float x) {
        float width = getWidth() - 2 * padding();
        // Before layout, or when the view is narrower than both insets, every touch maps to the
        // minimum.
        if (width <= 0) return absoluteMinValue;
        // Touches past either end are held to the bounds.
        float ratio = Math.max(0f, Math.min(1f, (x - padding()) / width));
        // Rounds to the nearest value: x = 112 in the example above gives back 25.
        return Math.round(absoluteMinValue + ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit from the parent the bar asks for 200 px.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = 200;
        // Thumb diameter plus vertical padding plus 4 px, e.g. 52 px at radius 24 with no padding;
        // only an exact height from the parent replaces it.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(padding(), cy, getWidth() - padding(), cy, linePaint);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        // Drawn after the grey track so the selected part covers it, and before the thumbs so they
        // sit on top.
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        canvas.drawCircle(minX, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: thumbs at x 112 and 300, finger at 250: toMin 138, toMax 50, so the
                // right thumb is taken.
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                // The nearer thumb is taken; on a tie the side the finger is on decides.
                if (toMin < toMax || (toMin == toMax && x < valueToX(selectedMinValue))) {
                    pressedThumb = THUMB_MIN;
                } else {
                    pressedThumb = THUMB_MAX;
                }
                setPressed(true);
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // The touch-down itself moves the chosen thumb, so a tap makes the nearer thumb
                // jump to the finger.
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lifting position is applied before the thumb is released.
                trackTouch(x);
                pressedThumb = THUMB_NONE;
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        int value = xToValue(x);
        if (pressedThumb == THUMB_MIN) {
            setSelectedMinValue(value);
        } else if (pressedThumb == THUMB_MAX) {
            setSelectedMaxValue(value);
        } else {
            return;
        }
        // Called on every touch step, even when the value did not change, with values already
        // clamped.
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
        }
    }
}
