/*
 * Seeds listing 101 with a summary and a price of 133, then opens it from the listings tab. The
 * describe step and the price step are each started from the same RoomDetailActivity and followed
 * to their own StepActivity. Each page is checked for the values held in the store.
 */
package com.telvovel.trioangle.liststep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;


/** An existing single listing reopened from its row in the listings tab. */
public class ReopenListingTest extends AppTest {

    /** Its step pages show what the stand-in keeps: title and summary, nightly price. */
    @Test
    public void stepPagesShowTheSavedValues() {
        // Both values are written before openListing, so the screens read them when the listing
        // loads.
        api.store().listing(101).addProperty("summary", "Loft reopened with its own summary.");
        api.store().listing(101).addProperty("price", 133);
        RoomDetailActivity room = openListing();

        room.findViewById(R.id.lyshome_describe).performClick();
        StepActivity describe = follow(room, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The title is not set here; it is the listing's existing title in the store.
        assertEquals("Sunny loft by the Tagus", ((TextView) describe.findViewById(R.id.addtitle_msg)).getText().toString());
        assertEquals("Loft reopened with its own summary.", ((TextView) describe.findViewById(R.id.sum_msg)).getText().toString());

        room.findViewById(R.id.lyshome_setprice).performClick();
        StepActivity price = follow(room, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored integer 133 appears in the price field as the text "133".
        assertEquals("133", ((EditText) price.findViewById(R.id.price_edittext)).getText().toString());
    }
}
