/*
 * Builds a new single listing through the host's add flow and checks what the api store keeps for
 * it. pickPlace() carries the flow from the listings tab's add button to the address details page.
 * createListing() fills in the street and the beds, then takes the new listing to be the first one
 * past the count seeded before it and records its id in newId. newListing() reads that listing
 * back, so it only means something after createListing() in the same test. The second test then
 * completes each step from the listing's home and checks the saved values and the step checkboxes.
 */
package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.liststep.StepActivity;
import com.telvovel.trioangle.profile.Pictures;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;
import com.telvovel.trioangle.host.multiplerooms.rooms.LYS_Rooms_Beds1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** A new single listing from the listings tab's add button: kind, room type, property type, place, address, rooms and beds. */
public class LYS_HomeTest extends AppTest {

    @Test
    public void newListingReachesItsHome() {
        LYS_Home home = createListing();
        JsonObject listing = newListing();
        // Picking row 1 with clickRow in both the room-type list and the property-type list stores
        // id 2 for each.
        assertEquals(2, listing.get("room_type_id").getAsInt());
        assertEquals(2, listing.get("property_type_id").getAsInt());
        assertEquals("38.7223", listing.get("latitude").getAsString());
        assertEquals(2, listing.get("accommodates").getAsInt());
        assertEquals(1, listing.get("bathrooms").getAsInt());
        assertEquals(1, listing.get("bedrooms").getAsInt());
        // Two beds come from the two addBed calls, one in the bedroom row and one in the
        // common-space row.
        assertEquals(2, listing.get("beds").getAsInt());
        // No step is done yet.
        for (int check : LYS_Home.STEP_CHECKS) {
            assertFalse(((CheckBox) home.findViewById(check)).isChecked());
        }
    }

