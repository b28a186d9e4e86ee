/*
 * Edits the signed-in user's profile, using shared preferences as the working copy of each field.
 * onCreate copies the last fetched profile JSON into per-field keys and then folds in a phone
 * number just verified elsewhere. onResume reads those keys back into the fields and rows each
 * time the screen returns, so values written under them while it was away appear. setProfileValue
 * is the one place that updates a field, its row and, when asked, its key. A photo comes from
 * camera or gallery after a permission check and is sent as a compressed request body; the reply
 * to request 104 either refreshes stored details and closes the screen or shows a message.
 */
package com.telvovel.trioangle.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ImageListener;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.profile.ProfileModel;
import com.telvovel.trioangle.model.profile.UserDetailsModel;
import com.telvovel.trioangle.profile.edit.GenreConverter;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Edit-profile screen. The rows open the single-field editors (which store their values under the
 * same preference keys), the gender picker, the date picker and the phone OTP screen; the views
 * and handlers are wired by EditProfileActivity_ViewBinding. Save sends the stored values
 * (editProfileWithoutImage, request 104) or, with a newly picked photo, the compressed photo
 * together with the values (editProfile, request 104).
 */
public class EditProfileActivity extends BaseActivity implements ServiceListener, ImageListener,
        GenreConverter.onSuccessGenreChangelistner {

    /**
     * Request codes: camera and gallery results return through onActivityResult, the permission
     * request through onRequestPermissionsResult.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 3;
    public static final int REQUEST_PERMISSIONS = 123;

    /**
     * These views must be bound before onResume runs, since it writes to every row.
     */
    public ImageView editprofile_img;
    public ImageView editprofile_back;
    public ImageView gender_img;
    public ImageView dob_img;
    public ImageView email_img;
    public ImageView phone_img;
    public ImageView location_img;
    public ImageView school_img;
    public ImageView work_img;
    public TextView dob_txt;
    public TextView gender_txt;
    public TextView email_txt;
    public TextView phone_txt;
    public TextView location_txt;
    public TextView school_txt;
    public TextView work_txt;
    public TextView editprofile_username;
    public TextView editprofile_aboutme;

    public DatePickerDialog datePickerDialog;
    public LocalSharedPreferences sessionManager;
    public CommonMethods commonMethods;
    public ApiService apiService;
    public Gson gson;
    public Dialog_loading progressDialog;
    public boolean isInternetAvailable;

    /**
     * Working values shown on screen and sent by getProfileParams; setProfileValue keeps each one
     * in step with its row.
     */
    public String firstName;
    public String lastName;
    public String location;
    public String profilePicture;
    public String aboutMe;
    public String dob;
    public String school;
    public String genderName;
    public String email;
    public String phone;
    public String work;
    public String genderValue = "";
    /**
     * Empty means no new photo is pending; onResume then loads the stored picture, while a
     * non-empty path keeps the picked photo on screen.
     */
    public String imagePath = "";
    public String accessToken;
    /**
     * File the camera writes into; onActivityResult takes its path after REQUEST_CAMERA.
     */
    public File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        gson = appComponent.gson();
        commonMethods = new CommonMethods();
        sessionManager = new LocalSharedPreferences(this);
        // Binding comes after setContentView, so the views it looks up exist.
        ButterKnife.bind(this, getWindow().getDecorView());
        accessToken = sessionManager.getPreferences().getString("access_token", null);

        progressDialog = new Dialog_loading(this);
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Runs before the phone merge below, so a freshly verified number overrides the phone
        // copied from the profile.
        storeUserDetails();
        // a number just verified on the OTP screen replaces the stored one
        String verifiedNumber = sessionManager.getPreferences().getString("MOB", null);
        // Code "44" with number "12345" is stored as "+44 12345"; MOB is then emptied so the merge
        // happens only once.
        if (!TextUtils.isEmpty(verifiedNumber)) {
            String code = sessionManager.getPreferences().getString("MOCODE", "");
            sessionManager.getPreferences().edit().putString("phone", "+" + code + " " + verifiedNumber)
                    .putString("MOB", "").apply();
        }
    }

    /** Copies the profile last fetched (pref "userdetails") into the keys the editors use. */
    public void storeUserDetails() {
        String json = sessionManager.getPreferences().getString("userdetails", null);
        // With no saved profile JSON the editor keys keep whatever they held.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Gson can yield null when the JSON holds no object, so the result is checked before use.
        UserDetailsModel details = gson.fromJson(json, UserDetailsModel.class);
        if (details == null) {
            return;
        }
        // Every editor key is overwritten here, so values stored earlier but not saved to the
        // server are replaced each time the screen is created.
        sessionManager.getPreferences().edit()
                .putString("firstname", details.getFirstName())
                .putString("lastname", details.getLastName())
                .putString("aboutme", details.getAboutMe())
                .putString("DOB", details.getDob())
                .putString("email", details.getEmail())
                .putString("locaiton", details.getUserLocation())
                .putString("school", details.getSchool())
                .putString("work", details.getWork())
                .putString("GenreName", details.getGender())
                .putString("profilepicture", details.getLargeImageUrl())
                .putString("phone", firstPhone(details.getPhoneNumber()))
                .apply();
    }

    /**
     * Takes the first phone entry: a map, as Gson builds for a JSON object, gives its
     * "phone_number" value, anything else its string form; a null or empty list, or a null first
     * entry, gives "".
     */
    private String firstPhone(ArrayList<Object> numbers) {
        if (numbers == null || numbers.isEmpty() || numbers.get(0) == null) {
            return "";
        }
        Object first = numbers.get(0);
        if (first instanceof java.util.Map) {
            Object number = ((java.util.Map<?, ?>) first).get("phone_number");
            return number == null ? "" : String.valueOf(number);
        }
        return String.valueOf(first);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both name parts are read into the fields before the calls below, so the "fname" call
        // already shows the full name.
        firstName = sessionManager.getPreferences().getString("firstname", "");
        lastName = sessionManager.getPreferences().getString("lastname", "");
        // store is false here: values only come from the keys, so nothing is written back.
        setProfileValue(false, firstName, "fname");
        setProfileValue(false, lastName, "lname");
        setProfileValue(false, sessionManager.getPreferences().getString("aboutme", ""), "about");
        setProfileValue(false, sessionManager.getPreferences().getString("DOB", ""), "dob");
        setProfileValue(false, sessionManager.getPreferences().getString("email", ""), "email");
        setProfileValue(false, sessionManager.getPreferences().getString("phone", ""), "phone");
        setProfileValue(false, sessionManager.getPreferences().getString("locaiton", ""), "location");
        setProfileValue(false, sessionManager.getPreferences().getString("school", ""), "school");
        setProfileValue(false, sessionManager.getPreferences().getString("work", ""), "work");
        setProfileValue(false, sessionManager.getPreferences().getString("GenreName", ""), "gender");
        // A picked photo is shown by onActivityResult before onResume runs; skipping the stored
        // URL here keeps that photo from being replaced.
        if (TextUtils.isEmpty(imagePath)) {
            profilePicture = sessionManager.getPreferences().getString("profilepicture", null);
            if (!TextUtils.isEmpty(profilePicture)) {
                Glide.with(getApplicationContext()).load(profilePicture).into(editprofile_img);
            }
        }
    }

    /**
     * Shows one value on its row ("fname", "lname", "about", "dob", "email", "phone",
     * "location", "school", "work", "gender"); with store set, the value is kept too.
     */
    public void setProfileValue(boolean store, String value, String key) {
        // Null becomes "" so fields and rows never hold null.
        if (value == null) {
            value = "";
        }
        // An unknown key falls to default and changes nothing.
        switch (key) {
            case "fname":
                firstName = value;
                if (store) sessionManager.getPreferences().edit().putString("firstname", value).apply();
                // First and last name are joined by a space and trimmed, so "Ana" with an empty
                // last name shows "Ana".
                editprofile_username.setText((firstName + " " + (lastName == null ? "" : lastName)).trim());
                break;
            case "lname":
                lastName = value;
                if (store) sessionManager.getPreferences().edit().putString("lastname", value).apply();
                editprofile_username.setText(((firstName == null ? "" : firstName) + " " + lastName).trim());
                break;
            case "about":
                aboutMe = value;
                if (store) sessionManager.getPreferences().edit().putString("aboutme", value).apply();
                editprofile_aboutme.setText(value);
                break;
            case "dob":
                dob = value;
                if (store) sessionManager.getPreferences().edit().putString("DOB", value).apply();
                showRow(dob_txt, dob_img, value);
                break;
            case "email":
                email = value;
                if (store) sessionManager.getPreferences().edit().putString("email", value).apply();
                showRow(email_txt, email_img, value);
                break;
            case "phone":
                phone = value;
                if (store) sessionManager.getPreferences().edit().putString("phone", value).apply();
                showRow(phone_txt, phone_img, value);
                break;
            case "location":
                location = value;
                // This key must match the one read in onResume and written in storeUserDetails.
                if (store) sessionManager.getPreferences().edit().putString("locaiton", value).apply();
                showRow(location_txt, location_img, value);
                break;
            case "school":
                school = value;
                if (store) sessionManager.getPreferences().edit().putString("school", value).apply();
                showRow(school_txt, school_img, value);
                break;
            case "work":
                work = value;
                if (store) sessionManager.getPreferences().edit().putString("work", value).apply();
                showRow(work_txt, work_img, value);
                break;
            case "gender":
                genderName = value;
                if (store) sessionManager.getPreferences().edit().putString("GenreName", value).apply();
                showRow(gender_txt, gender_img, value);
                break;
            default:
                break;
        }
    }

    /** A filled row shows its text; an empty one shows its "add" icon. */
    private void showRow(TextView text, ImageView icon, String value) {
        text.setText(value);
        text.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        icon.setVisibility(TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
    }

    /** Values sent with the save (and with the photo upload). */
    public HashMap<String, String> getProfileParams() {
        // A field never set is sent as an empty string rather than left out of the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", firstName == null ? "" : firstName);
        params.put("last_name", lastName == null ? "" : lastName);
        params.put("dob", dob == null ? "" : dob);
        params.put("email", email == null ? "" : email);
        params.put("user_location", location == null ? "" : location);
        params.put("about_me", aboutMe == null ? "" : aboutMe);
        params.put("school", school == null ? "" : school);
        params.put("work", work == null ? "" : work);
        // The value sent is genderValue, not genderName shown on the row.
        params.put("gender", genderValue == null ? "" : genderValue);
        params.put("phone", phone == null ? "" : phone);
        return params;
    }

    @Override
    public void onGenreChanged(String selectedGenre) {
        // A picked gender is shown and stored at once under "GenreName".
        setProfileValue(true, selectedGenre, "gender");
    }

    /** Photo row: asks for camera and storage access, then offers camera or gallery. */
    public void cameraPermission() {
        String[] permissions;
        // Up to Android 12L the storage permissions are asked for; from Android 13
        // READ_MEDIA_IMAGES takes their place.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        } else {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        }
        boolean missing = false;
        boolean rationale = false;
        // Notes whether any permission is missing and whether any missing one should be explained;
        // a single explainable one is enough to show the dialog.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing = true;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        // All granted: go straight to choosing the photo source.
        if (!missing) {
            showPhotoSourceDialog();
        } else if (rationale) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.enable_permissions))
                    .setPositiveButton(getString(R.string.ok), new PermissionRequestListener(this))
                    .show();
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // One denied permission ends the flow without a message; the user has to tap the photo row
        // again.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        showPhotoSourceDialog();
    }

    public void showPhotoSourceDialog() {
        // Item order matters: position 0 is the camera, 1 the gallery, anything else dismisses.
        final CharSequence[] options = {getString(R.string.camera_), getString(R.string.gallery_), getString(R.string.cancel)};
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_photo))
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file is created before launch so the camera has somewhere to
                            // write, and it is kept in cameraFile for the result.
                            cameraFile = commonMethods.createImageFile(EditProfileActivity.this, "profile_");
                            // The authority must match a FileProvider declared for the app, or
                            // getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(EditProfileActivity.this, "com.jatra.users.provider", cameraFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Lets the camera app read and write through the content URI.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(cameraIntent, REQUEST_CAMERA);
                        } else if (which == 1) {
                            // ACTION_GET_CONTENT returns a content URI in data.getData(), which
                            // onActivityResult reads.
                            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                            pick.setType("image/*");
                            startActivityForResult(Intent.createChooser(pick, getString(R.string.gallery_)), REQUEST_GALLERY);
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves imagePath and the shown photo unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            // The camera result carries no image data; the picture is in the file chosen before
            // launch.
            imagePath = cameraFile.getPath();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try {
                // The gallery image is decoded scaled down and written to a local file, whose path
                // becomes imagePath.
                Bitmap bitmap = DocumentUpload.decodeScaledBitmap(data.getData(), this);
                imagePath = commonMethods.saveBitmapToFile(bitmap, this, "profile");
            } catch (java.io.IOException e) {
                e.printStackTrace();
                // A decode or save failure keeps the earlier photo and asks the user to pick
                // again.
                commonMethods.showSnackbar(getString(R.string.please_reselect_image), "", false, 2, dob_img, getResources(), this);
                return;
            }
        } else {
            return;
        }
        // Reached only after a new image was taken or picked.
        Glide.with(getApplicationContext()).load(imagePath).into(editprofile_img);
    }

    /** The compressed photo, sent with the profile values. */
    @Override
    public void onImageCompress(String filePath, RequestBody requestBody) {
        // A null body means there is nothing to send; the progress dialog is closed here because
        // no request callback will close it.
        if (requestBody == null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            commonMethods.showSnackbar(getString(R.string.please_reselect_image), "", false, 2, dob_img, getResources(), this);
            return;
        }
        // Tagged 104 so onSuccess recognises the reply.
        apiService.editProfile(requestBody).enqueue(new RequestCallback(104, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // Only request 104 is handled; any other reply just closes the progress dialog.
        if (jsonResp.getRequestCode() != 104) {
            return;
        }
        if (jsonResp.isSuccess()) {
            // The returned profile replaces the saved "userdetails" JSON, which storeUserDetails
            // copies into the editor keys the next time the screen is created.
            ProfileModel profileModel = gson.fromJson(jsonResp.getStrResponse(), ProfileModel.class);
            if (profileModel != null && profileModel.getUserDetails() != null) {
                UserDetailsModel details = profileModel.getUserDetails();
                sessionManager.getPreferences().edit()
                        .putString("userdetails", gson.toJson(details))
                        .putString("dob", details.getDob())
                        .putString("username", details.getFirstName())
                        .putString("profilepicture", details.getLargeImageUrl())
                        .apply();
            }
            // The picked photo is no longer pending once the server has accepted it.
            imagePath = "";
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                Toast.makeText(this, jsonResp.getStatusMsg(), Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            // An unsuccessful reply is shown the same way as a failed request.
            onFailure(jsonResp, data);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        String message = jsonResp.getStatusMsg();
        // Falls back to the generic server-error text when the reply carries no message.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.internal_server_error);
        }
        commonMethods.showSnackbar(message, "", false, 2, dob_img, getResources(), this);
    }
}
