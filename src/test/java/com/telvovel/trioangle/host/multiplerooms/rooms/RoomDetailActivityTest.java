package com.telvovel.trioangle.host.multiplerooms.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jatra.users.R;
import com.telvovel.trioangle.liststep.StepActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

/** A sub-room's checklist: its price step. */
public class RoomDetailActivityTest extends FromListings {

    /** The price step opened from the checklist sends the sub-room's nightly price (UpdatesubRoomPrice). */
    @Test
    public void setsTheSubRoomPrice() {
        int id = subRoom("Blue room", "Listed");
        RoomDetailActivity detail = openRow(openSubRooms(), 0);
        click(detail, R.id.lyshome_setprice);
        StepActivity step = follow(detail, StepActivity.class);
        waitUntil(() -> step.findViewById(R.id.price_edittext) != null);
        EditText price = step.findViewById(R.id.price_edittext);
        assertEquals("45", price.getText().toString());
        price.setText("75");
        click(step, R.id.setprice_title);
        waitUntil(step::isFinishing);
        assertEquals(1, count("UpdatesubRoomPrice"));
        assertEquals(75, api.store().byId("sub_rooms", id).get("night").getAsInt());
        // Back on the checklist, the price row shows the new price and is ticked.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        waitUntil(() -> detail.checkBox3.isChecked());
        assertTrue(texts(detail.getWindow().getDecorView()).toString(),
                texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("75 ")));
    }
}
