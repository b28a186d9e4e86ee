package com.telvovel.trioangle.storiesprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of PausableProgressBar segments, one per image of a gallery, filled one after the other
 * like a story viewer. Each segment runs for the story duration; when it fills, the listener hears
 * onNext and the next segment starts, and after the last one it hears onComplete. skip() fills the
 * running segment at once, reverse() empties it and goes back one, pause()/resume() hold and
 * release the running segment. The mode given to setStoriesCount is handed back with every
 * callback, so one listener can drive several galleries (Room_details: 0 = listing, 1 = sub-room).
 */
public class StoriesProgressView extends LinearLayout {

    /**
     * Gap between two segments, in dp.
     */
    private static final int SPACE_DP = 5;

    /**
     * The segments in display order. Room_details walks them on destroy to stop their animations.
     */
    public final List<PausableProgressBar> progressBars = new ArrayList<>();

    public StoriesListener storiesListener;
    public int storiesCount = -1;
    public int mode;
    /**
     * Index of the segment that is running, -1 before the first one starts.
     */
    public int current = -1;
    public boolean isComplete;
    public boolean isSkipStart;
    public boolean isReverseStart;

    public interface StoriesListener {
        void onNext(int mode);

        void onPrev(int mode);

        void onComplete(int mode);
    }

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Rebuilds the row with count empty segments for the gallery identified by mode.
     */
    public void setStoriesCount(int count, int mode) {
        this.storiesCount = count;
        this.mode = mode;
        this.current = -1;
        this.isComplete = false;
        this.isSkipStart = false;
        this.isReverseStart = false;
        for (PausableProgressBar bar : progressBars) {
            stopBar(bar);
        }
        progressBars.clear();
        removeAllViews();
        int space = Math.round(SPACE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            PausableProgressBar bar = new PausableProgressBar(getContext());
            bar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            bar.callback = new SegmentCallback(i);
            progressBars.add(bar);
            addView(bar);
            if (i + 1 < count) {
                View gap = new View(getContext());
                gap.setLayoutParams(new LinearLayout.LayoutParams(space, LinearLayout.LayoutParams.WRAP_CONTENT));
                addView(gap);
            }
        }
    }

    public void setStoryDuration(long duration) {
        for (PausableProgressBar bar : progressBars) {
            bar.animationDuration = duration;
        }
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    /**
     * Starts the first segment.
     */
    public void startStories() {
        if (progressBars.isEmpty()) {
            return;
        }
        progressBars.get(0).startProgressAnimation();
    }

    /**
     * Fills the running segment at once and moves on to the next image.
     */
    public void skip() {
        if (isSkipStart || isReverseStart || isComplete || current < 0 || current >= progressBars.size()) {
            return;
        }
        isSkipStart = true;
        progressBars.get(current).setMaxActive(true);
    }

    /**
     * Empties the running segment and goes back to the previous image (the first image restarts).
     */
    public void reverse() {
        if (isSkipStart || isReverseStart || isComplete || current < 0 || current >= progressBars.size()) {
            return;
        }
        isReverseStart = true;
        PausableProgressBar bar = progressBars.get(current);
        stopBar(bar);
        if (bar.callback != null) {
            bar.callback.onFinishProgress();
        }
    }

    /**
     * Holds the running segment where it is.
     */
    public void pause() {
        if (current < 0 || current >= progressBars.size()) {
            return;
        }
        PausableProgressBar.PausableScaleAnimation animation = progressBars.get(current).animation;
        if (animation != null) {
            animation.paused = true;
        }
    }

    /**
     * Lets the held segment go on from where it stopped.
     */
    public void resume() {
        if (current < 0 || current >= progressBars.size()) {
            return;
        }
        PausableProgressBar.PausableScaleAnimation animation = progressBars.get(current).animation;
        if (animation != null) {
            animation.paused = false;
            // The next pause measures its own elapsed time again.
            animation.elapsedOffset = 0L;
        }
    }

    /**
     * Stops a segment without reporting it and shows it empty.
     */
    private static void stopBar(PausableProgressBar bar) {
        if (bar.animation != null) {
            bar.animation.setAnimationListener(null);
            bar.animation.cancel();
            bar.animation = null;
        }
        bar.frontProgress.clearAnimation();
        bar.frontProgress.setVisibility(View.INVISIBLE);
        bar.maxProgress.setVisibility(View.GONE);
    }

    /**
     * Follows one segment: its start makes it the running one, its end starts the next one.
     */
    private final class SegmentCallback implements PausableProgressBar.Callback {
        private final int index;

        SegmentCallback(int index) {
            this.index = index;
        }

        @Override
        public void onStartProgress() {
            current = index;
        }

        @Override
        public void onFinishProgress() {
            if (isReverseStart) {
                isReverseStart = false;
                if (storiesListener != null) {
                    storiesListener.onPrev(mode);
                }
                if (current - 1 >= 0) {
                    stopBar(progressBars.get(current - 1));
                    progressBars.get(--current).startProgressAnimation();
                } else {
                    progressBars.get(current).startProgressAnimation();
                }
                return;
            }
            isSkipStart = false;
            int next = current + 1;
            if (next < progressBars.size()) {
                if (storiesListener != null) {
                    storiesListener.onNext(mode);
                }
                progressBars.get(next).startProgressAnimation();
            } else {
                isComplete = true;
                if (storiesListener != null) {
                    storiesListener.onComplete(mode);
                }
            }
        }
    }
}
