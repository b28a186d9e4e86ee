/*
 * Exercises a multiple listing's sub-room screens through the UI and checks the results in api's
 * store. Both tests go through the overridden openSubRooms. It first adds a listed sub-room named
 * "Blue room" and keeps its id in subRoomId, then opens the list. The first test adds a second
 * sub-room from the add button and opens both checklists. The second unlists Blue room from its
 * optional details.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.host.multiplerooms.AddRoom_title;

import org.junit.Test;



/** A multiple listing's sub-rooms: listed, one added with its title, one opened and deactivated. */
public class SelectRoomActivityTest extends FromListings {

    /** The listing's sub-rooms are listed; a new one gets its title and its checklist opens. */
    @Test
    public void addsASubRoomAndOpensOne() {
        SelectRoomActivity select = openSubRooms();
        // Blue room is shown only because openSubRooms stored it just before the list was opened.
        assertTrue(texts(select.getWindow().getDecorView()).contains("Blue room"));

        click(select, R.id.bt_add_room);
        AddRoom_title add = follow(select, AddRoom_title.class);
        ((EditText) add.findViewById(R.id.addtitle_edt)).setText("Garden room");
        click(add, R.id.subRoom_submit);
        // The checklist starts only once the submit has been handled, so the test waits for a
        // queued activity before following it.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        RoomDetailActivity added = follow(add, RoomDetailActivity.class);
        settle();
        waitUntil(() -> texts(added.getWindow().getDecorView()).contains("Garden room"));
        // Exactly one stored sub-room has the new name, so a double submit would fail here with a
        // count of two.
        assertEquals(1, api.store().where("sub_rooms", s -> "Garden room".equals(s.get("name").getAsString())).size());

        RecyclerView rows = select.findViewById(R.id.rv_rooms_show);
        // Position 0 is Blue room, the only sub-room when the list loaded; its checklist must then
        // show that name.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        RoomDetailActivity blue = follow(select, RoomDetailActivity.class);
        settle();
        waitUntil(() -> texts(blue.getWindow().getDecorView()).contains("Blue room"));
    }

    /** From a listed sub-room's checklist, the optional details unlist it and offer to relist it. */
    @Test
    public void deactivatesASubRoom() {
        SelectRoomActivity select = openSubRooms();
        RecyclerView rows = select.findViewById(R.id.rv_rooms_show);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        RoomDetailActivity blue = follow(select, RoomDetailActivity.class);
        settle();
        click(blue, R.id.optionaldetails);
        LYS_OptionalDetails hub = follow(blue, LYS_OptionalDetails.class);
        settle();
        // Waiting for the deactivate label shows the hub has loaded the listed status before the
        // button is clicked.
        waitUntil(() -> hub.getString(R.string.deactivate_listing).equals(hub.deactivateText.getText().toString()));
        click(hub, R.id.deactivate_listing);
        // The label flipping to reactivate shows the unlist call has returned, so the store can be
        // read right after.
        waitUntil(() -> hub.deactivateText.getText().toString().equals(hub.getString(R.string.reactivate_listing)));
        assertEquals("Unlisted", api.store().byId("sub_rooms", subRoomId).get("status").getAsString());
    }

    /**
     * Holds a value only after openSubRooms has run in the same test.
     */
    int subRoomId;

    /** Listing 101 with one listed sub-room, opened from the host's listings tab. */
    @Override
    protected SelectRoomActivity openSubRooms() {
        // The sub-room must be in the store before super opens the list, or the list would load
        // without it.
        subRoomId = subRoom("Blue room", "Listed");
        return super.openSubRooms();
    }
}
