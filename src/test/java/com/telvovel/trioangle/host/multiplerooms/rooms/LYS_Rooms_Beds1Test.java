package com.telvovel.trioangle.host.multiplerooms.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** A sub-room's rooms and beds from its checklist (LYS_Rooms_Beds1). */
public class LYS_Rooms_Beds1Test extends FromListings {

    /**
     * The screen opens on the sub-room's counts with the bed types the app stored; a bedroom with a
     * queen bed, a bathroom, "Private room" from the room-type list and 3 rooms are set. The common
     * space needs no bed: the beds reach the stand-in.
     */
    @Test
    public void bedsOfASubRoomNeedNoBedInTheCommonSpace() {
        int id = subRoom("Blue room", "Listed");
        LYS_Rooms_Beds1 beds = openBeds();
        assertEquals("2", beds.roomsbed_guest_count.getText().toString());

        click(beds, R.id.iv_bedplus);
        settle();
        RecyclerView rooms = beds.findViewById(R.id.rv_bed_type);
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_beds).performClick();
        settle();
        RecyclerView types = beds.findViewById(R.id.rvBedType);
        assertEquals("[Double bed, 0, Queen bed, 0, Single bed, 0, Sofa bed, 0]", texts(types).toString());
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_bed_type_plus).performClick();
        click(beds, R.id.rltDone);
        settle();
        waitUntil(() -> texts(rooms).contains("1 Bed"));

        click(beds, R.id.roomsbed_bathrooms_plus);
        click(beds, R.id.hometype_head);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf((ListView) find(dialog.getWindow().getDecorView(), ListView.class)).performItemClick(1);
        assertEquals("Private room", beds.hometype_txt.getText().toString());
        ((EditText) beds.findViewById(R.id.tv_no_of_room)).setText("3");

        click(beds, R.id.roomsbed_next);
        waitUntil(() -> count("updateBedDetail") == 1 && !beds.mydialog.isShowing());
        assertEquals("[]", api.store().byId("sub_rooms", id).get("common_beds").toString());
    }

    /** A host whom the launcher takes straight to the host home opens a sub-room's beds: the bed types show. */
    @Test
    public void hostStartedInHostingModeOpensTheBeds() {
        subRoom("Blue room", "Listed");
        RoomDetailActivity detail = openRow(openSubRooms(hostHome("tomas@example.test")), 0);
        click(detail, R.id.lyshome_setbeds);
        LYS_Rooms_Beds1 beds = follow(detail, LYS_Rooms_Beds1.class);
        waitUntil(() -> count("roomproperty1") > 0 && !beds.mydialog.isShowing());
        click(beds, R.id.iv_bedplus);
        settle();
        ((RecyclerView) beds.findViewById(R.id.rv_bed_type)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_add_beds).performClick();
        settle();
        assertEquals("[Double bed, 0, Queen bed, 0, Single bed, 0, Sofa bed, 0]",
                texts(beds.findViewById(R.id.rvBedType)).toString());
    }

    /**
     * A bedroom with a queen bed, a sofa bed in the common space, 3 guests, a bathroom, "Private
     * room" and 3 rooms reach the stand-in (updateBedDetail) for this sub-room; the checklist opens
     * again with the beds ticked.
     */
    @Test
    public void savesTheBedsGuestsBathroomsRoomsAndType() {
        int id = subRoom("Blue room", "Listed");
        LYS_Rooms_Beds1 beds = openBeds();
        click(beds, R.id.iv_bedplus);
        settle();
        RecyclerView rooms = beds.findViewById(R.id.rv_bed_type);
        RecyclerView types = beds.findViewById(R.id.rvBedType);
        int[][] rowAndType = {{0, 1}, {1, 3}};
        for (int[] pick : rowAndType) {
            rooms.findViewHolderForAdapterPosition(pick[0]).itemView.findViewById(R.id.tv_add_beds).performClick();
            settle();
            types.findViewHolderForAdapterPosition(pick[1]).itemView.findViewById(R.id.iv_bed_type_plus).performClick();
            click(beds, R.id.rltDone);
            settle();
        }
        assertEquals("[Bedroom  1, Edit, 1 Bed, Common space, Edit, 1 Bed]", texts(rooms).subList(0, 6).toString());
        click(beds, R.id.roomsbed_guest_plus);
        click(beds, R.id.roomsbed_bathrooms_plus);
        click(beds, R.id.hometype_head);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class)).performItemClick(1);
        ((EditText) beds.findViewById(R.id.tv_no_of_room)).setText("3");

        click(beds, R.id.roomsbed_next);
        waitUntil(() -> count("updateBedDetail") == 1 && !beds.mydialog.isShowing());
        com.google.gson.JsonObject stored = api.store().byId("sub_rooms", id);
        assertEquals(3, stored.get("accommodates").getAsInt());
        assertEquals(3, stored.get("number_of_rooms").getAsInt());
        assertEquals(1, stored.get("bathrooms").getAsDouble(), 0);
        assertEquals(2, stored.get("room_type_id").getAsInt());
        assertEquals("[[{\"bed_type_id\":2,\"count\":1}]]", stored.get("bed_room_beds").toString());
        assertEquals("[{\"bed_type_id\":4,\"count\":1}]", stored.get("common_beds").toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        RoomDetailActivity again = follow(beds, RoomDetailActivity.class);
        waitUntil(() -> again.checkBox5 != null && again.checkBox5.isChecked());
    }

    /**
     * The sub-room's room type is already set ("Shared room"): a bedroom with a queen bed, a
     * bathroom and 3 rooms go with one press of next, the type list left closed, and keep that type.
     */
    @Test
    public void aRoomTypeAlreadySetGoesWithTheFirstPress() {
        int id = subRoom("Blue room", "Listed");
        api.store().byId("sub_rooms", id).addProperty("room_type_id", 3);
        LYS_Rooms_Beds1 beds = openBeds();
        assertEquals("Shared room", beds.hometype_txt.getText().toString());
        click(beds, R.id.iv_bedplus);
        settle();
        ((RecyclerView) beds.findViewById(R.id.rv_bed_type)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_add_beds).performClick();
        settle();
        ((RecyclerView) beds.findViewById(R.id.rvBedType)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_bed_type_plus).performClick();
        click(beds, R.id.rltDone);
        settle();
        click(beds, R.id.roomsbed_bathrooms_plus);
        ((EditText) beds.findViewById(R.id.tv_no_of_room)).setText("3");

        click(beds, R.id.roomsbed_next);
        waitUntil(() -> count("updateBedDetail") == 1 && !beds.mydialog.isShowing());
        assertEquals(3, api.store().byId("sub_rooms", id).get("room_type_id").getAsInt());
        assertEquals(3, api.store().byId("sub_rooms", id).get("number_of_rooms").getAsInt());
    }

    /** A sub-room with no bedroom yet: a tap on the bedrooms' minus leaves the count at 0. */
    @Test
    public void bedroomsDoNotGoBelowZero() {
        subRoom("Blue room", "Listed");
        LYS_Rooms_Beds1 beds = openBeds();
        TextView bedrooms = beds.findViewById(R.id.tv_bed_count);
        assertEquals("0", bedrooms.getText().toString());
        click(beds, R.id.iv_bedminus);
        assertEquals("0", bedrooms.getText().toString());
    }

    /** The first sub-room's page, then its beds screen once the bed types have come. */
    private LYS_Rooms_Beds1 openBeds() {
        RoomDetailActivity detail = openRow(openSubRooms(), 0);
        click(detail, R.id.lyshome_setbeds);
        LYS_Rooms_Beds1 beds = follow(detail, LYS_Rooms_Beds1.class);
        waitUntil(() -> count("roomproperty1") > 0 && !beds.mydialog.isShowing());
        return beds;
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
