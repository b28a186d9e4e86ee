/*
 * Draws a horizontal progress segment that fills from its left edge over animationDuration
 * milliseconds and reports start and finish through a Callback. startProgressAnimation builds a
 * PausableScaleAnimation on frontProgress and hides maxProgress, while setMaxActive shows or hides
 * maxProgress and cancels any existing animation. Both paths use the shared animation and callback
 * fields, so the callback must be set first for its events to be seen.
 */
package com.telvovel.trioangle.storiesprogressview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.jatra.users.R;

public final class PausableProgressBar extends FrameLayout {
    public View frontProgress;
    public View maxProgress;

    public long animationDuration = 2000L;

    public PausableScaleAnimation animation;
    public Callback callback;

    /**
     * ScaleAnimation that stays at its current progress while paused.
     */
    public class PausableScaleAnimation extends ScaleAnimation {
        /**
         * Elapsed time in milliseconds, captured at the first paused frame; zero means nothing has
         * been captured yet.
         */
        public long elapsedOffset;
        public boolean paused;

        public PausableScaleAnimation(float fromX, float toX, float fromY, float toY,
                               int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
            this.elapsedOffset = 0L;
            this.paused = false;
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
            // While paused, keep moving the start time so the elapsed time stays the same
            if (paused && elapsedOffset == 0L) {
                elapsedOffset = currentTime - getStartTime();
            }

            if (paused) {
                // Moving the start time on each frame makes super see the same elapsed time, so
                // the scale stays put. For example, start 1000 paused at 1500 gives offset 500,
                // and at frame 1800 the start becomes 1300.
                setStartTime(currentTime - elapsedOffset);
            }

            return super.getTransformation(currentTime, outTransformation, scale);
        }
    }

    public interface Callback {
        void onStartProgress();

        void onFinishProgress();
    }

    public PausableProgressBar(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
        frontProgress = findViewById(R.id.front_progress);
        maxProgress = findViewById(R.id.max_progress);
    }

    public final void setMaxActive(boolean active) {
        if (active) {
            // Only the active case sets a color; on false the view is hidden, so its background is
            // left as it was.
            maxProgress.setBackgroundResource(R.color.progress_max_active);
        }
        maxProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        if (null != animation) {
            // Removing the listener first stops cancel from reaching onAnimationEnd, so finish is
            // reported once, by the call below.
            animation.setAnimationListener(null);
            animation.cancel();
            if (null != callback) {
                callback.onFinishProgress();
            }
        }
    }

    public void startProgressAnimation() {
        maxProgress.setVisibility(View.GONE);
        // Using PausableScaleAnimation instead of the standard ScaleAnimation so the progress can be held
        animation = new PausableScaleAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(animationDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frontProgress.setVisibility(VISIBLE);
                if (null != callback) {
                    callback.onStartProgress();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != callback) {
                    callback.onFinishProgress();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Keeps the bar at full width after the animation ends instead of returning to empty.
        animation.setFillAfter(true);
        frontProgress.startAnimation(animation);
    }

}
