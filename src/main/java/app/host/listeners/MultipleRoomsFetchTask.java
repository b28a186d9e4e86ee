/*
 * Runnable that asks the API service for the multiple-rooms data of the LYS_OptionalDetails
 * screen's room, using that screen's access token and room id.
 */
package app.host.listeners;

import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.util.RequestCallback;

public final class MultipleRoomsFetchTask implements Runnable {
    public final LYS_OptionalDetails optionalDetails;

    public MultipleRoomsFetchTask(LYS_OptionalDetails lYS_OptionalDetails) {
        this.optionalDetails = lYS_OptionalDetails;
    }

    @Override
    public final void run() {
        LYS_OptionalDetails optionalDetails = this.optionalDetails;
        // The call is queued asynchronously; RequestCallback is given 200 and the screen, so the
        // result is delivered back to LYS_OptionalDetails.
        optionalDetails.apiService.getMultipleRooms(optionalDetails.accessToken, optionalDetails.roomId)
                .enqueue(new RequestCallback(200, optionalDetails));
    }
}
