package com.telvovel.trioangle.liststep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The address step of a listing, where the GPS button finds the device location. */
public class AddressFragmentTest extends AppTest {

    /** Without location permission, the GPS button asks for fine and coarse location. */
    @Test
    public void gpsButtonAsksForLocationPermission() {
        StepActivity step = openAddressPage().get();

        click(step, R.id.setaddress_gps_image);

        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(step).getLastRequestedPermission().requestedPermissions);
        assertEquals(300, shadowOf(step).getLastRequestedPermission().requestCode);
    }

    /**
     * With permission but no fix yet, the GPS button listens to the network and GPS providers and
     * offers the location settings; once the user leaves the step, nothing listens any more.
     */
    @Test
    public void locationUpdatesEndWhenTheStepCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<StepActivity> controller = openAddressPage();
        StepActivity step = controller.get();

        click(step, R.id.setaddress_gps_image);
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(texts(settings.getWindow().getDecorView()).contains("Enable Location Provider! Go to settings menu?"));
        settings.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        click(step, R.id.setAddress_back);
        assertTrue(step.isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("listeners left", 0, locations.getLocationUpdateListeners().size());
        assertTrue(locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /**
     * The listing's checklist from its row in the listings tab, then its address page: no row of
     * the checklist opens that page, so the checklist's own openActivity builds the intent, as it
     * does for the other pages.
     */
    private ActivityController<StepActivity> openAddressPage() {
        RoomDetailActivity room = openListing();
        room.openActivity(3, "SetRoomAddress");
        ActivityController<StepActivity> controller =
                Robolectric.buildActivity(StepActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().findViewById(R.id.setaddress_gps_image).isShown());
        return controller;
    }
}
