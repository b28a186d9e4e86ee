package com.telvovel.trioangle.host.multiplerooms.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.Switch_to_HostActivity;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvovel.trioangle.newhome.views.SplashActivity;


import java.time.Duration;


/** The sub-room area's start: the host's listings tab, then the multiple listing 101. */
public abstract class FromListings extends AppTest {

    /** A sub-room of listing 101 in the stand-in's store; returns its id. */
    protected int subRoom(String name, String status) {
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", 101);
        sub.addProperty("user_id", 2);
        sub.addProperty("name", name);
        sub.addProperty("summary", "");
        sub.addProperty("currency_code", "EUR");
        sub.addProperty("night", 45);
        sub.addProperty("number_of_rooms", 1);
        sub.addProperty("accommodates", 2);
        if (status != null) {
            sub.addProperty("status", status);
        }
        sub.add("photos", new JsonArray());
        sub.add("amenities", new JsonArray());
        api.store().add("sub_rooms", sub);
        api.store().byId("listings", 101).addProperty("is_multiple", 1);
        return sub.get("id").getAsInt();
    }

    /**
     * Launcher as tomas: the travelling home (which stores the room, property and bed type lists
     * from the stand-in), then the profile tab's switch to hosting, then the listings tab and a
     * tap on listing 101: its sub-rooms.
     */
    protected SelectRoomActivity openSubRooms() {
        signIn("tomas@example.test");
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        waitUntil(() -> context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("bedtype", null) != null);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        settle();
        home.findViewById(R.id.switch_to).performClick();
        Switch_to_HostActivity sw = follow(home, Switch_to_HostActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Switch_to_HostActivity.SWITCH_DELAY_MS));
        return openSubRooms(follow(sw, HostHome.class));
    }

    /** From the host home, the listings tab and a tap on listing 101: its sub-rooms. */
    protected SelectRoomActivity openSubRooms(HostHome host) {
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        RecyclerView list = host.findViewById(R.id.listing_room_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains("Sunny loft by the Tagus")) {
                holder.itemView.performClick();
                break;
            }
        }
        SelectRoomActivity select = follow(host, SelectRoomActivity.class);
        settle();
        return select;
    }

    /** Opens the sub-room shown in row {@code position} of the list: its checklist. */
    protected RoomDetailActivity openRow(SelectRoomActivity select, int position) {
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().remove("sub_room_beds_name_and_count").apply();
        RecyclerView rows = select.findViewById(R.id.rv_rooms_show);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        RoomDetailActivity detail = follow(select, RoomDetailActivity.class);
        // The checklist keeps the beds the stand-in answers (roomBedDetails) for the beds step.
        waitUntil(() -> context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("sub_room_beds_name_and_count", null) != null);
        return detail;
    }

    /** How often the app has called the API method so far. */
    protected int count(String method) {
        return (int) api.calls().stream().filter(method::equals).count();
    }
}
