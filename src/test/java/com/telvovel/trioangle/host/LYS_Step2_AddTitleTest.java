package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.liststep.StepActivity;

import org.junit.Test;


public class LYS_Step2_AddTitleTest extends AppTest {

    /** From a listing row, the title page saves a new title to the stand-in and shows it reopened; an empty title saves nothing. */
    @Test
    public void titleSavesAndEmptyTitleDoesNot() {
        LYS_Step2_AddTitle page = openTitlePage("Sunny loft by the Tagus");
        ((EditText) page.findViewById(R.id.addtitle_edittext)).setText("  Quiet loft above the Tagus ");
        page.findViewById(R.id.describe_title).performClick();
        waitUntil(page::isFinishing);
        assertEquals("Quiet loft above the Tagus", api.store().listing(101).get("name").getAsString());

        LYS_Step2_AddTitle again = openTitlePage("Quiet loft above the Tagus");
        // Reopened, the page shows the title saved.
        assertEquals("Quiet loft above the Tagus", ((EditText) again.findViewById(R.id.addtitle_edittext)).getText().toString());
        ((EditText) again.findViewById(R.id.addtitle_edittext)).setText("   ");
        again.findViewById(R.id.describe_title).performClick();
        assertTrue(again.isFinishing());
        settle();
        assertEquals("Quiet loft above the Tagus", api.store().listing(101).get("name").getAsString());
    }

    /** The title page of listing 101, once the listings tab shows it under the given title. */
    private LYS_Step2_AddTitle openTitlePage(String listed) {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains(listed));
        ((RecyclerView) host.findViewById(R.id.listing_room_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        room.findViewById(R.id.lyshome_describe).performClick();
        StepActivity step = follow(room, StepActivity.class);
        settle();
        step.findViewById(R.id.describe_addtitle).performClick();
        return follow(step, LYS_Step2_AddTitle.class);
    }
}
