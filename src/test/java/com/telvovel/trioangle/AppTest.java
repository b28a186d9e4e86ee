package com.telvovel.trioangle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.ApiStandIn;

/**
 * Base of the app's tests: the API stand-in runs on this machine (R.string.baseurl points at it),
 * Robolectric creates AppController from the manifest, and screens are driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // Retrofit picks its platform once, by the VM name: as on a device, its answers are then
        // delivered on the main looper instead of OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    protected ApiStandIn api;

    @Before
    public void startApi() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag that a posted task turns on again; a new
        // process starts with it on.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Constants.defaultLanguage = "en";
        // material's Snackbar queue is static too: a new process starts with none showing.
        SignInScreen.noSnackbarQueued();
        // So is LocalBroadcastManager: a new process has no receivers of earlier screens to answer a push.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // As Android does at process start, the init providers of the merged manifest run.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.jatra.users.FacebookInitProvider");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.jatra.users.firebaseinitprovider");
        // The stand-in listens where the app's setting (R.string.baseurl) points.
        api = ApiStandIn.start(Uri.parse(context().getString(R.string.baseurl)).getPort());
    }

    @After
    public void stopApi() {
        controllers.clear();
        // Answers still on their way, and refusals of calls made as the stand-in stops, reach
        // this test's screens here instead of the next test's looper.
        drain();
        api.stop();
        drain();
    }

    private static void drain() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers arrive from the stand-in). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view and lets the looper run, as between two taps of a user. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending calls finish: runs the looper for 0.6 s of real and app time. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The controller of each screen started, to take it back to the front. */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen comes back to the front, as when a screen it opened finishes. */
    protected static void returnTo(Activity screen) {
        controllers.get(screen).pause().resume();
    }

    /** The next screen the given one starts (the system's permission prompts passed over), created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        try {
            waitUntil(() -> {
                Intent peek = shadowOf(from).peekNextStartedActivity();
                if (peek != null && peek.getComponent() == null) shadowOf(from).getNextStartedActivity();
                return peek != null && peek.getComponent() != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no activity started");
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return start(type, next);
    }

    /** The launcher as a host the stand-in knows, in hosting mode: the host home. */
    protected HostHome hostHome(String email) {
        signIn(email);
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 1).apply();
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        return follow(splash, HostHome.class);
    }

    /** The checklist of tomas's listing 101, from its row in the host's listings tab. */
    protected RoomDetailActivity openListing() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        ((RecyclerView) host.findViewById(R.id.listing_room_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        RoomDetailActivity room = follow(host, RoomDetailActivity.class);
        waitUntil(() -> room.findViewById(R.id.lyshome_describe).isShown());
        return room;
    }

    /** Signs the stored user in as the app does after a login: token and user in "treer". */
    protected JsonObject signIn(String email) {
        JsonObject user = api.store().userByEmail(email);
        String token = api.store().issueToken(user);
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("access_token", token)
                .putString("userid", String.valueOf(user.get("id").getAsInt()))
                .apply();
        return user;
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
