package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class ProfilePageActivityTest extends SignedIn {

    @Test
    public void aHostsPageShowsWhatTheStandInHolds() {
        signIn("maya@example.test");
        // as a room page opens its host's profile
        Intent intent = new Intent(context(), ProfilePageActivity.class);
        intent.putExtra("otheruserid", "2");
        intent.putExtra("isFrom", 1);
        ProfilePageActivity page = start(ProfilePageActivity.class, intent);
        waitUntil(() -> page.profilemain_username.getText().length() > 0);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Tomas Reyes"));
        assertTrue(shown.contains("Lisbon, Portugal"));
        assertTrue(shown.contains("Host in Lisbon and Porto since 2019."));
        assertEquals(View.GONE, page.profilemain_edit.getVisibility());
    }

    @Test
    public void anUnknownUserShowsTheErrorPage() {
        signIn("maya@example.test");
        Intent intent = new Intent(context(), ProfilePageActivity.class);
        intent.putExtra("otheruserid", "999");
        ProfilePageActivity page = start(ProfilePageActivity.class, intent);
        waitUntil(() -> page.rlt_oh_no.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rlt_layout).getVisibility());
    }
}
