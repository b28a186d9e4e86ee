/*
 * When run, advances the sub-room image pager by one page, but only when multipleSubroomMode is 1
 * and the runnable was built with mode 1.
 */
package app.travel.listeners;

import com.telvovel.trioangle.travelling.Room_details;

public final class RoomDetailsStoryAdvanceRunnable implements Runnable {
    public final Room_details roomDetails;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        Room_details room_details = roomDetails;
        int storyMode = mode;
        if (room_details.multipleSubroomMode == 1 && storyMode == 1) {
            // Example: subStoryCounter 0 becomes 1 and viewPager1 shows page 1. subRoomImages is
            // read at index 0, so it must not be empty.
            int i = room_details.subStoryCounter + 1;
            room_details.subStoryCounter = i;
            room_details.viewPager1.setCurrentItem(i);
            String firstImage = room_details.subRoomImages[0];
        }
    }

    public RoomDetailsStoryAdvanceRunnable(Room_details roomDetails, int mode) {
        this.roomDetails = roomDetails;
        this.mode = mode;
    }
}
