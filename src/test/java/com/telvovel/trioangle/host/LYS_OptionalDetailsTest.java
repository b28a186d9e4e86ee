/*
 * Edits a listing's optional details as a host and checks each change in up to three places: the
 * listing in the api store, the same page when the hub is opened again, and, where it applies, the
 * guest's room page. openHub() walks from the host home's listings tab into a listing's checklist,
 * keeps that checklist in room and opens the hub. reopenHub() backs out of that checklist and
 * repeats the walk, so it needs openHub() first. guestRoomPage() signs in as a guest with isHost 0
 * and opens the room from the Explore feed. Two tests check the page's own limits instead:
 * counters that stop at one, and discount fields that refuse out-of-range or repeated values.
 */
package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.host.optionaldetails.OD_AmenitiesNew;
import com.telvovel.trioangle.host.optionaldetails.OD_CancelPolicy;
import com.telvovel.trioangle.host.optionaldetails.OD_LongTermPrice;
import com.telvovel.trioangle.host.optionaldetails.OD_RoomsBeds;
import com.telvovel.trioangle.host.optionaldetails.description.AddEarlyBird;
import com.telvovel.trioangle.host.optionaldetails.description.AddLengthOfstay;
import com.telvovel.trioangle.host.optionaldetails.description.OD_EarlyBirdDiscounts;
import com.telvovel.trioangle.host.optionaldetails.description.OD_LengthOfStay;
import com.telvovel.trioangle.host.tabs.HostListingFragment;
import com.telvovel.trioangle.travelling.AdditionalPriceActivity;
import com.telvovel.trioangle.travelling.AmenitiesActivity;
import com.telvovel.trioangle.travelling.FromExplore;
import com.telvovel.trioangle.travelling.Room_details;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * A host opens a listing's optional details from the listings tab and edits them: the stand-in
 * keeps each, the listing opened again from its row shows it, and so does the guest's room page.
 */
public class LYS_OptionalDetailsTest extends AppTest {

    /** The listing's checklist the hub was last opened from. */
    RoomDetailActivity room;

