/*
 * Glide bitmap target that turns a loaded host thumbnail into a circular drawable, built with the
 * activity's resources.
 */
package com.telvovel.trioangle.travelling;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/* Shows the host thumbnail as a rounded image. */
public class HostProfileImageTarget extends BitmapImageViewTarget {
    public final TripsSubDetails activity;

    public HostProfileImageTarget(TripsSubDetails activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void setResource(Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(this.activity.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        // The drawable is set on the activity's hostProfileImage field, not the view given to the
        // constructor. bindTripDetails passes that same view, so the two match there.
        this.activity.hostProfileImage.setImageDrawable(circularBitmapDrawable);
    }
}
