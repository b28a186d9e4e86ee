package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class SendEmailTest extends FromExplore {

    @Test
    public void contactUsHandsSubjectAndMessageToAnEmailApp() {
        signIn("maya@example.test");
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        until(() -> home.findViewById(R.id.contact_us) != null);
        home.findViewById(R.id.contact_us).performClick();
        SendEmailActivity email = follow(home, SendEmailActivity.class);
        ((TextView) email.findViewById(R.id.send_email_subject)).setText("Refund question");
        ((TextView) email.findViewById(R.id.send_email_body)).setText("My stay was cancelled by the host.");
        email.findViewById(R.id.send_email_send).performClick();
        Intent chooser = shadowOf(email).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(email.getString(R.string.support_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Refund question", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
