package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class RoomDetailsTest extends FromExplore {

    @Test
    public void roomPageShowsTheListing() {
        Room_details room = openRoom("Sunny loft by the Tagus");
        List<String> shown = texts(room.getWindow().getDecorView());
        System.out.println("== room: " + String.join(" | ", shown));
        assertTrue(shown.contains("Sunny loft by the Tagus"));
        // the map is a static map image of the listing's place with a 100 m circle, as an encoded
        // path (its host is out of reach here)
        assertTrue(requested(room.mapImageView, "http://maps.google.com/maps/api/staticmap?center=38.71,-9.142&zoom=19&size=640x480&sensor=false&key="
                + room.getString(R.string.google_map_api_key)
                + "&path=enc:cvgkFnpxv@@g@Fe@Le@P_@T[XWZO\\I^C^B\\HZNXVTZP^Ld@Fd@@f@Af@Gd@Md@Q^UZYV[N]H_@B_@C]I[OYWU[Q_@Me@Ge@Ag@"));
    }

    /** The counts come from the listing: its bedrooms' beds and its amenities beyond the four shown. */
    @Test
    public void roomPageCountsTheListingsRoomsBedsAndAmenities() {
        api.store().listing("108").add("amenities", com.google.gson.JsonParser.parseString("[1, 2, 3, 4, 5, 6]"));
        List<String> shown = texts(openRoom("Porto riverside flat").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2 Rooms") && shown.contains("2 Beds") && shown.contains("+2"));
    }

    /** Whether the image view's Glide request is the one Glide makes for the address. */
    static boolean requested(ImageView view, String address) {
        ImageView probe = new ImageView(view.getContext());
        Glide.with(view.getContext().getApplicationContext()).load(address).into(new DrawableImageViewTarget(probe));
        return new DrawableImageViewTarget(view).getRequest().isEquivalentTo(new DrawableImageViewTarget(probe).getRequest());
    }
}
