package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;
import com.telvovel.trioangle.host.multiplerooms.rooms.LYS_Rooms_Beds1;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/** A new single listing from the listings tab's add button: kind, room type, property type, place, address, rooms and beds. */
public class LYS_HomeTest extends AppTest {

    @Test
    public void newListingReachesItsHome() {
        LYS_Home home = createListing();
        JsonObject listing = newListing();
        assertEquals(2, listing.get("room_type_id").getAsInt());
        assertEquals(2, listing.get("property_type_id").getAsInt());
        assertEquals("38.7223", listing.get("latitude").getAsString());
        assertEquals(2, listing.get("accommodates").getAsInt());
        assertEquals(1, listing.get("bathrooms").getAsInt());
        assertEquals(1, listing.get("bedrooms").getAsInt());
        assertEquals(2, listing.get("beds").getAsInt());
        // No step is done yet.
        for (int check : LYS_Home.STEP_CHECKS) {
            assertFalse(((CheckBox) home.findViewById(check)).isChecked());
        }
    }

    /** The address of the place picked needs a street: without one the details page stays. */
    @Test
    public void addressWithoutStreetIsRefused() {
        LYS_Step4_AddressDetails address = pickPlace();
        assertEquals("Lisbon", ((EditText) address.findViewById(R.id.address_city)).getText().toString());
        address.findViewById(R.id.address_next).performClick();
        assertEquals(context().getString(R.string.unable_get_location),
                ((TextView) address.findViewById(R.id.address_msg)).getText().toString());
        assertFalse(address.isFinishing());
    }

    private LYS_Step4_AddressDetails pickPlace() {
        signIn("tomas@example.test");
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 1).apply();
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HostHome host = follow(splash, HostHome.class);
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> host.findViewById(R.id.fab) != null);
        host.findViewById(R.id.fab).performClick();
        Accomodation_types types = follow(host, Accomodation_types.class);
        types.findViewById(R.id.singleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        LYSActivity rooms = follow(types, LYSActivity.class);
        waitUntil(() -> texts(rooms.getWindow().getDecorView()).contains("Private room"));
        clickRow(rooms.findViewById(R.id.room_type_list), 1);
        LYS_Property_Type property = follow(rooms, LYS_Property_Type.class);
        waitUntil(() -> texts(property.getWindow().getDecorView()).contains("House"));
        clickRow(property.findViewById(R.id.property_type_list), 1);
        LYS_Location location = follow(property, LYS_Location.class);
        ((EditText) location.findViewById(R.id.location_search)).setText("Lisb");
        waitUntil(() -> texts(location.getWindow().getDecorView()).contains("Lisbon"));
        RecyclerView places = location.findViewById(R.id.location_placesearch);
        places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.predictedRow).performClick();
        waitUntil(() -> shadowOf(location).peekNextStartedActivity() != null);
        return follow(location, LYS_Step4_AddressDetails.class);
    }

    private LYS_Home createListing() {
        LYS_Step4_AddressDetails address = pickPlace();
        ((EditText) address.findViewById(R.id.address_street)).setText("Rua do Sol 5");
        address.findViewById(R.id.address_next).performClick();
        LYS_Rooms_Beds1 beds = follow(address, LYS_Rooms_Beds1.class);
        beds.findViewById(R.id.roomsbed_guest_plus).performClick();
        beds.findViewById(R.id.roomsbed_bathrooms_plus).performClick();
        beds.findViewById(R.id.iv_bedplus).performClick();
        // A double bed in the bedroom, a sofa bed in the common space (the last row).
        RecyclerView rooms = beds.findViewById(R.id.rv_bed_type);
        RecyclerView bedTypes = beds.findViewById(R.id.rvBedType);
        addBed(rooms, bedTypes, 0, 0);
        addBed(rooms, bedTypes, 1, 3);
        beds.findViewById(R.id.roomsbed_next).performClick();
        waitUntil(() -> newListing() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return follow(beds, LYS_Home.class);
    }

    private static void addBed(RecyclerView rooms, RecyclerView bedTypes, int room, int bedType) {
        shadowOf(Looper.getMainLooper()).idle();
        rooms.findViewHolderForAdapterPosition(room).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bedTypes.findViewHolderForAdapterPosition(bedType).itemView.findViewById(R.id.iv_bed_type_plus).performClick();
    }

    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.room_type_lay).performClick();
    }

    /** The listing the stand-in made for the signed-in host (the seed listings end at 1xx). */
    private JsonObject newListing() {
        for (JsonObject l : api.store().all("listings")) {
            if ("Rua do Sol 5".equals(String.valueOf(l.get("address") == null ? "" : l.get("address").getAsString()))
                    || (l.get("latitude") != null && "38.7223".equals(l.get("latitude").getAsString()))) {
                return l;
            }
        }
        return null;
    }
}
