package com.squareup.timessquare;

import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the times-square library: plain centred day numbers.
 */
public class DefaultDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(TextView cell) {
        cell.setGravity(Gravity.CENTER);
    }
}
