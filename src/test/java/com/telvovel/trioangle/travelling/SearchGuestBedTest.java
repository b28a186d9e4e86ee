/*
 * Checks the guest picker. Its plus and minus buttons change adults, children and infants, and
 * save writes the counts to preferences and returns to HomeActivity. Its feed then lists only
 * rooms that take the total. The stored total counts adults and children but not infants.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jatra.users.R;

import org.junit.Test;

import java.util.Arrays;

public class SearchGuestBedTest extends ExploreTabTest {

    @Test
    public void chosenGuestsAreStoredShownAndOnlyRoomsForThemListed() {
        HomeActivity home = openExplore();
        tap(home.findViewById(R.id.tv_guest));
        Search_Guest_Bed guests = follow(home, Search_Guest_Bed.class);

        // 3 adults, 2 children, 1 infant: 5 guests (infants are not counted).
        tap(guests.findViewById(R.id.guestplus));
        // Adults start at 1 and children and infants at 0. Two taps on each of the first two plus
        // buttons give 3 and 2, and one infant tap gives 1.
        tap(guests.findViewById(R.id.guestplus));
        tap(guests.findViewById(R.id.childplus));
        tap(guests.findViewById(R.id.childplus));
        tap(guests.findViewById(R.id.infantplus));
        // guesttext shows adults only, not the total.
        assertEquals("3", ((TextView) guests.findViewById(R.id.guesttext)).getText().toString());
        tap(guests.findViewById(R.id.guestbed_save));
        assertEquals("3", prefs().getString("adultguest", null));
        assertEquals("2", prefs().getString("childguest", null));
        assertEquals("1", prefs().getString("infantguest", null));
        // 3 adults plus 2 children gives 5; the infant is left out.
        assertEquals("5", prefs().getString("searchguest", null));

        HomeActivity again = follow(guests, HomeActivity.class);
        waitForFeed(again);
        assertEquals("5 Guests", ((TextView) again.findViewById(R.id.tv_guest)).getText().toString());
        // Only the Alfama house (6) and the Comporta villa (8) take five guests.
        assertEquals(Arrays.asList("Villa with pool in Comporta", "Azulejo house in Alfama", "Villa with pool in Comporta"),
                textsOf(again.findViewById(R.id.rvDetailList), R.id.tv_item_name));
    }

    @Test
    public void adultsStayAtLeastOneAndChildrenAndInfantsAtZero() {
        Intent intent = new Intent(context(), Search_Guest_Bed.class).putExtra("search", "1").putExtra("guestcounts", "16");
        Search_Guest_Bed guests = start(Search_Guest_Bed.class, intent);
        tap(guests.findViewById(R.id.guestminus));
        tap(guests.findViewById(R.id.childminus));
        tap(guests.findViewById(R.id.infantminus));
        // One minus tap on each leaves adults at 1 and children and infants at 0, so the counts
        // stop there.
        assertEquals("1", ((TextView) guests.findViewById(R.id.guesttext)).getText().toString());
        assertEquals("0", ((TextView) guests.findViewById(R.id.childtxt)).getText().toString());
        assertEquals("0", ((TextView) guests.findViewById(R.id.infanttxt)).getText().toString());
        tap(guests.findViewById(R.id.guestbed_save));
        assertEquals("1", prefs().getString("searchguest", null));
    }
}
