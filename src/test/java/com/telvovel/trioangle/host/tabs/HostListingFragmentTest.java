/*
 * Checks the host's listings tab on a tall screen, so RecyclerView lays out every row, and opens
 * listing checklists from it. The first test stores an unlisted copy of listing 108 and checks the
 * order of the texts on screen. The second test opens rows by name through openRow. openRow scans
 * the laid-out rows for the name and follows the checklist that row starts. It then checks each
 * checklist's contents, the selected listing id and the add button.
 */
package com.telvovel.trioangle.host.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A tall screen, so the whole list is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class HostListingFragmentTest extends AppTest {

    /** The listings tab shows the host's listed rooms and, under their own header, an unlisted one. */
    @Test
    public void listingsTabShowsListedAndUnlisted() {
        // deepCopy keeps the draft from sharing the stored object of listing 108, and nextId gives
        // it a fresh id.
        JsonObject draft = api.store().byId("listings", 108).deepCopy();
        draft.addProperty("id", api.store().nextId("listings"));
        draft.addProperty("name", "Half-built attic in Braga");
        draft.addProperty("status", "Unlisted");
        api.store().add("listings", draft);
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Half-built attic in Braga"));
        List<String> shown = texts(host.getWindow().getDecorView());
        // indexOf returns -1 when a text is missing. The chain requires this order: the listed
        // header, the Porto flat, the unlisted header, then the draft.
        int listed = shown.indexOf(host.getString(R.string.listed));
        int unlisted = shown.indexOf(host.getString(R.string.unlisted));
        assertTrue(shown.toString(), listed >= 0 && listed < shown.indexOf("Porto riverside flat")
                && shown.indexOf("Porto riverside flat") < unlisted
                && unlisted < shown.indexOf("Half-built attic in Braga"));
    }

    /**
     * A row opens that listing's own checklist: its photos, title, summary and price, every step
     * ticked (the beds from the stand-in's answer to roomBedDetails); back, another row opens its
     * own. The add button starts a new listing.
     */
    @Test
    public void eachRowOpensItsOwnChecklistAndAddStartsANewOne() {
        HostHome host = startAsHost();
        RoomDetailActivity loft = openRow(host, "Sunny loft by the Tagus");
        // The last tick is awaited before the screen is read, since the bed step depends on the
        // roomBedDetails answer.
        waitUntil(() -> loft.checkBox5.isChecked());
        List<String> shown = texts(loft.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("3 photos", "Sunny loft by the Tagus",
                "Top-floor loft with river views, ten minutes from Baixa.")));
        // The price 120 only has to appear inside some text, so contains is used rather than an
        // exact match.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("120")));
        for (CheckBox tick : new CheckBox[]{loft.checkBox1, loft.checkBox2,
                loft.checkBox3, loft.checkBox4, loft.checkBox5}) {
            assertTrue(tick.isChecked());
        }
        assertTrue(api.calls().contains("roomBedDetails"));

        // Going back returns to a HostHome, and the second row is opened from that instance.
        loft.onBackPressed();
        HostHome again = follow(loft, HostHome.class);
        RoomDetailActivity house = openRow(again, "Azulejo house in Alfama");
        // Opening a row stores that listing's id under selectedroomid; here it is 102, the Alfama
        // house.
        assertEquals("102", context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("selectedroomid", null));
        shown = texts(house.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Azulejo house in Alfama") && shown.contains("2 photos"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("185")));

        // The floating add button must start a new listing at the accommodation types screen.
        again.findViewById(R.id.fab).performClick();
        follow(again, Accomodation_types.class);
    }

    private RoomDetailActivity openRow(HostHome host, String name) {
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains(name));
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so those
            // rows are skipped, and only the first row whose texts include the name is clicked.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(name)) {
                row.itemView.performClick();
                break;
            }
        }
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        // Waits until the checklist shows the listing's name, so the caller reads a screen that
        // has loaded.
        waitUntil(() -> texts(room.getWindow().getDecorView()).contains(name));
        return room;
    }

    private HostHome startAsHost() {
        return hostHome("tomas@example.test");
    }
}
