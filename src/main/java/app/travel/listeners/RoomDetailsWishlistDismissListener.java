/*
 * When a wishlist dialog closes, reads the "addwish" preference and syncs the room's wishlistFlag
 * and heart icon to it. It then clears the preference so a later dismiss does not reapply the same
 * value.
 */
package app.travel.listeners;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.Room_details;

import app.prefs.CommonUtils;

public final class RoomDetailsWishlistDismissListener implements DialogInterface.OnDismissListener {
    public final Room_details roomDetails;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Room_details room_details = roomDetails;
        String strStoredWishlist = room_details.prefs.getPreferences().getString("addwish", null);
        // "No" shows the empty heart and "Yes" shows the filled one. Null, empty or any other
        // value leaves both the flag and the icon unchanged.
        if (strStoredWishlist != null && !strStoredWishlist.equals("") && strStoredWishlist.equals("No")) {
            room_details.wishlistFlag = "No";
            room_details.wishlistButton.setImageDrawable(ContextCompat.getDrawable(room_details.context, R.drawable.ic_icon_heart_empty));
        } else if (strStoredWishlist != null && !strStoredWishlist.equals("") && strStoredWishlist.equals("Yes")) {
            room_details.wishlistFlag = "Yes";
            room_details.wishlistButton.setImageDrawable(ContextCompat.getDrawable(room_details.context, R.drawable.ic_icon_feather_heart));
        }
        // This runs on every dismiss, whichever branch ran, so the next dismiss reacts only to a
        // value stored after this one.
        CommonUtils.savePreferenceString(room_details.prefs, "addwish", "");
    }

    public RoomDetailsWishlistDismissListener(Room_details roomDetails) {
        this.roomDetails = roomDetails;
    }
}
