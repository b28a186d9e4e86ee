/*
 * Drives the ID-document upload screen end to end. openUpload grants the camera and storage
 * permissions, then goes from the Profile tab through trust verification to DocumentUpload.
 * takeAnIdPhoto answers the camera Intent with a written picture and waits until the screen has
 * built its upload body. The tests then submit, delete, reopen the screen or submit with no
 * picture. Each one checks the toasts, the screen texts and the nid_documents rows in the store
 * behind api.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.profile.Pictures;
import com.telvovel.trioangle.profile.SignedIn;
import com.telvovel.trioangle.profile.TrustVerification;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DocumentUploadTest extends SignedIn {

    private DocumentUpload openUpload() {
        // Permissions are granted on the application before any screen starts. The media-images
        // permission is passed by its string name.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        HomeActivity home = openProfileTab("maya@example.test");
        click(home.findViewById(R.id.trust_verification));
        TrustVerification trust = follow(home, TrustVerification.class);
        // Waits until the document row is shown before clicking it, instead of assuming the row is
        // visible as soon as the screen starts.
        waitUntil(() -> trust.documentLayout.isShown());
        click(trust.documentLayout);
        return follow(trust, DocumentUpload.class);
    }

    /** The user picks the camera, takes an ID photo and the screen prepares its upload part. */
    private static void takeAnIdPhoto(DocumentUpload upload) throws Exception {
        click(upload.RL_uplosd);
        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the source dialog is taken as the camera choice, and the next lines confirm
        // this by the Intent's action.
        shadowOf(source).clickOnItem(0);
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written into the file the screen gave to the camera before the result is
        // delivered, so the image already exists when the screen handles RESULT_OK.
        Pictures.write(upload.cameraFile, Pictures.ID_CARD);
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // requestBody becomes non-null once the screen has turned the photo into its upload part.
        // Only then is the photo ready to submit.
        waitUntil(() -> upload.requestBody != null);
    }

    @Test
    public void uploadAnIdPhotoFromTheCameraThenDeleteIt() throws Exception {
        DocumentUpload upload = openUpload();
        takeAnIdPhoto(upload);

        click(upload.findViewById(R.id.payout_submit));
        waitUntil(() -> "Document uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        int userId = api.store().userByEmail("maya@example.test").get("id").getAsInt();
        // Rows are matched on user_id, so rows that belong to other users in the store are not
        // counted.
        List<JsonObject> documents = api.store().where("nid_documents", n -> n.get("user_id").getAsInt() == userId);
        assertEquals(1, documents.size());
        assertEquals("Pending", documents.get(0).get("status").getAsString());
        // After the upload succeeds, the upload tab shows the tapchange text in place of
        // tapupload.
        assertTrue(texts(upload.tab_upload).contains(upload.getString(R.string.tapchange)));

        click(upload.findViewById(R.id.img_delete_lay));
        settle();
        // The confirmation dialog is looked up by the empty tag it was shown with.
        CustomDialog confirm = (CustomDialog) upload.getSupportFragmentManager().findFragmentByTag("");
        click(confirm.allowButton);
        waitUntil(() -> "Document deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.store().where("nid_documents", n -> n.get("user_id").getAsInt() == userId).isEmpty());
        // After the delete the row is gone and the tab offers tapupload again.
        assertTrue(texts(upload.tab_upload).contains(upload.getString(R.string.tapupload)));
    }

    @Test
    public void aPhotoTakenBeforeTheScreenWasOpenedAgainIsUploadedOnSubmit() throws Exception {
        DocumentUpload first = openUpload();
        takeAnIdPhoto(first);
        // The first screen takes the photo and is finished without submitting. The second screen
        // is opened fresh and submits, which proves the photo outlives the screen that took it.
        first.finish();

        DocumentUpload upload = openUpload();
        click(upload.findViewById(R.id.payout_submit));
        waitUntil(() -> "Document uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        int userId = api.store().userByEmail("maya@example.test").get("id").getAsInt();
        assertEquals(1, api.store().where("nid_documents", n -> n.get("user_id").getAsInt() == userId).size());
    }

    @Test
    public void submitWithoutAPictureAsksForOne() {
        DocumentUpload upload = openUpload();
        click(upload.findViewById(R.id.payout_submit));
        settle();
        // The prompt is searched among all texts of the window rather than in a toast. The next
        // line checks that no nid_documents row was created for any user.
        waitUntil(() -> texts(upload.getWindow().getDecorView()).contains(upload.getString(R.string.please_reselect_image)));
        assertTrue(api.store().all("nid_documents").isEmpty());
    }
}
