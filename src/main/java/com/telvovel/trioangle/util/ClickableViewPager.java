package com.telvovel.trioangle.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that reports single taps to an {@link OnClickListener}.
 **/
public class ClickableViewPager extends ViewPager {
    public OnClickListener clickListener;

    public interface OnClickListener {
        void onPageClicked(ViewPager page);
    }

    public void setOnViewPagerClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The detector separates single taps from double taps; onSingleTapConfirmed fires only
        // after the double-tap timeout passes with no second tap.
        final GestureDetector tapGestureDetector = new GestureDetector(getContext(), new TapGestureListener());

        // onTouch listening for this self
        setOnTouchListener(new OnTouchListener(){
            // Returning false leaves the event to ViewPager's own touch handling, so swiping
            // between pages keeps working.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // feed event to GestureDetector
                tapGestureDetector.onTouchEvent(event);
                // return false to let event be handled by other view event listener
                return false;
            }
        });
    }

    /** Listener for tap gestures **/
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With no listener set, the tap is still consumed but nothing happens.
            if (clickListener != null) {
                clickListener.onPageClicked(ClickableViewPager.this);
            }
            return true;
        }
    }
}
