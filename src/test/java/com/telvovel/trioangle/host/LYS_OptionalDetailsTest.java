package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.Test;



import java.time.Duration;

/** A host opens a listing's optional details from the listings tab and edits them. */
public class LYS_OptionalDetailsTest extends AppTest {

    /** The hub's currency dialog and deactivate row: the stand-in keeps both and the rows show them. */
    @Test
    public void hubChangesCurrencyAndDeactivates() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_currency);
        waitUntil(() -> hub.currencyList.size() > 0);
        RecyclerView list = hub.currencyRecyclerView;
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
        assertEquals("EUR", api.store().byId("listings", 101).get("currency_code").getAsString());

        click(hub, R.id.deactivate_listing);
        waitUntil(() -> hub.deactivateText.getText().toString().equals(hub.getString(R.string.reactivate_listing)));
        assertEquals("Unlisted", api.store().byId("listings", 101).get("status").getAsString());
    }

    /** Cancellation policy and long-term prices are kept and shown again on reopening. */
    @Test
    public void cancelPolicyAndLongTermPriceAreKept() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_policy);
        OD_CancelPolicy policy = follow(hub, OD_CancelPolicy.class);
        click(policy, R.id.strict_lay);
        click(policy, R.id.book_title);
        assertTrue(policy.isFinishing());
        click(hub, R.id.optionaldetails_policy);
        OD_CancelPolicy again = follow(hub, OD_CancelPolicy.class);
        assertTrue(again.strict_check.isChecked());
        assertFalse(again.flexible_check.isChecked());

        click(hub, R.id.optionaldetails_price);
        OD_LongTermPrice price = follow(hub, OD_LongTermPrice.class);
        price.weeklyprice_edittext.setText("560");
        price.monthlyprice_edittext.setText("2100");
        click(price, R.id.longterm_title);
        click(hub, R.id.optionaldetails_price);
        OD_LongTermPrice reopened = follow(hub, OD_LongTermPrice.class);
        assertEquals("560", reopened.weeklyprice_edittext.getText().toString());
        assertEquals("2100", reopened.monthlyprice_edittext.getText().toString());
    }

    /** A length-of-stay and an early-bird discount are added and listed. */
    @Test
    public void discountsAreAddedAndListed() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.length_of_stay_price);
        OD_LengthOfStay stay = follow(hub, OD_LengthOfStay.class);
        click(stay, R.id.discount_add);
        AddLengthOfstay add = follow(stay, AddLengthOfstay.class);
        if (add.optionNights.isEmpty()) {
            add.periodEdit.setText("7");
        } else {
            add.onTypeClick(add.optionNights.indexOf("7"));
        }
        add.discountEdit.setText("12");
        click(add, R.id.add_discount_save);
        assertTrue(add.isFinishing());
        OD_LengthOfStay stayAgain = start(OD_LengthOfStay.class, shadowOf(hub).peekNextStartedActivity());
        assertTrue(texts(stayAgain.getWindow().getDecorView()).toString(),
                texts(stayAgain.getWindow().getDecorView()).toString().contains("12"));

        click(hub, R.id.early_bird_price);
        OD_EarlyBirdDiscounts early = follow(hub, OD_EarlyBirdDiscounts.class);
        click(early, R.id.discount_add);
        AddEarlyBird bird = follow(early, AddEarlyBird.class);
        bird.periodEdit.setText("30");
        bird.discountEdit.setText("15");
        click(bird, R.id.add_discount_save);
        assertTrue(bird.isFinishing());
        click(hub, R.id.early_bird_price);
        OD_EarlyBirdDiscounts earlyAgain = follow(hub, OD_EarlyBirdDiscounts.class);
        String shown = texts(earlyAgain.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("30") && shown.contains("15"));
    }

    /** Amenities ticked are shown ticked on reopening. */
    @Test
    public void amenitiesAreKept() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_amenities);
        OD_AmenitiesNew amenities = follow(hub, OD_AmenitiesNew.class);
        waitUntil(() -> !amenities.checkBoxes.isEmpty());
        CheckBox first = amenities.checkBoxes.get(0);
        String name = first.getText().toString();
        boolean was = first.isChecked();
        first.performClick();
        click(amenities, R.id.amenities_save);
        click(hub, R.id.optionaldetails_amenities);
        OD_AmenitiesNew again = follow(hub, OD_AmenitiesNew.class);
        waitUntil(() -> !again.checkBoxes.isEmpty());
        assertEquals(name, again.checkBoxes.get(0).getText().toString());
        assertEquals(!was, again.checkBoxes.get(0).isChecked());
    }

    /** Guests, beds, bedrooms and bathrooms counted up are shown again on reopening. */
    @Test
    public void roomsAndBedsAreKept() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds beds = follow(hub, OD_RoomsBeds.class);
        int guests = beds.guestCount;
        click(beds, R.id.odroomsbed_guest_plus);
        click(beds, R.id.odroomsbed_bed_plus);
        click(beds, R.id.odroomsbed_bedrooms_plus);
        click(beds, R.id.odroomsbed_bathrooms_plus);
        String shown = beds.bedCountText.getText().toString();
        click(beds, R.id.odroomsbed_title);
        assertTrue(beds.isFinishing());
        click(hub, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds again = follow(hub, OD_RoomsBeds.class);
        assertEquals(String.valueOf(guests + 1), again.guestCountText.getText().toString());
        assertEquals(shown, again.bedCountText.getText().toString());
        assertEquals(String.valueOf(beds.bedroomCount), again.bedroomsCountText.getText().toString());
        assertEquals(String.valueOf(beds.bathroomCount), again.bathroomsCountText.getText().toString());
    }

    /** A listing keeps at least one bed and one guest: minus stops there. */
    @Test
    public void atLeastOneBed() {
        LYS_OptionalDetails hub = openHub();
        click(hub, R.id.optionaldetails_roomsbeds);
        OD_RoomsBeds beds = follow(hub, OD_RoomsBeds.class);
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
        assertTrue(bird.isFinishing());
        click(early, R.id.discount_add);
        AddEarlyBird twice = follow(early, AddEarlyBird.class);
        twice.periodEdit.setText("30");
        twice.discountEdit.setText("5");
        click(twice, R.id.add_discount_save);
        assertShown(twice, R.string.discount_period_exists);
        assertFalse(twice.isFinishing());
    }

    /** The message shows, once a Snackbar before it has had its time to go. */
    static void assertShown(android.app.Activity activity, int message) {
        for (int i = 0; i < 50 && !texts(activity.getWindow().getDecorView()).toString().contains(activity.getString(message)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        String shown = texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(activity.getString(message)));
    }

    /** Host home, listings tab, the first listing's page, its optional details. */
    LYS_OptionalDetails openHub() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        settle();
        click(room, R.id.optionaldetails);
        LYS_OptionalDetails hub = follow(room, LYS_OptionalDetails.class);
        settle();
        return hub;
    }
}
