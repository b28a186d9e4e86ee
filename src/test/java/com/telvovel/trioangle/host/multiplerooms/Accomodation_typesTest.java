/*
 * Checks the accommodation-choice screen a host reaches from the listings tab's add button. Next
 * stays disabled until single or multiple is picked. Multiple leads to the property types with
 * ISMULTIPLE "1" in the app's preferences, and single leads to the room-type screen with
 * ISMULTIPLE "0".
 */
package com.telvovel.trioangle.host.multiplerooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYSActivity;
import com.telvovel.trioangle.host.LYS_Property_Type;

import org.junit.Test;


/** A new listing starts as single (room types) or multiple (property types), once one is chosen. */
public class Accomodation_typesTest extends AppTest {

    @Test
    public void singleOrMultiple() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        settle();
        host.findViewById(R.id.fab).performClick();
        Accomodation_types types = follow(host, Accomodation_types.class);
        settle();

        // Next before a choice: a tap does nothing.
        View next = types.findViewById(R.id.acm_next);
        assertFalse(next.isEnabled());
        long now = SystemClock.uptimeMillis();
        // A raw down and up 50 ms apart at point 1,1 go through the view's touch handling, which
        // skips the click on a disabled view; performClick would run the listener whatever the
        // enabled state.
        next.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        next.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(types).getNextStartedActivity());

        types.findViewById(R.id.multipleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        follow(types, LYS_Property_Type.class);
        assertEquals("1", prefs().getString("ISMULTIPLE", null));

        // The choice screen is still open after the first follow, so the second choice is made on
        // the same activity.
        types.findViewById(R.id.singleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        LYSActivity rooms = follow(types, LYSActivity.class);
        assertEquals("0", prefs().getString("ISMULTIPLE", null));
        // The room types come from the stand-in's catalogue.
        waitUntil(() -> texts(rooms.getWindow().getDecorView()).contains("Private room"));
    }

    /**
     * The "treer" file is where ISMULTIPLE is read back.
     */
    private static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }
}
