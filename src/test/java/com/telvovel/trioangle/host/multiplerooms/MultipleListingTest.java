/*
 * Runs a whole multiple-listing flow in one test. As host tomas it starts from the splash screen
 * and picks multiple, a property type, a Lisbon place, an address and the listing's beds. It then
 * lands on the listing checklist, gives a title, and adds two sub-rooms, each with beds and a
 * nightly price. After checking the store's listing and sub_rooms records, it marks the listing
 * Listed in a category, clears the preferences and signs in as guest maya, whose room page shows
 * the first sub-room's price and then the second's once that one is picked.
 */
package com.telvovel.trioangle.host.multiplerooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYS_Home;
import com.telvovel.trioangle.host.LYS_Location;
import com.telvovel.trioangle.host.LYS_Property_Type;
import com.telvovel.trioangle.host.LYS_Step4_AddressDetails;
import com.telvovel.trioangle.host.LYS_Step2_AddTitle;
import com.telvovel.trioangle.host.multiplerooms.rooms.LYS_Rooms_Beds1;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.liststep.StepActivity;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.FromExplore;
import com.telvovel.trioangle.travelling.Room_details;

import org.junit.Test;

import stubs.api.Store;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** A host makes a multiple listing with two sub-rooms; a guest sees both on the room page. */
public class MultipleListingTest extends FromExplore {

