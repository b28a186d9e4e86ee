/*
 * When run with mode 0, moves the room image pager one page forward and sets the cover image URL
 * to the first room image. Any other mode does nothing.
 */
package app.travel.listeners;

import com.telvovel.trioangle.travelling.Room_details;

public final class RoomDetailsPageChangeRunnable implements Runnable {
    public final Room_details roomDetails;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        Room_details room_details = roomDetails;
        int mode = this.mode;
        if (mode == 0) {
            // The counter is incremented before setCurrentItem, so 2 becomes 3 and page 3 is
            // shown. roomImages must have at least one element.
            int i = room_details.storyCounter + 1;
            room_details.storyCounter = i;
            room_details.roomViewPager.setCurrentItem(i);
            room_details.coverImageUrl = room_details.roomImages[0];
        }
    }

    public RoomDetailsPageChangeRunnable(Room_details roomDetails, int mode) {
        this.roomDetails = roomDetails;
        this.mode = mode;
    }
}
