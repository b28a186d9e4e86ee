/*
 * Drives listing 101's summary step. It reaches the page through the room checklist and the
 * describe step, then reads the saved summary and the characters-left counter. It then enters
 * whitespace only and presses save: the page must close, no updateDescription call may reach the
 * api, and the store must keep the old summary.
 */
package com.telvovel.trioangle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.liststep.StepActivity;

import org.junit.Test;

public class LYS_Step2_AddSummaryTest extends AppTest {

    /** The summary page counts the characters left of 1000; a blank summary closes the page and saves nothing. */
    @Test
    public void counterAndBlankSummary() {
        LYS_Step2_AddSummary page = openSummaryPage();
        String saved = "Top-floor loft with river views, ten minutes from Baixa.";
        assertEquals(saved, ((EditText) page.findViewById(R.id.addsummary_edittext)).getText().toString());
        TextView counter = page.findViewById(R.id.describe_addsummary_character_count_txt);
        // The counter shows 1000 minus the text length, then a space and the characters string,
        // and the saved summary fills the field on open.
        assertEquals((1000 - saved.length()) + " " + page.getString(R.string.characters), counter.getText().toString());

        ((EditText) page.findViewById(R.id.addsummary_edittext)).setText(" \n ");
        // Whitespace still counts: space, newline, space is three characters, so 997 shows
        // although the text is blank for saving.
        assertEquals((1000 - 3) + " " + page.getString(R.string.characters), counter.getText().toString());
        page.findViewById(R.id.summary_title).performClick();
        assertTrue(page.isFinishing());
        // Runs queued work before the api log is read, so a late update call would still be
        // caught.
        settle();
        assertTrue(api.calls().stream().noneMatch("updateDescription"::equals));
        assertEquals(saved, api.store().listing(101).get("summary").getAsString());
    }

    private LYS_Step2_AddSummary openSummaryPage() {
        RoomDetailActivity room = openListing();
        room.findViewById(R.id.lyshome_describe).performClick();
        StepActivity step = follow(room, StepActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        step.findViewById(R.id.describe_writesummary).performClick();
        return follow(step, LYS_Step2_AddSummary.class);
    }
}
