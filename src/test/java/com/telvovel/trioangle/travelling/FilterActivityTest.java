package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.helper.RangeSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class FilterActivityTest extends ExploreTabTest {

    /** Explore tab, then its "Homes" category: the explore search (request 128). */
    private static HomeActivity exploreHomes() {
        HomeActivity home = openExplore();
        RecyclerView categories = home.findViewById(R.id.rvExploreList);
        tap(categories.getChildAt(0));
        waitUntil(() -> !textsOf(home.findViewById(R.id.rvSearchList), R.id.tv_room_name).isEmpty());
        return home;
    }

    /** A finger put down at x, moved to toX and lifted, on the middle line of the bar. */
    private static void drag(RangeSeekBar bar, float x, float toX) {
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void savedFilterIsStoredAndExploreListsOnlyMatchingHomes() {
        HomeActivity home = exploreHomes();
        assertEquals("35", prefs().getString("filterminprice", null));
        assertEquals("340", prefs().getString("filtermaxprice", null));
        tap(home.findViewById(R.id.tv_filter));
        FilterActivity filter = follow(home, FilterActivity.class);
        // The layout names Kitchen before the answer: the amenities are in once the list holds them.
        waitUntil(() -> !filter.amenitiesList.isEmpty() && "Kitchen".contentEquals(((TextView) filter.findViewById(R.id.amenities3_txt)).getText()));

        // Kitchen ticked in the "show all" amenities sheet, instant book and the upper price end
        // pulled to the middle of the bar.
        tap(filter.findViewById(R.id.show_all_amenities));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView amenities = sheet.findViewById(R.id.rv_room_type);
        assertEquals("Kitchen", textsOf(amenities, R.id.tv_amenities).get(1));
        amenities.getChildAt(1).findViewById(R.id.amenities_lay).performClick();
        tap(sheet.findViewById(R.id.save_room_type));
        assertTrue(filter.kitchen_check.isChecked());
        filter.instant_switch.performClick();
        RangeSeekBar bar = filter.findViewById(R.id.seekBar1);
        drag(bar, bar.getWidth() - 1, bar.getWidth() / 2f);
        // the price the screen shows beside the bar, e.g. "$187+"
        String max = filter.max_amount.getText().toString().replaceAll("[^0-9]", "");
        tap(filter.findViewById(R.id.filtersave));
        assertEquals("2", prefs().getString("filteramenities", null));
        assertEquals("1", prefs().getString("filterinstantbook", null));
        assertEquals(max, prefs().getString("filtermaxpricecheck", null));
        assertEquals("yes", prefs().getString("checkisfilterapplied", null));

        HomeActivity again = follow(filter, HomeActivity.class);
        View list = again.findViewById(R.id.rvSearchList);
        waitUntil(() -> !textsOf(list, R.id.tv_room_name).isEmpty());
        // With a kitchen and instant book: the loft (120), the Porto flat (140); not the villa (340).
        assertEquals(Arrays.asList("Sunny loft by the Tagus", "Porto riverside flat"), textsOf(list, R.id.tv_room_name));
    }

    @Test
    public void priceRangeAtItsEndsIsNotStored() {
        prefs().edit().putString("filterminprice", "35").putString("filtermaxprice", "340")
                .putString("checkavailablescreen", "explore").apply();
        FilterActivity filter = start(FilterActivity.class, null);
        RangeSeekBar bar = filter.findViewById(R.id.seekBar1);
        // Thumbs pulled past both ends stop at the ends: the whole range, which is no price filter.
        drag(bar, 0, -100);
        drag(bar, bar.getWidth() - 1, bar.getWidth() + 100);
        assertEquals("35 - ", ((TextView) filter.findViewById(R.id.min_amount)).getText().toString());
        tap(filter.findViewById(R.id.filtersave));
        assertNull(prefs().getString("filterminpricecheck", null));
        assertNull(prefs().getString("filtermaxpricecheck", null));
    }
}
