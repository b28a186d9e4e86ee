/*
 * Walks the edit profile screen reached from the profile tab. Name and about-me are each edited in
 * their own activity, which finishes on save. Gender comes from an alert list and the birth date
 * from a DatePickerDialog. For the picture, the camera is chosen, and the test writes a JPEG into
 * the activity's cameraFile before returning RESULT_OK. Saving finishes the screen; the test then
 * checks the stored user fields and goes back home to see the new name. The second test shows that
 * a blank name keeps EditName open with an error text.
 */
package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.profile.edit.EditAboutme;
import com.telvovel.trioangle.profile.edit.EditName;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class EditProfileActivityTest extends SignedIn {

    @Test
    public void editNameAboutGenderBirthDateAndPictureThenTheTabShowsThem() throws Exception {
        // The camera and media permissions are granted first, so choosing the camera goes straight
        // to the capture intent.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = openProfileTab("ravi@example.test");
        click(home.findViewById(R.id.view_edit));
        EditProfileActivity edit = follow(home, EditProfileActivity.class);
        assertTrue(texts(edit.editprofile_username).contains("Ravi Menon"));

        click(edit.findViewById(R.id.editprofile_editusername));
        EditName name = follow(edit, EditName.class);
        name.firstField.setText("Ravindra");
        click(name.saveButton);
        assertTrue(name.isFinishing());
        click(edit.findViewById(R.id.editprofile_editaboutme));
        EditAboutme about = follow(edit, EditAboutme.class);
        about.firstField.setText("Backpacker from Kerala.");
        click(about.saveButton);

        click(edit.findViewById(R.id.editprofile_gender));
        // Item index 1 of the gender list is stored as "Female".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(edit.findViewById(R.id.editprofile_dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March. The screen shows day-month-year
        // without padding ("5-3-1994"), while the store gets "1994-03-05".
        picker.updateDate(1994, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("5-3-1994", edit.dob_txt.getText().toString());

        click(edit.findViewById(R.id.editprofile_camera));
        // Item 0 starts the camera for a result. The test writes the image to edit.cameraFile
        // itself and returns no data intent, the way a camera that wrote to its output target
        // returns.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        Pictures.write(edit.cameraFile, Pictures.ID_CARD);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);

        click(edit.findViewById(R.id.editprofile_save));
        waitUntil(edit::isFinishing);
        JsonObject user = api.store().userByEmail("ravi@example.test");
        assertEquals("Ravindra", user.get("first_name").getAsString());
        assertEquals("Backpacker from Kerala.", user.get("about_me").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("1994-03-05", user.get("dob").getAsString());
        // Only checks that some path was stored, not its value.
        assertNotEquals("", user.get("profile_image").getAsString());

        // backHome pauses and resumes the home controller, so the profile tab reloads and shows
        // the saved name.
        backHome();
        waitUntil(() -> texts(home.findViewById(R.id.user_name)).contains("Ravindra"));
    }

    @Test
    public void anEmptyNameIsNotKept() {
        HomeActivity home = openProfileTab("ravi@example.test");
        click(home.findViewById(R.id.view_edit));
        EditProfileActivity edit = follow(home, EditProfileActivity.class);
        click(edit.findViewById(R.id.editprofile_editusername));
        EditName name = follow(edit, EditName.class);
        // Two spaces count as an empty name, so saving must refuse it.
        name.firstField.setText("  ");
        click(name.saveButton);
        // Settling runs pending work first, so the isFinishing check is not made too early.
        settle();
        assertTrue(!name.isFinishing());
        assertTrue(texts(name.getWindow().getDecorView()).contains(name.getString(R.string.unable_get_details)));
    }
}
