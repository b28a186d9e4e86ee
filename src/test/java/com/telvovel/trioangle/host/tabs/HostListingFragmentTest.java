package com.telvovel.trioangle.host.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** A tall screen, so the whole list is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class HostListingFragmentTest extends AppTest {

    /** The listings tab shows the host's listed rooms and, under their own header, an unlisted one. */
    @Test
    public void listingsTabShowsListedAndUnlisted() {
        JsonObject draft = api.store().byId("listings", 108).deepCopy();
        draft.addProperty("id", api.store().nextId("listings"));
        draft.addProperty("name", "Half-built attic in Braga");
        draft.addProperty("status", "Unlisted");
        api.store().add("listings", draft);
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Half-built attic in Braga"));
        List<String> shown = texts(host.getWindow().getDecorView());
        int listed = shown.indexOf(host.getString(R.string.listed));
        int unlisted = shown.indexOf(host.getString(R.string.unlisted));
        assertTrue(shown.toString(), listed >= 0 && listed < shown.indexOf("Porto riverside flat")
                && shown.indexOf("Porto riverside flat") < unlisted
                && unlisted < shown.indexOf("Half-built attic in Braga"));
    }

    /** A row opens that listing's page; the add button starts a new listing. */
    @Test
    public void rowOpensTheListingAndAddStartsANewOne() {
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        settle();
        waitUntil(() -> texts(room.getWindow().getDecorView()).contains(room.getString(R.string.add_photo)));
        assertEquals("101", context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("selectedroomid", null));

        host.findViewById(R.id.fab).performClick();
        follow(host, Accomodation_types.class);
    }

    private HostHome startAsHost() {
        return hostHome("tomas@example.test");
    }
}
