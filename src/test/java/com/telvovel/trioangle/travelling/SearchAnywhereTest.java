/*
 * Covers the place search screen. Typing a prefix fills a prediction list, and picking a row
 * stores the place in the "searchlocation" preferences and finishes the screen. Explore then lists
 * only that place's rooms. The second test starts the screen on its own and checks how the list,
 * the no-results text and the Anywhere row switch visibility as the text changes.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class SearchAnywhereTest extends ExploreTabTest {

    @Test
    public void pickedPlaceIsStoredAndExploreShowsItsListings() {
        HomeActivity home = openExplore();
        home.findViewById(R.id.cv_anywhere).performClick();
        Search_anywhere search = follow(home, Search_anywhere.class);

        ((EditText) search.findViewById(R.id.search_anywhere_text)).setText("Lisb");
        RecyclerView list = search.findViewById(R.id.search_anywhere_list);
        // Predictions arrive asynchronously, so the test waits for rows before reading them.
        waitUntil(() -> list.getChildCount() > 0);
        // "Lisb" starts Lisbon and its region Lisboa: the town first, then Ericeira in Lisboa.
        assertEquals("[Lisbon, Lisboa, Portugal, Ericeira, Lisboa, Portugal]", texts(list).toString());

        // predictedRow inside the first row is the part that takes the tap.
        list.getChildAt(0).findViewById(R.id.predictedRow).performClick();
        settle();
        // The pick is stored as the full description, the short place name and the latitude, all
        // as strings.
        assertEquals("Lisbon, Lisboa, Portugal", prefs().getString("searchlocation", null));
        assertEquals("Lisbon", prefs().getString("searchlocationAddress", null));
        assertEquals("38.7223", prefs().getString("searchlocationlatitude", null));
        assertTrue(search.isFinishing());

        HomeActivity again = follow(search, HomeActivity.class);
        // The feed reloads for the new place, so the test waits for one expected listing before
        // taking the snapshot.
        waitUntil(() -> texts(again.findViewById(R.id.fragment_container)).contains("Sunny loft by the Tagus"));
        List<String> shown = texts(again.findViewById(R.id.fragment_container));
        System.out.println("shown: " + shown);
        assertEquals("Lisbon", ((TextView) again.findViewById(R.id.tv_anywhere)).getText().toString());
        assertTrue(shown.contains("Sunny loft by the Tagus"));
        assertTrue(shown.contains("Azulejo house in Alfama"));
        // Listings elsewhere must be left out, not just the Lisbon ones added.
        assertFalse(shown.contains("Machiya with moss garden"));
        assertFalse(shown.contains("Porto riverside flat"));
    }

    @Test
    public void noMatchingPlaceHidesTheListAndSaysSo() {
        Search_anywhere search = start(Search_anywhere.class, new Intent(context(), Search_anywhere.class));
        EditText text = search.findViewById(R.id.search_anywhere_text);
        text.setText("Zzyzx");
        // A text matching no place shows noResultsText and hides the list.
        waitUntil(() -> search.noResultsText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.search_anywhere_list).getVisibility());
        // Clearing the text offers "Anywhere" again.
        text.setText("");
        // No wait is needed here, because clearing the text switches the views at once.
        assertEquals(View.GONE, search.noResultsText.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_anywhere_anywhere).getVisibility());
    }
}
