/*
 * Checks that the map opened from an Explore result list gets the same listings, in the same
 * order, as that list showed. Each test fills rvSearchList inside HomeActivity, either from the
 * first search card or from a section's show-all button, and reads the room names. It then taps
 * the map button and waits until MapActivity's models map to those names, and checks the pager
 * against them.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jatra.users.R;
import com.telvovel.trioangle.model.explore.ExploreDataModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapActivityTest extends ExploreTabTest {

    /**
     * Keeps the models' order, so comparing with the on-screen names checks order as well as
     * content.
     */
    private static List<String> names(List<ExploreDataModel> models) {
        List<String> out = new ArrayList<>();
        for (ExploreDataModel m : models) out.add(m.getRoomName());
        return out;
    }

    @Test
    public void mapOfTheExploreSearchPagesThroughItsListings() {
        HomeActivity home = openExplore();
        tap(((RecyclerView) home.findViewById(R.id.rvExploreList)).getChildAt(0));
        View list = home.findViewById(R.id.rvSearchList);
        // The list fills asynchronously, so names taken before any row is bound would leave shown
        // empty. The later wait could then never succeed.
        waitUntil(() -> !textsOf(list, R.id.tv_room_name).isEmpty());
        List<String> shown = textsOf(list, R.id.tv_room_name);

        tap(home.findViewById(R.id.tv_fab));
        MapActivity map = follow(home, MapActivity.class);
        settle();
        // The null check is needed because models is read before the screen may have set it, and
        // names would throw on null.
        waitUntil(() -> map.models != null && shown.equals(names(map.models)));
        ViewPager pager = map.findViewById(R.id.map_pager);
        assertEquals(shown.size(), pager.getAdapter().getCount());
        // Only the first card is compared, since the pager keeps neighbouring pages whose names
        // textsOf also returns.
        assertEquals(Arrays.asList(shown.get(0)), textsOf(pager, R.id.map_room_name).subList(0, 1));
        pager.setCurrentItem(1);
        settle();
        // After settle, selected follows the pager's current page index.
        assertEquals(1, map.selected);
        System.out.println("map cards: " + textsOf(pager, R.id.map_room_name) + " markers " + map.markers.size());
    }

    @Test
    public void mapOfAShowAllSectionHasThatSectionsListings() {
        HomeActivity home = openExplore();
        // Child 1 is the second section row; its show-all button fills rvSearchList with that
        // section's listings.
        RecyclerView sections = home.findViewById(R.id.rvDetailList);
        // "City breaks": show all (request 131).
        tap(sections.getChildAt(1).findViewById(R.id.btnShowAll));
        View list = home.findViewById(R.id.rvSearchList);
        waitUntil(() -> !textsOf(list, R.id.tv_room_name).isEmpty());
        System.out.println("show all: " + textsOf(list, R.id.tv_room_name));

        tap(home.findViewById(R.id.tv_fab));
        MapActivity map = follow(home, MapActivity.class);
        settle();
        waitUntil(() -> map.models != null && Arrays.asList("Machiya with moss garden", "Sunny loft by the Tagus", "Azulejo house in Alfama", "Porto riverside flat")
                .equals(names(map.models)));
        assertEquals("Machiya with moss garden", textsOf(map.findViewById(R.id.map_pager), R.id.map_room_name).get(0));
    }
}
