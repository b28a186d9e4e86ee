/*
 * Opens the Porto riverside flat room page once and follows four of its links in turn:
 * cancellation policy, all amenities, additional prices and read more. Each link starts another
 * activity from the same room, which follow picks up. The first three screens must each show one
 * expected text; the about page is only printed.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertTrue;

import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class RoomInfoPagesTest extends FromExplore {

    @Test
    public void policyAmenitiesAndPricesOpenFromTheRoomPage() {
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.room_details_cancelpolicy).performClick();
        CancellationPolicyActivity policy = follow(room, CancellationPolicyActivity.class);
        assertTrue(texts(policy.getWindow().getDecorView()).contains("Flexible"));

        room.findViewById(R.id.llt_showall).performClick();
        AmenitiesActivity amenities = follow(room, AmenitiesActivity.class);
        // settle lets the amenities list lay out its rows before their texts are read.
        settle();
        List<String> names = texts(amenities.getWindow().getDecorView());
        System.out.println("== amenities: " + String.join(" | ", names));
        assertTrue(names.toString(), names.contains("Washer"));

        room.findViewById(R.id.room_details_additionalprice).performClick();
        AdditionalPriceActivity prices = follow(room, AdditionalPriceActivity.class);
        List<String> shown = texts(prices.getWindow().getDecorView());
        System.out.println("== additional prices: " + String.join(" | ", shown));
        // Any text containing 30 passes, so the amount's formatting does not matter.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("30")));

        room.findViewById(R.id.about_readmore).performClick();
        RoomAboutList about = follow(room, RoomAboutList.class);
        System.out.println("== about: " + String.join(" | ", texts(about.getWindow().getDecorView())));
    }
}
