/*
 * Opens the room details screen for a tapped wish-list entry, first saving that entry's id and
 * per-guest price to shared preferences under selectedroomid and selectedroomprice.
 */
package app.filter.amenities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telvovel.trioangle.adapter.host.HostWishListAdapter;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.wishlist.HostWishListData;
import com.telvovel.trioangle.travelling.Room_details;

public final class WishListRoomClickListener implements View.OnClickListener {
    public final HostWishListAdapter.MainHolder holder;
    public final HostWishListData wishListData;

    public WishListRoomClickListener(HostWishListAdapter.MainHolder mainHolder, HostWishListData hostWishListData) {
        this.holder = mainHolder;
        this.wishListData = hostWishListData;
    }

    @Override
    public final void onClick(View view) {
        HostWishListAdapter.MainHolder mainHolder = this.holder;
        HostWishListData hostWishListData = this.wishListData;
        SharedPreferences.Editor idEditor = mainHolder.adapter.prefs.getSharedPreferences().edit();
        // String.valueOf stores the id as text, so an id of 42 is saved as "42".
        idEditor.putString("selectedroomid", String.valueOf(hostWishListData.getId()));
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the details screen started below can already read both keys.
        idEditor.apply();
        LocalSharedPreferences prefs = mainHolder.adapter.prefs;
        String pricePerGuest = hostWishListData.getPricePerGuest();
        SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
        editor.putString("selectedroomprice", pricePerGuest);
        editor.apply();
        // Room_details is started with no extras; the chosen room reaches it only through the two
        // preference keys written above.
        Intent intent = new Intent(mainHolder.adapter.context, Room_details.class);
        mainHolder.adapter.context.startActivity(intent);
    }
}
