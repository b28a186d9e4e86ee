/*
 * Starts the app as a user would, through SplashActivity and its delay into HomeActivity, then
 * selects each bottom tab in turn. After each screen settles, show prints the window's texts and
 * draws its decor view into a PNG in target/screens. NATIVE graphics mode and a fixed 360x640dp
 * xhdpi screen give the drawings real pixels and a stable size.
 */
package com.telvovel.trioangle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app as a user starts it: the API stand-in, then AppController and the launcher; each screen
 * it opens is saved to target/screens/ and its texts are printed. README: the run command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunAppTest extends AppTest {

    @Test
    public void startTheApp() throws IOException {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        show("home-explore", home);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        int[] ids = {R.id.save, R.id.trip, R.id.inbox, R.id.profile};
        String[] names = {"saved", "trips", "inbox", "profile"};
        // ids and names are kept in step, so each PNG is named after the tab it shows.
        for (int i = 0; i < ids.length; i++) {
            // HomeActivity takes no second tap within 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            tabs.setSelectedItemId(ids[i]);
            settle();
            show("home-" + names[i], home);
        }
    }

    static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + String.join(" | ", texts(root)));
        File dir = new File("target/screens");
        // mkdirs returns false once the folder exists, which is harmless here.
        dir.mkdirs();
        // A view that is not laid out has width or height 0, and createBitmap rejects a zero size,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws. PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
