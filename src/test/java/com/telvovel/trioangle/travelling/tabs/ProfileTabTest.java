/*
 * Gives the user a commission rate and ties reservation 501 to agent_id 2, then signs in through
 * openProfileTab. It checks the profile texts and that Help sends a browser intent for the help
 * link. It also checks that the commission screen shows the rate, an amount and a date, and that
 * each of four rows opens its own screen.
 */
package com.telvovel.trioangle.travelling.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jatra.users.R;
import com.telvovel.trioangle.profile.SettingActivity;
import com.telvovel.trioangle.profile.SignedIn;
import com.telvovel.trioangle.profile.TrustVerification;
import com.telvovel.trioangle.profile.WhyHostActivity;
import com.telvovel.trioangle.travelling.AgentProfileCommission;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.SendEmailActivity;

import org.junit.Test;

import java.util.List;

public class ProfileTabTest extends SignedIn {

    @Test
    public void profileTabShowsTheUserAndItsRowsOpenTheirScreens() {
        // Tomas booked reservation 501 as an agent with a 5 % commission
        api.store().userByEmail("tomas@example.test").addProperty("commission_percent", 5);
        api.store().byId("reservations", 501).addProperty("agent_id", 2);
        HomeActivity home = openProfileTab("tomas@example.test");
        View root = home.findViewById(R.id.profile_layout1);
        // The list itself is the failure message, so a failing run prints every text that was
        // found.
        assertTrue(texts(root).toString(), texts(root).contains("Tomas"));
        assertTrue(texts(root).contains("host"));

        click(home.findViewById(R.id.help));
        // getNextStartedActivity also removes the intent from Robolectric's queue, so later checks
        // of started activities do not meet it.
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(home.getString(R.string.helplink), help.getDataString());
        click(home.findViewById(R.id.commission_earning_layout));
        AgentProfileCommission commission = follow(home, AgentProfileCommission.class);
        List<String> earned = texts(commission.getWindow().getDecorView());
        assertTrue(earned.toString(), earned.contains("5 %") && earned.contains("$ 24") && earned.contains("Dec 1, 2026"));

        int[] rows = {R.id.settings, R.id.trust_verification, R.id.whyhost, R.id.contact_us};
        Class<?>[] screens = {SettingActivity.class, TrustVerification.class, WhyHostActivity.class, SendEmailActivity.class};
        // rows[i] must open screens[i], so both arrays have to keep the same length and order.
        for (int i = 0; i < rows.length; i++) {
            click(home.findViewById(rows[i]));
            settle();
            follow(home, (Class) screens[i]);
        }
    }
}