    /** The hub's currency dialog and deactivate row: the stand-in keeps both and the rows show them. */
    @Test
    public void hubChangesCurrencyAndDeactivates() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_currency);
        waitUntil(() -> hub.currencyList.size() > 0);
        RecyclerView list = hub.currencyRecyclerView;
        // Measuring and laying out give the RecyclerView a 1000 by 4000 size so that it creates
        // view holders at all; scrolling to EUR and laying out again binds that row, so
        // findViewHolderForAdapterPosition can find it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        int eur = -1;
        for (int i = 0; i < hub.currencyList.size(); i++) {
            if ("EUR".equals(hub.currencyList.get(i).getCode())) eur = i;
        }
        list.scrollToPosition(eur);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(eur).itemView.findViewById(R.id.currency_lay).performClick();
        waitUntil(() -> hub.currencyValue.getText().toString().contains("EUR"));
        // The stored code changes with the tap on the currency row itself, with no separate save.
        assertEquals("EUR", api.store().byId("listings", 101).get("currency_code").getAsString());

        click(hub, R.id.deactivate_listing);
        waitUntil(() -> hub.deactivateText.getText().toString().equals(hub.getString(R.string.reactivate_listing)));
        assertEquals("Unlisted", api.store().byId("listings", 101).get("status").getAsString());
    }

    /** Strict cancellation, long-term prices and fees: kept, shown on reopening and to guests. */
    @Test
    public void cancelPolicyAndPricesReachTheServer() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_policy);
        OD_CancelPolicy policy = follow(hub, OD_CancelPolicy.class);
        click(policy, R.id.strict_lay);
        click(policy, R.id.book_title);
        waitUntil(policy::isFinishing);
        click(hub, R.id.optionaldetails_price);
        OD_LongTermPrice price = follow(hub, OD_LongTermPrice.class);
        price.weeklyprice_edittext.setText("560");
        price.monthlyprice_edittext.setText("2100");
        price.cleaningfee_edittext.setText("35");
        price.securitydeposit_edittext.setText("200");
        click(price, R.id.longterm_title);
        waitUntil(price::isFinishing);
        JsonObject listing = api.store().listing(101);
        assertEquals("Strict", listing.get("cancel_policy").getAsString());
        // The JsonElements are joined through toString, so the check also requires all four
        // amounts to be stored as JSON numbers; a string value would print inside quotes.
        assertEquals("[560, 2100, 35, 200]", "[" + listing.get("weekly_price") + ", " + listing.get("monthly_price")
                + ", " + listing.get("cleaning_fee") + ", " + listing.get("security_fee") + "]");

        // The hub reopened from the listings row has to read back what was stored, not what the
        // first hub held.
        LYS_OptionalDetails again = reopenHub();
        click(again, R.id.optionaldetails_policy);
        OD_CancelPolicy policyAgain = follow(again, OD_CancelPolicy.class);
        assertTrue(policyAgain.strict_check.isChecked());
        assertFalse(policyAgain.flexible_check.isChecked());
        click(again, R.id.optionaldetails_price);
        OD_LongTermPrice reopened = follow(again, OD_LongTermPrice.class);
        assertEquals("560", reopened.weeklyprice_edittext.getText().toString());
        assertEquals("2100", reopened.monthlyprice_edittext.getText().toString());
        assertEquals("35", reopened.cleaningfee_edittext.getText().toString());
        assertEquals("200", reopened.securitydeposit_edittext.getText().toString());

        Room_details page = guestRoomPage("Sunny loft by the Tagus");
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.strict_policy)));
        page.findViewById(R.id.room_details_additionalprice).performClick();
        AdditionalPriceActivity prices = follow(page, AdditionalPriceActivity.class);
        assertEquals("$35", ((TextView) prices.findViewById(R.id.cleaning_fee_price)).getText().toString());
        assertEquals("$200", ((TextView) prices.findViewById(R.id.security_fee_price)).getText().toString());
    }

    /**
     * A length-of-stay discount is added and an early-bird one added and removed: the stand-in
     * keeps the list, the listing reopened lists it and the guest's prices show it.
     */
    @Test
    public void discountsReachTheServer() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.length_of_stay_price);
        OD_LengthOfStay stay = follow(hub, OD_LengthOfStay.class);
        click(stay, R.id.discount_add);
        AddLengthOfstay add = follow(stay, AddLengthOfstay.class);
        // Selects the seven-night option by its index in optionNights.
        add.onTypeClick(add.optionNights.indexOf("7"));
        add.discountEdit.setText("12");
        click(add, R.id.add_discount_save);
        waitUntil(add::isFinishing);
        // The whole stored rule is compared as JSON text, so field order and types matter: id 1,
        // period 7 and discount 12 as numbers, and period_text "7 nights".
        assertEquals("[{\"id\":1,\"period\":7,\"discount\":12,\"period_text\":\"7 nights\"}]",
                api.store().listing(101).get("length_of_stay_rules").toString());

        click(hub, R.id.early_bird_price);
        OD_EarlyBirdDiscounts early = follow(hub, OD_EarlyBirdDiscounts.class);
        click(early, R.id.discount_add);
        AddEarlyBird bird = follow(early, AddEarlyBird.class);
        bird.periodEdit.setText("30");
        bird.discountEdit.setText("15");
        click(bird, R.id.add_discount_save);
        waitUntil(bird::isFinishing);
        assertEquals(1, api.store().listing(101).getAsJsonArray("early_bird_rules").size());
        // Resuming the list page is what the test relies on to reload it with the saved rule, so
        // that row 0 exists to remove.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(early);
        RecyclerView rows = early.findViewById(R.id.discount_list);
        settle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rule_remove).performClick();
        waitUntil(() -> api.store().listing(101).getAsJsonArray("early_bird_rules").size() == 0);

        LYS_OptionalDetails again = reopenHub();
        click(again, R.id.length_of_stay_price);
        OD_LengthOfStay stayAgain = follow(again, OD_LengthOfStay.class);
        settle();
        String shown = texts(stayAgain.getWindow().getDecorView()).toString();
        // Length-of-stay rules are listed as "period_text: discount%", as in "7 nights: 12%".
        assertTrue(shown, shown.contains("7 nights: 12%"));

        Room_details page = guestRoomPage("Sunny loft by the Tagus");
        page.findViewById(R.id.room_details_additionalprice).performClick();
        AdditionalPriceActivity prices = follow(page, AdditionalPriceActivity.class);
        // With the only early-bird rule removed, its header on the guest's prices is GONE; the
        // length-of-stay list shows the 12 only once its header has been tapped.
        assertEquals(View.GONE, prices.findViewById(R.id.early_bird_header).getVisibility());
        prices.findViewById(R.id.length_of_stay_header).performClick();
        FromExplore.until(() -> texts(prices.findViewById(R.id.rv_length_of_stay)).toString().contains("12"));
    }

    /** An amenity ticked is kept, ticked on reopening and listed on the guest's room page. */
    @Test
    public void amenitiesReachTheServer() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_amenities);
        OD_AmenitiesNew amenities = follow(hub, OD_AmenitiesNew.class);
        waitUntil(() -> !amenities.checkBoxes.isEmpty());
        // The first box not yet checked is the one added; get() throws if every amenity is already
        // ticked. Its tag is what the store's amenities hold, and its text is what both pages
        // show.
        CheckBox added = amenities.checkBoxes.stream().filter(c -> !c.isChecked()).findFirst().get();
        String name = added.getText().toString();
        added.performClick();
        click(amenities, R.id.amenities_save);
        waitUntil(amenities::isFinishing);
        assertTrue(api.store().listing(101).get("amenities").toString().contains(added.getTag().toString()));

        LYS_OptionalDetails again = reopenHub();
        click(again, R.id.optionaldetails_amenities);
        OD_AmenitiesNew reopened = follow(again, OD_AmenitiesNew.class);
        waitUntil(() -> !reopened.checkBoxes.isEmpty());
        assertTrue(reopened.checkBoxes.stream().anyMatch(c -> c.getText().toString().equals(name) && c.isChecked()));

        Room_details page = guestRoomPage("Sunny loft by the Tagus");
        page.findViewById(R.id.llt_showall).performClick();
        AmenitiesActivity list = follow(page, AmenitiesActivity.class);
        FromExplore.until(() -> texts(list.getWindow().getDecorView()).contains(name));
    }

    /** Guests, beds, bedrooms and bathrooms counted up are kept and shown again on reopening. */
    @Test
    public void roomsAndBedsReachTheServer() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds beds = follow(hub, OD_RoomsBeds.class);
        click(beds, R.id.odroomsbed_guest_plus);
        click(beds, R.id.odroomsbed_bed_plus);
        click(beds, R.id.odroomsbed_bedrooms_plus);
        click(beds, R.id.odroomsbed_bathrooms_plus);
        click(beds, R.id.odroomsbed_title);
        waitUntil(beds::isFinishing);
        JsonObject listing = api.store().listing(101);
        // The values are built from the JsonElements' text, so bathrooms, printed as "2.0", must
        // be stored as a decimal number while the other three are integers.
        assertEquals("[4, 3, 2, 2.0]", "[" + listing.get("accommodates") + ", " + listing.get("beds") + ", "
                + listing.get("bedrooms") + ", " + listing.get("bathrooms") + "]");

        LYS_OptionalDetails again = reopenHub();
        click(again, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds reopened = follow(again, OD_RoomsBeds.class);
        assertEquals("4", reopened.guestCountText.getText().toString());
        assertEquals("3", reopened.bedCountText.getText().toString());
        assertEquals("2", reopened.bedroomsCountText.getText().toString());
        assertEquals("2", reopened.bathroomsCountText.getText().toString());
    }

    /** A listing keeps at least one bed and one guest: minus stops there. */
    @Test
    public void atLeastOneBed() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds beds = follow(hub, OD_RoomsBeds.class);
        // Twenty taps on each minus; both counters must stop at 1 instead of going to 0 or below.
        for (int i = 0; i < 20; i++) {
            click(beds, R.id.odroomsbed_bed_minus);
            click(beds, R.id.odroomsbed_guest_minus);
        }
        assertEquals("1", beds.bedCountText.getText().toString());
        assertEquals("1", beds.guestCountText.getText().toString());
    }

    /** Discounts take 1 to 99 percent; an early bird takes a period in range; a period twice is refused. */
    @Test
    public void discountRanges() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.early_bird_price);
        OD_EarlyBirdDiscounts early = follow(hub, OD_EarlyBirdDiscounts.class);
        click(early, R.id.discount_add);
        AddEarlyBird bird = follow(early, AddEarlyBird.class);
        // A period of 0 is refused with invalid_period and a discount of 100 with
        // invalid_discount; the page only finishes once both are valid, here period 30 and
        // discount 20.
        bird.periodEdit.setText("0");
        bird.discountEdit.setText("10");
        click(bird, R.id.add_discount_save);
        assertShown(bird, R.string.invalid_period);
        bird.periodEdit.setText("30");
        bird.discountEdit.setText("100");
        click(bird, R.id.add_discount_save);
        assertShown(bird, R.string.invalid_discount);
        bird.discountEdit.setText("20");
        click(bird, R.id.add_discount_save);
        waitUntil(bird::isFinishing);
        click(early, R.id.discount_add);
        // The second rule reuses period 30 with a different discount, so the refusal comes from
        // the period alone.
        AddEarlyBird twice = follow(early, AddEarlyBird.class);
        twice.periodEdit.setText("30");
        twice.discountEdit.setText("5");
        click(twice, R.id.add_discount_save);
        assertShown(twice, R.string.discount_period_exists);
        assertFalse(twice.isFinishing());
    }

    /** The message shows, once a Snackbar before it has had its time to go. */
    static void assertShown(android.app.Activity activity, int message) {
        // Polls up to 50 times, idling the main looper 100 ms each time, so the message has up to
        // 50 × 100 = 5000 ms of looper time to appear. If it never shows, the final assertion
        // reports every text on screen.
        for (int i = 0; i < 50 && !texts(activity.getWindow().getDecorView()).toString().contains(activity.getString(message)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String shown = texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(activity.getString(message)));
    }

    /** Host home, listings tab, the first listing's page, its optional details. */
    LYS_OptionalDetails openHub() {
        return openHub(hostHome("tomas@example.test"));
    }

    /**
     * Shared by both hub openers: starting from a host home already on screen, it opens the
     * listings tab, taps the listing row, waits until the checklist's checkBox5 is ticked, then
     * opens the optional details hub; the checklist is kept in room.
     */
    LYS_OptionalDetails openHub(HostHome host) {
        host.selectTab(HostHome.TAB_LISTINGS);
        // The tab shows the rows it cached first; its loading dialog stays up until the stand-in's rows replace them.
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus") && !((HostListingFragment)
                host.getSupportFragmentManager().findFragmentById(R.id.host_fragment_container)).loadingDialog.isShowing());
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        // Position 1 is the row whose listing the tests read back from the store as id 101.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        room = follow(host, RoomDetailActivity.class);
        waitUntil(() -> room.checkBox5.isChecked());
        click(room, R.id.optionaldetails);
        LYS_OptionalDetails hub = follow(room, LYS_OptionalDetails.class);
        settle();
        return hub;
    }

    /** Back from the listing's page to the listings tab, and its row again: what the stand-in keeps. */
    LYS_OptionalDetails reopenHub() {
        // Back from the checklist leads to the host home, which is followed and walked again, so
        // room then holds the new checklist.
        room.onBackPressed();
        return openHub(follow(room, HostHome.class));
    }

    /** The guest's side: the launcher as another user, the Explore feed, the listing's card: its room page. */
    Room_details guestRoomPage(String name) {
        signIn("maya@example.test");
        // isHost 0 is written after signIn, so it is the value in place when the room page opens.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 0).apply();
        // The room page's photo stories restart without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        return FromExplore.openRoom(name);
    }
}
