package com.telvovel.trioangle.travelling;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The room area's start: launcher, HomeActivity's Explore tab, then a tap on a listing card. */
public abstract class FromExplore extends AppTest {

    /**
     * The room page's photo stories restart without end; frames then come only as the test's
     * clock moves (settle), as on a device, instead of within every idle of the looper.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the app from the launcher and taps the first feed card named {@code name}. */
    public static Room_details openRoom(String name) {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        until(() -> card(home.getWindow().getDecorView(), name) != null);
        card(home.getWindow().getDecorView(), name).performClick();
        Room_details room = follow(home, Room_details.class);
        until(() -> texts(room.getWindow().getDecorView()).contains(name));
        return room;
    }

    /**
     * The booking screen's button as the guest uses it: the first tap opens the payment choice,
     * where the guest takes the first country and the option {@code optionId}; the next tap sends.
     */
    protected static void sendWithPayment(RequestActivity request, int optionId) {
        request.requestButton.performClick();
        PaymentCountryList countries = follow(request, PaymentCountryList.class);
        until(() -> countries.countryList.findViewHolderForAdapterPosition(1) != null);
        countries.countryList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.countryname).performClick();
        countries.nextButton.performClick();
        PaymentSelect select = follow(countries, PaymentSelect.class);
        select.findViewById(optionId).performClick();
        select.nextButton.performClick();
        request.requestButton.performClick();
    }

    /** Runs the looper, moving the clock by frames, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The clickable card (or row) around the text {@code name}. */
    public static View card(View view, String name) {
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = card(g.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
