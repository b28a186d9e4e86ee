/*
 * Edits two sections of listing 101's description through the UI, then checks what the store holds
 * and what the description screen shows. openDescription walks from the host's listings tab to the
 * second row's checklist, then to the optional details hub and the description screen. edit opens
 * one section, types the text, saves it and waits for the section screen to finish. The same
 * section activity, ODDSpace, serves both rows, and the row clicked decides which stored field is
 * written, "space" or "access".
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.host.optionaldetails.OD_Description;

import org.junit.Test;


/** A section of a listing's description, edited from its optional details. */
public class ODDSpaceTest extends AppTest {

    /** The space and the guest access are each saved and shown again under their own row. */
    @Test
    public void sectionsAreSavedAndShownUnderTheirOwnRows() {
        OD_Description description = openDescription();
        // The spaces around the text are typed on purpose: the stored value and the row text
        // asserted below are trimmed.
        edit(description, R.id.od_space, "  Two bright rooms and a reading nook. ");
        edit(description, R.id.od_guest_access, "Keys in the lockbox by the door.");
        // Read after both edits, so this one object must hold the results of two separate saves.
        JsonObject saved = api.store().listing(101).getAsJsonObject("description");
        assertEquals("Two bright rooms and a reading nook.", saved.get("space").getAsString());
        assertEquals("Keys in the lockbox by the door.", saved.get("access").getAsString());
        // The other sections, sent empty, keep their text.
        assertEquals("No parties. Quiet after 22:00.", api.store().listing(101).get("house_rules").getAsString());

        // Resumes the screen as a return from a section would; each row must then show its own
        // saved, trimmed text.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(description);
        assertEquals("Two bright rooms and a reading nook.", ((TextView) description.findViewById(R.id.od_space_txt)).getText().toString());
        assertEquals("Keys in the lockbox by the door.", ((TextView) description.findViewById(R.id.od_guest_access_txt)).getText().toString());
    }

    /** Opens the section's row, types the text and saves it. */
    private void edit(OD_Description description, int row, String text) {
        // row is the view id of the section's row on the description screen, such as
        // R.id.od_space.
        description.findViewById(row).performClick();
        ODDSpace section = follow(description, ODDSpace.class);
        ((EditText) section.findViewById(R.id.space_edittext)).setText(text);
        section.findViewById(R.id.spacemsg_title).performClick();
        // Waiting for the section to finish makes sure its save was handled before the next edit
        // or the store read.
        waitUntil(section::isFinishing);
    }

    private OD_Description openDescription() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        // Position 1 is the row opened here; the test relies on it being listing 101, whose stored
        // description is checked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        // The checklist waits until the optional details row is on screen before clicking it.
        waitUntil(() -> room.findViewById(R.id.optionaldetails).isShown());
        room.findViewById(R.id.optionaldetails).performClick();
        LYS_OptionalDetails hub = follow(room, LYS_OptionalDetails.class);
        // Runs the pending main-looper work so the hub is ready before its description row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.optionaldetails_description).performClick();
        return follow(hub, OD_Description.class);
    }
}
