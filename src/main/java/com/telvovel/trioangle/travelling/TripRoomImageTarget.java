/*
 * Glide drawable target that shows the loaded room image in the given view. onResourceReady passes
 * straight through to DrawableImageViewTarget.
 */
package com.telvovel.trioangle.travelling;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class TripRoomImageTarget extends DrawableImageViewTarget {


    public TripRoomImageTarget(TripsSubDetails activity, ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
    }
}
