package com.squareup.timessquare;

import android.widget.TextView;

/**
 * Stand-in for the times-square library (com.squareup:android-times-square): how a day cell of
 * HostCalendarPickerView is dressed when it is made.
 */
public interface DayViewAdapter {
    void makeCellView(TextView cell);
}
