package com.telvovel.trioangle.host.multiplerooms.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.host.multiplerooms.AddRoom_title;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** A multiple listing's sub-rooms: listed, one added with its title, one opened and deactivated. */
public class SelectRoomActivityTest extends AppTest {

    /** The listing's sub-rooms are listed; a new one gets its title and its checklist opens. */
    @Test
    public void addsASubRoomAndOpensOne() {
        SelectRoomActivity select = openSubRooms();
        assertTrue(texts(select.getWindow().getDecorView()).contains("Blue room"));

        click(select, R.id.bt_add_room);
        AddRoom_title add = follow(select, AddRoom_title.class);
        ((EditText) add.findViewById(R.id.addtitle_edt)).setText("Garden room");
        click(add, R.id.subRoom_submit);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        RoomDetailActivity added = follow(add, RoomDetailActivity.class);
        settle();
        waitUntil(() -> texts(added.getWindow().getDecorView()).contains("Garden room"));
        assertEquals(1, api.store().where("sub_rooms", s -> "Garden room".equals(s.get("name").getAsString())).size());

        RecyclerView rows = select.findViewById(R.id.rv_rooms_show);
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
        waitUntil(() -> hub.getString(R.string.deactivate_listing).equals(hub.deactivateText.getText().toString()));
        click(hub, R.id.deactivate_listing);
        waitUntil(() -> hub.deactivateText.getText().toString().equals(hub.getString(R.string.reactivate_listing)));
        assertEquals("Unlisted", api.store().byId("sub_rooms", subRoomId).get("status").getAsString());
    }

    int subRoomId;

    /** Listing 101 with one listed sub-room, opened from the host's listings tab. */
    SelectRoomActivity openSubRooms() {
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", 101);
        sub.addProperty("user_id", 2);
        sub.addProperty("name", "Blue room");
        sub.addProperty("summary", "");
        sub.addProperty("currency_code", "EUR");
        sub.addProperty("night", 45);
        sub.addProperty("number_of_rooms", 1);
        sub.addProperty("accommodates", 2);
        sub.addProperty("status", "Listed");
        sub.add("photos", new JsonArray());
        sub.add("amenities", new JsonArray());
        api.store().add("sub_rooms", sub);
        subRoomId = sub.get("id").getAsInt();
        api.store().byId("listings", 101).addProperty("is_multiple", 1);

        HostHome host = hostHome("tomas@example.test");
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

    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's tap flag, as a new process has it (see LYS_OptionalDetailsTest). */
    @Before
    public void newProcessTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