    /** Every step of the new listing saves to it: the listing the stand-in keeps holds the values, and its home checks every step. */
    @Test
    public void everyStepSavesToTheNewListing() throws Exception {
        // These are granted up front so the camera path in the photo step starts without a
        // permission prompt; READ_MEDIA_IMAGES is named by its string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        LYS_Home home = createListing();

        StepActivity describe = openStep(home, R.id.lyshome_describe);
        describe.findViewById(R.id.describe_addtitle).performClick();
        LYS_Step2_AddTitle title = follow(describe, LYS_Step2_AddTitle.class);
        ((EditText) title.findViewById(R.id.addtitle_edittext)).setText("Blue door flat");
        title.findViewById(R.id.describe_title).performClick();
        // Tapping the title saves; the test waits for the page to finish before moving on, so the
        // next step starts from the saved state.
        waitUntil(title::isFinishing);
        describe.findViewById(R.id.describe_writesummary).performClick();
        LYS_Step2_AddSummary summary = follow(describe, LYS_Step2_AddSummary.class);
        ((EditText) summary.findViewById(R.id.addsummary_edittext)).setText("Two rooms above a bakery.");
        summary.findViewById(R.id.summary_title).performClick();
        waitUntil(summary::isFinishing);

        StepActivity price = openStep(home, R.id.lyshome_setprice);
        price.findViewById(R.id.changecurrency).performClick();
        // The currency dialog fills in after it is shown, so the test waits until EUR is among its
        // texts before clicking it.
        waitUntil(() -> texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("EUR"));
        AlertDialog currencies = ShadowAlertDialog.getLatestAlertDialog();
        clickText(currencies.getWindow().getDecorView(), "EUR");
        waitUntil(() -> "EUR".equals(newListing().get("currency_code").getAsString()));
        ((EditText) price.findViewById(R.id.price_edittext)).setText("85");
        price.findViewById(R.id.price_title).performClick();
        waitUntil(price::isFinishing);

        StepActivity rules = openStep(home, R.id.lyshome_sethouserules);
        ((EditText) rules.findViewById(R.id.additional_rules_edittext)).setText("No smoking inside.");
        rules.findViewById(R.id.additional_rules_title).performClick();
        waitUntil(rules::isFinishing);

        StepActivity booking = openStep(home, R.id.lyshome_setbooking);
        booking.findViewById(R.id.instantbook_lay).performClick();
        // Idling runs the click's posted work, so the instant-book checkbox reflects the tap
        // before it is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) booking.findViewById(R.id.instantbook_check)).isChecked());
        booking.findViewById(R.id.book_title).performClick();
        waitUntil(booking::isFinishing);

        home.findViewById(R.id.lyshome_setaddress).performClick();
        LYS_Location location = follow(home, LYS_Location.class);
        ((EditText) location.findViewById(R.id.location_search)).setText("Port");
        // The test waits until the search for "Port" lists Porto, taps the first prediction row,
        // and follows the address details page once it has actually been started.
        waitUntil(() -> texts(location.getWindow().getDecorView()).contains("Porto"));
        ((RecyclerView) location.findViewById(R.id.location_placesearch)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.predictedRow).performClick();
        waitUntil(() -> shadowOf(location).peekNextStartedActivity() != null);
        LYS_Step4_AddressDetails address = follow(location, LYS_Step4_AddressDetails.class);
        ((EditText) address.findViewById(R.id.address_street)).setText("Rua Nova 8");
        address.findViewById(R.id.address_next).performClick();
        waitUntil(address::isFinishing);

        StepActivity photos = openStep(home, R.id.lyshome_addphoto);
        photos.findViewById(R.id.addphoto_camera).performClick();
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its picture where the Intent asks.
        Pictures.write(photos, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.rgb(40, 120, 200));
        // The result comes back with null data, so the page has to take the picture from the
        // EXTRA_OUTPUT Uri it put in the Intent.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> newListing().getAsJsonArray("photos").size() == 1);

        JsonObject listing = newListing();
        assertEquals("Blue door flat", listing.get("name").getAsString());
        assertEquals("Two rooms above a bakery.", listing.get("summary").getAsString());
        assertEquals(85, listing.get("price").getAsInt());
        assertEquals("EUR", listing.get("currency_code").getAsString());
        assertEquals("No smoking inside.", listing.get("house_rules").getAsString());
        assertEquals("Yes", listing.get("instant_book").getAsString());
        assertEquals("Rua Nova 8", listing.get("address").getAsString());
        assertEquals("Porto", listing.get("city").getAsString());
        assertEquals("Portugal", listing.get("country").getAsString());
        // The page's own upload answer stores the photo count; wait for it as well as for the stand-in.
        waitUntil(() -> home.stepsDone()[5]);
        // Driving onResume is what the test relies on to refresh the step checkboxes after the
        // step pages have closed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        for (int check : LYS_Home.STEP_CHECKS) {
            assertTrue(((CheckBox) home.findViewById(check)).isChecked());
        }
    }

    /**
     * Clicks a step row on the home, follows the step page it starts, and idles the main looper so
     * the page's posted setup has run before the caller touches its views.
     */
    private StepActivity openStep(LYS_Home home, int row) {
        home.findViewById(row).performClick();
        StepActivity step = follow(home, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return step;
    }

    /**
     * Depth-first search for a TextView whose text equals the given one; from a match it climbs
     * the parents until one has a click listener and clicks that view, or the topmost view if none
     * has one. The return only leaves the matching branch, so every match in the tree gets
     * clicked.
     */
    private static void clickText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            android.view.View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
            v.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) clickText(g.getChildAt(i), text);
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

    /**
     * Walks the host's add flow: listings tab, add button, the single option, next, row 1 of the
     * room-type list once "Private room" shows, row 1 of the property-type list once "House"
     * shows, then "Lisb" in the place search and its first prediction. It returns the address
     * details page with the street still empty.
     */
    private LYS_Step4_AddressDetails pickPlace() {
        HostHome host = hostHome("tomas@example.test");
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
        // The details page is started asynchronously after the tap, so the test waits until an
        // activity has actually been started before following it.
        waitUntil(() -> shadowOf(location).peekNextStartedActivity() != null);
        return follow(location, LYS_Step4_AddressDetails.class);
    }

    /**
     * Id of the listing createListing() made; newListing() finds the listing by it, and it stays 0
     * until createListing() has run.
     */
    private int newId;

    private LYS_Home createListing() {
        // Counting the listings first lets the new one be told apart: once the list grows, the new
        // listing is read at index seeded, so with 3 seeded listings it is the one at index 3.
        int seeded = api.store().all("listings").size();
        LYS_Step4_AddressDetails address = pickPlace();
        ((EditText) address.findViewById(R.id.address_street)).setText("Rua do Sol 5");
        address.findViewById(R.id.address_next).performClick();
        LYS_Rooms_Beds1 beds = follow(address, LYS_Rooms_Beds1.class);
        // The beds page opens with a dialog up; its counters are tapped only after the dialog
        // closes.
        waitUntil(() -> !beds.mydialog.isShowing());
        beds.findViewById(R.id.roomsbed_guest_plus).performClick();
        beds.findViewById(R.id.roomsbed_bathrooms_plus).performClick();
        beds.findViewById(R.id.iv_bedplus).performClick();
        // A double bed in the bedroom, a sofa bed in the common space (the last row).
        RecyclerView rooms = beds.findViewById(R.id.rv_bed_type);
        RecyclerView bedTypes = beds.findViewById(R.id.rvBedType);
        addBed(rooms, bedTypes, 0, 0);
        addBed(rooms, bedTypes, 1, 3);
        beds.findViewById(R.id.roomsbed_next).performClick();
        waitUntil(() -> api.store().all("listings").size() > seeded);
        newId = api.store().all("listings").get(seeded).get("id").getAsInt();
        // The page keeps the new id in the "treer" preferences as selectedroomid; waiting for that
        // value and then a second of looper time lets the listing's home be started before it is
        // followed.
        waitUntil(() -> String.valueOf(newId).equals(context().getSharedPreferences("treer", Context.MODE_PRIVATE)
                .getString("selectedroomid", null)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return follow(beds, LYS_Home.class);
    }

    /**
     * Selects a room row, then adds one bed of the given type in it; the idles let the lists lay
     * out and rebind the bed types for the chosen room between the taps, since
     * findViewHolderForAdapterPosition returns null for a row that is not bound.
     */
    private static void addBed(RecyclerView rooms, RecyclerView bedTypes, int room, int bedType) {
        shadowOf(Looper.getMainLooper()).idle();
        rooms.findViewHolderForAdapterPosition(room).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bedTypes.findViewHolderForAdapterPosition(bedType).itemView.findViewById(R.id.iv_bed_type_plus).performClick();
    }

    private static void clickRow(RecyclerView list, int position) {
        // The click goes to room_type_lay inside the row at the given adapter position; the row
        // must already be bound, or the lookup returns null.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.room_type_lay).performClick();
    }

    /** The listing the stand-in made at the place picked (Lisbon's position). */
    private JsonObject newListing() {
        return api.store().first("listings", l -> l.get("id").getAsInt() == newId);
    }
}
