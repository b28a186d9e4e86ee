package com.telvovel.trioangle.host.tabs;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of the calendar's room thumbnail (CalendarDismissListener): puts the loaded
 * picture on the image view, as the fragment's own inline targets do.
 */
public class CalendarRoomImageTarget extends DrawableImageViewTarget {
    public final HostCalenderFragment fragment;

    public CalendarRoomImageTarget(HostCalenderFragment fragment, ImageView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
    }
}
