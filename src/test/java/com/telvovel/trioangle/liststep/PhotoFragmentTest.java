/*
 * Drives the photo step of listing 101 under Robolectric. openPhotoPage grants the media
 * permissions, opens the listing's detail screen, taps its add-photo row and returns the
 * StepActivity that row starts. The first test sends a generated JPEG through the gallery chooser
 * and then the cropper, handing each result back to the step with receiveResult. It checks both
 * the stored photo list and the grid, then deletes the first photo in delete mode. The second test
 * shows that delete with nothing checked only hides the delete button and makes no removal call.
 */
package com.telvovel.trioangle.liststep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.profile.Pictures;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Photos of a single listing, from its row in the listings tab. */
public class PhotoFragmentTest extends AppTest {

    /**
     * A picture picked from the gallery is cropped and uploaded to the listing (not to a sub-room);
     * then, in delete mode, one photo is removed from it.
     */
    @Test
    public void galleryPhotoIsUploadedThenRemoved() throws Exception {
        StepActivity step = openPhotoPage();
        GridView grid = step.findViewById(R.id.gridGallery);
        // The listing's three photos are shown.
        waitUntil(() -> grid.getAdapter().getCount() == 3);

        // The gallery button starts a chooser for a result. The content-picking intent is wrapped
        // inside the chooser's EXTRA_INTENT, so the action is checked on that inner intent.
        step.findViewById(R.id.addphoto_galary).performClick();
        Intent chooser = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A real JPEG is written into the app's cache directory so that a file Uri can be returned
        // as the chooser's data; the colour has no meaning.
        File picked = new File(context().getCacheDir(), "picked.jpg");
        Pictures.write(picked, Color.rgb(200, 60, 30));
        shadowOf(step).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The page sends the copy to the cropper, whose result comes back to the step.
        ShadowActivity.IntentForResult crop = shadowOf(step).getNextStartedActivityForResult();
        // The class name proves the picked image went to the cropper first rather than being
        // uploaded as it came.
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built and set up with the very intent the step sent. Its own result code
        // and intent are then returned to the step, as if it had finished.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(step).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The stored list goes from 3 to 4 before the grid is checked. Waiting on both keeps the
        // count assertions from racing the refresh.
        waitUntil(() -> photos().size() == 4);
        waitUntil(() -> grid.getAdapter().getCount() == 4);
        // The counter label is the count, a space and the photos string, for example "4 Photos" if
        // that string reads "Photos".
        assertEquals("4 " + step.getString(R.string.photos), ((TextView) step.findViewById(R.id.addphoto)).getText().toString());

        // Long press: delete mode; the first photo is checked and deleted.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // Runs what the long press posted. The measure and layout then rebuild the grid's
        // children, so that child 0 is a cell holding room_grid_check.
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.room_grid_check)).setChecked(true);
        step.findViewById(R.id.delete_photo).performClick();
        waitUntil(() -> photos().size() == 3);
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        // With index 0 deleted, the entry that was second now comes first. This shows the checked
        // cell, and only that cell, was removed.
        assertEquals("images/l101_2.png", photos().get(0).getAsString());
    }

    /** Delete with no photo checked sends nothing and leaves delete mode. */
    @Test
    public void deleteWithoutSelectionRemovesNothing() {
        StepActivity step = openPhotoPage();
        GridView grid = step.findViewById(R.id.gridGallery);
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // Long press makes the delete button visible. Clicking it with no checkbox set hides it
        // again.
        assertEquals(View.VISIBLE, step.findViewById(R.id.delete_photo).getVisibility());
        step.findViewById(R.id.delete_photo).performClick();
        assertEquals(View.GONE, step.findViewById(R.id.delete_photo).getVisibility());
        settle();
        // The recorded call names must not include removeUploadedImage, so no removal request was
        // sent.
        assertTrue(api.calls().stream().noneMatch("removeUploadedImage"::equals));
        assertEquals(3, photos().size());
    }

    /**
     * Reads the stored photos of listing 101 afresh on each call, so every assertion sees the
     * state after the latest request.
     */
    private JsonArray photos() {
        return api.store().listing(101).getAsJsonArray("photos");
    }

    private StepActivity openPhotoPage() {
        // The permissions are granted before the page opens, so its permission checks pass without
        // a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        RoomDetailActivity room = openListing();
        // The add-photo row is clicked only once isShown reports it, and all of its parents, as
        // visible.
        waitUntil(() -> room.findViewById(R.id.lyshome_addphoto).isShown());
        room.findViewById(R.id.lyshome_addphoto).performClick();
        StepActivity step = follow(room, StepActivity.class);
        // Idling lets the step finish attaching its page before the test looks up views on it.
        shadowOf(Looper.getMainLooper()).idle();
        return step;
    }
}
