/*
 * Glide target that shows a loaded drawable in the given image view by passing straight through to
 * DrawableImageViewTarget; DocumentUpload uses it for the main preview and for each row.
 */
package com.telvovel.trioangle;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class DocumentImageTarget extends DrawableImageViewTarget {
    public DocumentImageTarget(DocumentUpload activity, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Drawable nd, Transition transition) {
        super.onResourceReady(nd, transition);
    }
}
