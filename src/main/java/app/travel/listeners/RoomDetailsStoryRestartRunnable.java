/*
 * When run, always resets the main room image stories. storyCounter and the pager go back to page
 * 0, and roomStoriesView is set up for every room image with a six-second story length before
 * startStories.
 */
package app.travel.listeners;

import com.telvovel.trioangle.travelling.Room_details;

public final class RoomDetailsStoryRestartRunnable implements Runnable {
    public final Room_details roomDetails;

    @Override // java.lang.Runnable
    public final void run() {
        Room_details room_details = roomDetails;
        room_details.storyCounter = 0;
        room_details.roomViewPager.setCurrentItem(0);
        room_details.roomStoriesView.setStoriesCount(room_details.roomImages.length, 0);
        room_details.roomStoriesView.setStoryDuration(6000L);
        // The listener is registered before startStories, so it is in place when the stories
        // begin.
        room_details.roomStoriesView.setStoriesListener(room_details);
        room_details.roomStoriesView.startStories();
    }

    public RoomDetailsStoryRestartRunnable(Room_details roomDetails) {
        this.roomDetails = roomDetails;
    }
}
