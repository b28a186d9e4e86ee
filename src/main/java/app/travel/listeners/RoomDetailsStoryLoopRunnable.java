/*
 * When run, restarts the sub-room image stories from the first page and starts the progress view
 * again, with Room_details itself registered as the stories listener.
 */
package app.travel.listeners;

import com.telvovel.trioangle.travelling.Room_details;

public final class RoomDetailsStoryLoopRunnable implements Runnable {
    public final Room_details roomDetails;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        Room_details room_details = roomDetails;
        int storyMode = mode;
        // The restart happens for mode 1, or for any mode once the counter is on the last image.
        // With 5 images, a subStoryCounter of 4 matches 5 - 1.
        if (storyMode == 1 || room_details.subRoomImages.length - 1 == room_details.subStoryCounter) {
            room_details.subStoryCounter = 0;
            room_details.viewPager1.setCurrentItem(0);
            room_details.subStoriesProgressView.setStoriesCount(room_details.subRoomImages.length, 1);
            // 6000 ms gives each story six seconds.
            room_details.subStoriesProgressView.setStoryDuration(6000L);
            room_details.subStoriesProgressView.setStoriesListener(room_details);
            room_details.subStoriesProgressView.startStories();
        }
    }

    public RoomDetailsStoryLoopRunnable(Room_details roomDetails, int mode) {
        this.roomDetails = roomDetails;
        this.mode = mode;
    }
}
