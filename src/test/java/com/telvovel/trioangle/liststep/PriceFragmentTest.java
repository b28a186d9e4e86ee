package com.telvovel.trioangle.liststep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;


/** The nightly price of a listing, from its row in the listings tab. */
public class PriceFragmentTest extends AppTest {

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

    private StepActivity openPricePage() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        ((RecyclerView) host.findViewById(R.id.listing_room_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        waitUntil(() -> room.findViewById(R.id.lyshome_setprice).isShown());
        room.findViewById(R.id.lyshome_setprice).performClick();
        StepActivity step = follow(room, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return step;
    }
}
