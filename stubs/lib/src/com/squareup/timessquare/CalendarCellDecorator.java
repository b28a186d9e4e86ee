package com.squareup.timessquare;

import android.widget.TextView;

import java.util.Date;

/**
 * Stand-in for the times-square library: called for every day cell after its state is drawn.
 */
public interface CalendarCellDecorator {
    void decorate(TextView cell, Date date);
}
