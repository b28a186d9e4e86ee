/*
 * Keeps a context, an optional activity and the progress dialog it last showed, all set through
 * its own methods. Most names are aliases that forward unchanged to one worker per group: the
 * seven-argument snackbar showMessage, mirror, isNetworkAvailable, createImageFile and saveBitmap.
 * The instance carries state between calls, so hideProgressDialog only closes a dialog that
 * showProgressDialog on the same instance created. hideKeyboard falls back to the activity given
 * to attachActivity when its context argument is not an Activity.
 */
package com.telvovel.trioangle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.jatra.users.R;
import com.telvovel.trioangle.helper.CustomDialog;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: messages, the progress dialog, JSON values, arrow icons, network
 * state and image files. The screens call several of them under more than one name.
 */
public class CommonMethods {

    /**
     * The dialog this instance currently shows, or null; showProgressDialog replaces it and
     * hideProgressDialog clears it.
     */
    public CustomDialog progressDialog;
    /**
     * Set only by attachActivity; hideKeyboard reads the focused view from it when handed a
     * context that is not an Activity.
     */
    public Activity activity;
    /**
     * Set by initialize or attachActivity; the methods below use their own context arguments
     * instead of this field.
     */
    public Context context;

    public CommonMethods() {
    }

    /**
     * Leaves the activity field as it was, so after only this call hideKeyboard has no activity to
     * fall back on.
     */
    public void initialize(Context context) {
        this.context = context;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        // An Activity is also a Context, so one call fills both fields.
        this.context = activity;
    }

    // ---- messages -------------------------------------------------------------------------

    public AlertDialog getAlertDialog(Context context) {
        // The dialog is created but not shown and has no message or buttons yet; showMessage fills
        // them in.
        return new AlertDialog.Builder(context).create();
    }

    public void showMessage(Context context, AlertDialog dialog, String message) {
        // A dialog kept by the caller is reused, so each new message replaces the text in that one
        // dialog instead of opening another; with null a fresh one is built.
        if (dialog == null) dialog = getAlertDialog(context);
        dialog.setMessage(message);
        // The lambda needs an effectively final reference, and dialog may have been reassigned
        // above.
        final AlertDialog shown = dialog;
        // Setting the positive button again on a reused dialog replaces the earlier OK button
        // rather than adding a second one.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), (d, which) -> shown.dismiss());
        dialog.show();
    }

    public void showAlert(Activity activity, AlertDialog dialog, String message) {
        showMessage(activity, dialog, message);
    }