    @Test
    public void hostAddsTwoSubRoomsAndAGuestSeesThem() {
        ShadowChoreographer.setPaused(false); // the host's screens; the room page pauses them again
        LYS_Home home = newMultipleListing();
        StepActivity describe = openStep(home, R.id.lyshome_describe);
        describe.findViewById(R.id.describe_addtitle).performClick();
        LYS_Step2_AddTitle title = follow(describe, LYS_Step2_AddTitle.class);
        ((EditText) title.findViewById(R.id.addtitle_edittext)).setText("Rooms on Rua do Sol");
        title.findViewById(R.id.describe_title).performClick();
        waitUntil(title::isFinishing);
        addSubRoom(home, "River double", 1, "90");
        addSubRoom(home, "Attic single", 2, "60");
        // Finds the new listing by the title just saved, since the test does not know its id.
        JsonObject listing = api.store().first("listings", l -> "Rooms on Rua do Sol".equals(l.get("name").getAsString()));
        assertEquals(1, listing.get("is_multiple").getAsInt());
        // Sub-rooms belong to a listing through room_id; the next line expects them in the order
        // they were added.
        List<JsonObject> subs = api.store().where("sub_rooms", s -> s.get("room_id").getAsInt() == listing.get("id").getAsInt());
        assertEquals("[River double, Attic single]", subs.stream().map(s -> s.get("name").getAsString()).collect(Collectors.toList()).toString());
        assertEquals(90, subs.get(0).get("night").getAsInt());
        // bed_room_beds holds one array per bedroom. bed(…, 0, 1) put one bed of list position 1
        // in the first bedroom, stored as bed_type_id 2; likewise position 2 gives 3 below.
        assertEquals("[[{\"bed_type_id\":2,\"count\":1}]]", subs.get(0).get("bed_room_beds").toString());
        assertEquals(60, subs.get(1).get("night").getAsInt());
        assertEquals("[[{\"bed_type_id\":3,\"count\":1}]]", subs.get(1).get("bed_room_beds").toString());

        // No screen of the app lists a whole listing (RoomDetailActivity's list button stays
        // hidden, the optional details switch the sub-room): the site lists it in a home section.
        listing.addProperty("status", "Listed");
        listing.add("categories", Store.array(java.util.Collections.singletonList("Beach")));
        // A guest on another phone.
        prefs().edit().clear().commit();
        signIn("maya@example.test");
        ShadowChoreographer.setPaused(true);
        Room_details room = openRoom("Rooms on Rua do Sol");
        until(() -> texts(room.getWindow().getDecorView()).contains("River double"));
        // The room page opens on the first sub-room, so its price of 90 shows.
        assertEquals("$90/Night", room.priceText.getText().toString());
        room.subroom_selected_details.performClick();
        until(() -> texts(room.rvPreviewSubRoom).contains("Attic single"));
        assertEquals("[River double, Attic single]", texts(room.rvPreviewSubRoom).toString());
        // Position 1 is Attic single; choosing it swaps the shown price to that sub-room's 60.
        room.rvPreviewSubRoom.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> room.priceText.getText().toString().equals("$60/Night"));
    }

    private StepActivity openStep(LYS_Home home, int row) {
        home.findViewById(row).performClick();
        StepActivity step = follow(home, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return step;
    }

    /** From the listings tab's add button: multiple, a property type, a place, the listing's beds. */
    private LYS_Home newMultipleListing() {
        signIn("tomas@example.test");
        // isHost 1 makes the splash screen hand off to the host home rather than the travelling
        // home.
        prefs().edit().putInt("isHost", 1).apply();
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the clock by the splash delay so its timed hand-off runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HostHome host = follow(splash, HostHome.class);
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> host.findViewById(R.id.fab) != null);
        host.findViewById(R.id.fab).performClick();
        Accomodation_types types = follow(host, Accomodation_types.class);
        // Waits until the choice screen has stored the property types in preferences before
        // choosing.
        waitUntil(() -> prefs().getString("propertytype", null) != null);
        types.findViewById(R.id.multipleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        LYS_Property_Type property = follow(types, LYS_Property_Type.class);
        waitUntil(() -> texts(property.getWindow().getDecorView()).contains("House"));
        clickRow(property.findViewById(R.id.property_type_list), 1);
        LYS_Location location = follow(property, LYS_Location.class);
        ((EditText) location.findViewById(R.id.location_search)).setText("Lisb");
        waitUntil(() -> texts(location.getWindow().getDecorView()).contains("Lisbon"));
        ((RecyclerView) location.findViewById(R.id.location_placesearch)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.predictedRow).performClick();
        // Tapping a prediction starts the address screen only after asynchronous work, so this
        // waits for the intent.
        waitUntil(() -> shadowOf(location).peekNextStartedActivity() != null);
        LYS_Step4_AddressDetails address = follow(location, LYS_Step4_AddressDetails.class);
        ((EditText) address.findViewById(R.id.address_street)).setText("Rua do Sol 5");
        address.findViewById(R.id.address_next).performClick();
        LYS_Rooms_Beds1 beds = follow(address, LYS_Rooms_Beds1.class);
        // Taking the listings count before saving lets the later wait detect the newly created
        // listing.
        int seeded = api.store().all("listings").size();
        // Taps wait until the screen's loading dialog has closed.
        waitUntil(() -> !beds.mydialog.isShowing());
        beds.findViewById(R.id.roomsbed_bathrooms_plus).performClick();
        pickRoomType(beds);
        beds.findViewById(R.id.iv_bedplus).performClick();
        // Row 0 is the first bedroom and row 1 the common space; each gets one bed.
        bed(beds, 0, 0);
        bed(beds, 1, 3);
        beds.findViewById(R.id.roomsbed_next).performClick();
        waitUntil(() -> api.store().all("listings").size() > seeded);
        waitUntil(() -> !beds.mydialog.isShowing());
        // Advances the clock one second so tasks posted with a delay of up to that after saving
        // run before LYS_Home is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return follow(beds, LYS_Home.class);
    }

    /**
     * Adds one sub-room from the listing checklist: a title, then beds with bedType as the
     * bed-list position for the first bedroom, then the nightly price. It returns once the price
     * step closes.
     */
    private void addSubRoom(LYS_Home home, String title, int bedType, String price) {
        home.findViewById(R.id.lyshome_addRoombtn).performClick();
        AddRoom_title add = follow(home, AddRoom_title.class);
        ((EditText) add.findViewById(R.id.addtitle_edt)).setText(title);
        add.findViewById(R.id.subRoom_submit).performClick();
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        RoomDetailActivity added = follow(add, RoomDetailActivity.class);
        // checkBox5 is null until the checklist has bound its views.
        waitUntil(() -> added.checkBox5 != null);
        // The beds screen reads the page's bed answer, which shows nothing for a new sub-room: it is stored.
        waitUntil(() -> String.valueOf(prefs().getString("sub_room_beds_name_and_count", null)).contains("No beds given"));
        added.findViewById(R.id.lyshome_setbeds).performClick();
        LYS_Rooms_Beds1 beds = follow(added, LYS_Rooms_Beds1.class);
        // Counts earlier updateBedDetail calls so the wait after next only ends on this sub-room's
        // save.
        int saved = (int) api.calls().stream().filter("updateBedDetail"::equals).count();
        waitUntil(() -> !beds.mydialog.isShowing());
        beds.findViewById(R.id.roomsbed_bathrooms_plus).performClick();
        pickRoomType(beds);
        ((EditText) beds.findViewById(R.id.tv_no_of_room)).setText("2");
        beds.findViewById(R.id.iv_bedplus).performClick();
        bed(beds, 0, bedType);
        bed(beds, 1, 3);
        beds.findViewById(R.id.roomsbed_next).performClick();
        waitUntil(() -> api.calls().stream().filter("updateBedDetail"::equals).count() > saved);
        waitUntil(() -> !beds.mydialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RoomDetailActivity detail = follow(beds, RoomDetailActivity.class);
        // The checklist reopens after the save; checkBox5 ticked shows the beds step counted as
        // done.
        waitUntil(() -> detail.checkBox5 != null && detail.checkBox5.isChecked());
        detail.findViewById(R.id.lyshome_setprice).performClick();
        StepActivity step = follow(detail, StepActivity.class);
        // The price field is null until the step screen has built its price page.
        waitUntil(() -> step.findViewById(R.id.price_edittext) != null);
        ((EditText) step.findViewById(R.id.price_edittext)).setText(price);
        step.findViewById(R.id.setprice_title).performClick();
        waitUntil(step::isFinishing);
    }

    /** "Private room" from the room-type list. */
    private static void pickRoomType(LYS_Rooms_Beds1 beds) {
        beds.findViewById(R.id.hometype_head).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ListView types = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(types).performItemClick(1);
    }

    /**
     * Depth-first search from v, root first: returns the first view that is an instance of type,
     * or null when none is.
     */
    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Adds one bed of list position bedType to the given row of the room list. tv_add_beds opens
     * the bed-type list, iv_bed_type_plus raises that type to one, and rltDone closes the list.
     * settle runs before each lookup so the lists are laid out.
     */
    private static void bed(LYS_Rooms_Beds1 beds, int row, int bedType) {
        settle();
        RecyclerView rooms = beds.findViewById(R.id.rv_bed_type);
        rooms.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_add_beds).performClick();
        settle();
        ((RecyclerView) beds.findViewById(R.id.rvBedType)).findViewHolderForAdapterPosition(bedType)
                .itemView.findViewById(R.id.iv_bed_type_plus).performClick();
        beds.findViewById(R.id.rltDone).performClick();
    }

    private static void clickRow(RecyclerView list, int position) {
        // The click goes to the row's room_type_lay child, not to itemView.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.room_type_lay).performClick();
    }

    /**
     * The same "treer" preferences the app reads and writes.
     */
    private static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }
}
