package com.telvovel.trioangle.liststep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.jatra.users.R;
import com.telvovel.trioangle.host.multiplerooms.rooms.FromListings;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The nightly price of a listing, from its row in the listings tab. */
public class PriceFragmentTest extends FromListings {

    /** A price of 0 is refused with the stand-in's message, and the listing keeps its price; a price in bounds is saved. */
    @Test
    public void priceMustBeAboveZero() {
        StepActivity step = openPricePage();
        ((EditText) step.findViewById(R.id.price_edittext)).setText("0");
        step.findViewById(R.id.price_title).performClick();
        waitUntil(() -> texts(step.getWindow().getDecorView()).contains("Please enter a valid price"));
        assertFalse(step.isFinishing());
        assertEquals(120, api.store().listing(101).get("price").getAsInt());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) step.findViewById(R.id.price_edittext)).setText(" 140 ");
        step.findViewById(R.id.price_title).performClick();
        waitUntil(step::isFinishing);
        assertEquals(140, api.store().listing(101).get("price").getAsInt());
    }

    /**
     * A host opens a sub-room's price step, the app goes to the background and comes back, and a
     * price is saved: the sub-room gets it, the listing keeps its own price.
     */
    @Test
    public void subRoomPriceAfterTheAppComesBackStaysWithTheSubRoom() {
        int id = subRoom("Blue room", "Listed");
        RoomDetailActivity detail = openRow(openSubRooms(), 0);
        click(detail, R.id.lyshome_setprice);
        ActivityController<StepActivity> controller =
                Robolectric.buildActivity(StepActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        StepActivity step = controller.get();
        waitUntil(() -> step.findViewById(R.id.price_edittext) != null);
        controller.pause().stop().restart().start().resume();
        ((EditText) step.findViewById(R.id.price_edittext)).setText("75");
        click(step, R.id.setprice_title);
        waitUntil(step::isFinishing);
        assertEquals(75, api.store().byId("sub_rooms", id).get("night").getAsInt());
        assertEquals(120, api.store().listing(101).get("price").getAsInt());
    }

    private StepActivity openPricePage() {
        RoomDetailActivity room = openListing();
        waitUntil(() -> room.findViewById(R.id.lyshome_setprice).isShown());
        room.findViewById(R.id.lyshome_setprice).performClick();
        StepActivity step = follow(room, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return step;
    }
}