    /**
     * A snackbar with message on the anchor's screen; the action text shows only when showAction
     * is true and then just closes it. type 2 is an error (red), any other a plain message.
     */
    public void showMessage(String message, String actionText, boolean showAction, int type, View anchor, Resources resources, Activity activity) {
        Snackbar snackbar;
        try {
            // Snackbar.make searches upward from the view for a parent to attach to; with a null
            // anchor the activity's content view is the start.
            snackbar = Snackbar.make(anchor != null ? anchor : activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        } catch (IllegalArgumentException noParent) {
            // make throws when it finds no suitable parent above the view, so the text falls back
            // to a toast and no action or colour is applied.
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            return;
        }
        // When showAction is false the actionText argument is never read.
        if (showAction) {
            final Snackbar bar = snackbar;
            snackbar.setAction(actionText, v -> bar.dismiss());
        }
        // Only type 2 picks red; 0, 1 or any other number gives black.
        snackbar.setBackgroundTint(resources.getColor(type == 2 ? R.color.red_text : R.color.black));
        snackbar.show();
    }

    public void showMessage(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackBar(String message, String actionText, boolean showAction, int type, View anchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackBar(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void snackBar(String message, String actionText, boolean showAction, int type, View anchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void snackBar(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackbar(String message, String actionText, boolean showAction, int type, View anchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackbar(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackBarOnView(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void snackBarWithAnchor(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    public void showSnackbarMessage(String message, String actionText, boolean showAction, int type, View anchor, View secondAnchor, Resources resources, Activity activity) {
        showMessage(message, actionText, showAction, type, anchor, resources, activity);
    }

    // ---- progress ------------------------------------------------------------------------

    /**
     * Shows one progress dialog at a time over the given screen; hideProgressDialog closes it.
     */
    public void showProgressDialog(Context context, CustomDialog dialog) {
        // Any other context, such as the application context, shows nothing and also leaves an
        // earlier dialog open, because this return comes before hideProgressDialog.
        if (!(context instanceof FragmentActivity)) return;
        FragmentActivity screen = (FragmentActivity) context;
        // Closing first keeps one dialog per instance; without it the field would be overwritten
        // and the earlier dialog could no longer be hidden.
        hideProgressDialog();
        // When the screen is finishing or its fragment state is already saved, the old dialog has
        // just been closed and no new one replaces it.
        if (screen.isFinishing() || screen.getSupportFragmentManager().isStateSaved()) return;
        progressDialog = new CustomDialog(true);
        progressDialog.show(screen.getSupportFragmentManager(), "progress");
    }

    public void hideProgressDialog() {
        // A dialog with no fragment manager is not attached, so dismissing is skipped; allowing
        // state loss lets this run after the screen saved its state.
        if (progressDialog != null && progressDialog.getFragmentManager() != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        // Cleared in every case, so a second call does nothing.
        progressDialog = null;
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    // ---- JSON ----------------------------------------------------------------------------

    /**
     * The value under key in the JSON object text. The third argument is either the wanted type
     * (int.class, String.class ...) or the default returned when the key is absent.
     */
    public Object getJsonValue(String json, String key, Object typeOrDefault) {
        // With int.class the fallback is 0; with a plain value such as 5 the fallback is that
        // value itself.
        Object fallback = typeOrDefault instanceof Class ? defaultFor((Class<?>) typeOrDefault) : typeOrDefault;
        try {
            JSONObject object = new JSONObject(json);
            // An absent key and a key holding JSON null both give the fallback, e.g. {"name":null}
            // read with String.class gives "".
            if (!object.has(key) || object.isNull(key)) return fallback;
            // A non-Class third argument picks the type by its runtime class: "" reads a string, 7
            // reads an int, and null reads the raw value as Object.
            Class<?> type = typeOrDefault instanceof Class ? (Class<?>) typeOrDefault
                    : typeOrDefault != null ? typeOrDefault.getClass() : Object.class;
            // getInt converts where it can: {"id":"7"} gives 7 and {"id":1.9} gives 1, while
            // {"id":"abc"} throws and the fallback is returned.
            if (type == int.class || type == Integer.class) return object.getInt(key);
            if (type == long.class || type == Long.class) return object.getLong(key);
            if (type == double.class || type == Double.class) return object.getDouble(key);
            if (type == boolean.class || type == Boolean.class) return object.getBoolean(key);
            // getString turns numbers into text, so {"n":5} read as String.class gives "5".
            if (type == String.class) return object.getString(key);
            // Any other class, such as JSONObject.class, returns the parsed value without checking
            // that it matches the class.
            return object.get(key);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Classes not listed, such as JSONArray.class, give a null fallback.
     */
    private Object defaultFor(Class<?> type) {
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == double.class || type == Double.class) return 0d;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }

    // ---- arrows and icons: mirrored for right-to-left languages ----------------------------

    private void mirror(View view, Context context) {
        if (view == null || context == null) return;
        // The direction comes from the context's configuration, not from the view's own
        // layoutDirection.
        boolean rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Turning the view 180 degrees about its vertical axis draws it flipped left to right; 0
        // undoes an earlier flip on a reused view.
        view.setRotationY(rtl ? 180f : 0f);
    }

    /**
     * Every name from here to updateImageView only mirrors the view; none sets an icon, tint or
     * listener, whatever its name says.
     */
    public void mirrorForRtl(View view, Context context) { mirror(view, context); }
    public void rotateArrow(View view, Context context) { mirror(view, context); }
    public void initBackButton(View view, Context context) { mirror(view, context); }
    public void setupBackButton(View view, Context context) { mirror(view, context); }
    public void styleArrowIcon(View view, Context context) { mirror(view, context); }
    public void tintIcon(View view, Context context) { mirror(view, context); }
    public void prepareBackButton(View view, Context context) { mirror(view, context); }
    public void setArrowDirection(View view, Context context) { mirror(view, context); }
    public void setBackArrow(View view, Context context) { mirror(view, context); }
    public void setupBackArrow(View view, Context context) { mirror(view, context); }
    public void setupImageView(View view, Context context) { mirror(view, context); }
    public void applyImageStyle(View view, Context context) { mirror(view, context); }
    public void configureImage(View view, Context context) { mirror(view, context); }
    public void rotateBackArrow(View view, Context context) { mirror(view, context); }
    public void setArrowIcon(View view, Context context) { mirror(view, context); }
    public void setBackArrowDirection(View view, Context context) { mirror(view, context); }
    public void setBackButtonDirection(View view, Context context) { mirror(view, context); }
    public void setBackClickListener(View view, Context context) { mirror(view, context); }
    public void setCloseView(View view, Context context) { mirror(view, context); }
    public void setTagImage(View view, Context context) { mirror(view, context); }
    public void setupBackIcon(View view, Context context) { mirror(view, context); }
    public void setupCloseButton(View view, Context context) { mirror(view, context); }
    public void styleCloseButton(View view, Context context) { mirror(view, context); }
    public void updateImageView(View view, Context context) { mirror(view, context); }

    // ---- network ------------------------------------------------------------------------

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No default network gives null, and a missing manager is treated the same, so both report
        // offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // isConnected is false while a network is still connecting, so only an established link
        // counts.
        return info != null && info.isConnected();
    }

    public boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An Activity context supplies its own focused view; otherwise the stored activity does,
        // and with neither nothing is hidden.
        View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus()
                : activity != null ? activity.getCurrentFocus() : null;
        if (manager != null && focused != null) {
            // Flag 0 hides the keyboard however it was opened.
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    // ---- image files --------------------------------------------------------------------

    /**
     * A new empty JPEG file named prefix + time stamp in the app's pictures folder.
     */
    public File createImageFile(Context context, String prefix) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) dir = context.getFilesDir();
        // The result is not checked; mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        // Locale.US keeps the digits ASCII on every device; the pattern gives 15 characters, so
        // prefix "IMG_" yields "IMG_" plus those 15 characters plus ".jpg".
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Names differ only by the second, so two calls with the same prefix within one second
        // return the same file.
        File file = new File(dir, prefix + stamp + ".jpg");
        try {
            // createNewFile returns false when the file already exists; that result is ignored and
            // the existing file is returned as is.
            file.createNewFile();
        } catch (IOException e) {
            // The File is still returned after a failure, so callers may receive a path with no
            // file behind it.
            e.printStackTrace();
        }
        return file;
    }

    public File getCameraImageFile(Context context, String prefix) {
        return createImageFile(context, prefix);
    }

    public File getGalleryImageFile(Activity activity, String prefix) {
        return createImageFile(activity, prefix);
    }

    public void refreshGallery(Context context, File file) {
        // Asks the system media scanner to index the file at its file URI so gallery apps list it.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
    }

    /**
     * Writes the bitmap as a JPEG into a new file and returns its path, or null if writing fails.
     */
    public String saveBitmap(Bitmap bitmap, Context context, String prefix) {
        File file = createImageFile(context, prefix);
        // The stream is closed on every path, including the early return of null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; a false result from compress means nothing
            // usable was written.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public String saveBitmapToFile(Bitmap bitmap, Context context, String prefix) {
        return saveBitmap(bitmap, context, prefix);
    }
}
