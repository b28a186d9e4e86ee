/*
 * Binds DocumentUpload's views by id and attaches debounced click handlers. Those handlers carry
 * the screen's behaviour inline: back navigation chosen by target.lastPage, a permission check
 * before picking a camera or gallery source, and a document upload that compresses the image first
 * when needed. The constructor writes the looked-up views into target fields, and the five
 * clickable views are kept here so unbind can detach their listeners. Unbind must be called at
 * most once, because a second call throws.
 */
package com.telvovel.trioangle;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask;
import com.telvovel.trioangle.interfaces.ImageListener;
import com.telvovel.trioangle.profile.TrustVerification;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class DocumentUpload_ViewBinding implements Unbinder {
  public DocumentUpload target;

  public View imgDeleteLayView;

  public View backView;

  public View uploadView;

  public View submitView;

  public View documentView;

  /**
   * Each findRequiredView call fails if its id is missing from source, so a layout lacking any of
   * these views cannot be bound.
   */
  public DocumentUpload_ViewBinding(final DocumentUpload target, View source) {
    this.target = target;

    View view;
    // The delete image is only checked to exist and be an ImageView, and the result is not stored;
    // image_icon is treated the same way below.
    Utils.castView(Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete'"), R.id.img_delete, "field 'img_delete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_lay, "field 'img_delete_lay' and method 'onClickDelete'");
    Utils.castView(view, R.id.img_delete_lay, "field 'img_delete_lay'", RelativeLayout.class);
    imgDeleteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImage("");
      }
    });
    Utils.castView(Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon'"), R.id.image_icon, "field 'image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_verification_back, "field 'id_verification_back' and method 'onClickBack'");
    target.id_verification_back = Utils.castView(view, R.id.id_verification_back, "field 'id_verification_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.lastPage must be non-null here. "OtpScreenActivity" is matched case-sensitively,
        // while the other page names use equalsIgnoreCase except "Room_details" and "LOGIN". For
        // example, lastPage "mainfragment" goes Home, "TrustVerification" opens TrustVerification
        // with extra "DocumentUpload", "Room_details" just calls onBackPressed, and an unlisted
        // value such as "Profile" does nothing.
        boolean fromOtpScreen = target.lastPage.equals("OtpScreenActivity");
        String lastPage = "ExploreSearch";
        Intent intent;
        if (!fromOtpScreen && !target.lastPage.equalsIgnoreCase("MainFragment")) {
          if (target.lastPage.equalsIgnoreCase("TrustVerification")) {
            intent = new Intent(target.getApplicationContext(), TrustVerification.class);
            lastPage = "DocumentUpload";
          } else {
            if (target.lastPage.equals("Room_details")) {
              target.onBackPressed();
              return;
            }
            if (!target.lastPage.equals("LOGIN")) {
              return;
            }
            // Only the paths that lead to HomeActivity store "ExploreSearch" as the saved
            // lastPage; the TrustVerification path leaves the preference untouched.
            SharedPreferences.Editor editor = target.localPrefs.getPreferences().edit();
            editor.putString("lastPage", "ExploreSearch");
            editor.apply();
            intent = new Intent(target.getApplicationContext(), HomeActivity.class);
          }
        } else {
          SharedPreferences.Editor editor = target.localPrefs.getPreferences().edit();
          editor.putString("lastPage", "ExploreSearch");
          editor.apply();
          intent = new Intent(target.getApplicationContext(), HomeActivity.class);
        }
        // The extra stays "ExploreSearch" unless the TrustVerification branch replaced it.
        intent.putExtra("lastPage", lastPage);
        target.startActivity(intent,
            ActivityOptions.makeCustomAnimation(target.getApplicationContext(), R.anim.trans_right_in,
                R.anim.trans_right_out).toBundle());
        target.finish();
      }
    });
    target.id_verification_title = Utils.castView(Utils.findRequiredView(source, R.id.id_verification, "field 'id_verification_title'"), R.id.id_verification, "field 'id_verification_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.RL_uplosd, "field 'RL_uplosd' and method 'onClickUpload'");
    target.RL_uplosd = Utils.castView(view, R.id.RL_uplosd, "field 'RL_uplosd'", RelativeLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        String[] permissions;
        // Up to SDK 32 the storage permissions are requested, and above it the media-images
        // permission, with the camera in both cases.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
          permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
              "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        } else {
          permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        }
        // A null result is treated the same as an empty list, meaning everything is already
        // granted.
        ArrayList<String> missingPermissions = target.runTimePermission.getMissingPermissions(target, permissions);
        if (missingPermissions != null && !missingPermissions.isEmpty()) {
          if (target.runTimePermission.shouldShowRationale(target, missingPermissions.toArray(new String[missingPermissions.size()]))) {
            // Posting to the main looper runs the rationale alert after this click has finished,
            // not inside it.
            new Handler(Looper.getMainLooper()).post(new PermissionAlertRunnable(target));
          } else {
            // The full permission array is requested, not only the missing ones. The answer comes
            // back to the activity's permission-result callback with request code 300.
            ActivityCompat.requestPermissions(target, permissions, 300);
          }
        } else {
          // All permissions granted: let the user pick camera or gallery
          CharSequence[] options = {target.getString(R.string.camera_), target.getString(R.string.gallery_),
              target.getString(R.string.cancel)};
          AlertDialog.Builder builder = new AlertDialog.Builder(target);
          builder.setTitle(target.getString(R.string.add_photo));
          // The listener receives the same options array so it can map the tapped index to camera,
          // gallery or cancel.
          builder.setItems(options, new ImageSourceClickListener(target, options));
          builder.show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.payout_submit, "field 'payout_submit' and method 'onClickSubmit'");
    Utils.castView(view, R.id.payout_submit, "field 'payout_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Any dialog left over from an earlier submit is closed before deciding whether to show a
        // new one.
        target.commonMethods.hideProgressDialog();
        Call<ResponseBody> call;
        RequestCallback callback;
        // The assignment is intentional: it refreshes target.documentPath from the stored path,
        // and the else branch relies on that value.
        if (!TextUtils.isEmpty(target.documentPath = target.localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_PATH", null))
            && target.requestBody != null) {
          target.commonMethods.showProgressDialog(target, target.customDialog);
          String languageCode = target.localPrefs.getPreferences().getString("languageCode", null);
          call = target.apiService.uploadDocuImage(target.requestBody, target.localPrefs.getPreferences().getString("access_token", null), languageCode);
          // Both upload paths use code 121, so their responses are handled the same way.
          callback = new RequestCallback(121, target);
        } else {
          // Inside this branch requestBody != null can only hold when the path is empty. The
          // snackbar therefore appears exactly when no document path is stored.
          if (TextUtils.isEmpty(target.documentPath) || target.requestBody != null) {
            target.commonMethods.snackBar(target.getString(R.string.please_reselect_image), "", false, 2, target.RL_uplosd,
                target.getResources(), target);
            return;
          }
          // Reached only with a stored path but no prepared documentPart: the part is built first,
          // and the upload leaves once it is there.
          new ImageCompressAsyncTask(target, target.documentPath, new ImageListener() {
            @Override
            public void onImageCompress(String filePath, RequestBody requestBody) {
              // The request below sends target.requestBody, not the requestBody argument passed to
              // this callback.
              target.onImageCompress(filePath, requestBody);
              String languageCode = target.localPrefs.getPreferences().getString("languageCode", null);
              target.apiService.uploadDocuImage(target.requestBody, target.localPrefs.getPreferences().getString("access_token", null), languageCode)
                  .enqueue(new RequestCallback(121, target));
            }
          }, "").execute(new Void[0]);
          // The progress dialog is shown as soon as the compression task starts, before the upload
          // is sent.
          target.commonMethods.showProgressDialog(target, target.customDialog);
          return;
        }
        // Only the branch with both a path and a prepared requestBody reaches here; the other
        // branches return earlier.
        call.enqueue(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document, "field 'img_document' and method 'onTakePhoto'");
    target.img_document = Utils.castView(view, R.id.iv_document, "field 'img_document'", ImageView.class);
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapping the document preview does nothing
      }
    });
    // These views are stored on the target but have no click handling.
    target.tab_upload = Utils.castView(Utils.findRequiredView(source, R.id.tab_upload, "field 'tab_upload'"), R.id.tab_upload, "field 'tab_upload'", TextView.class);
    target.RV_nidlist = Utils.castView(Utils.findRequiredView(source, R.id.RV_nidlist, "field 'RV_nidlist'"), R.id.RV_nidlist, "field 'RV_nidlist'", RecyclerView.class);
    target.id_verification_back_lay = Utils.castView(Utils.findRequiredView(source, R.id.id_verification_back_lay, "field 'id_verification_back_lay'"), R.id.id_verification_back_lay, "field 'id_verification_back_lay'", RelativeLayout.class);
    target.verify = Utils.castView(Utils.findRequiredView(source, R.id.verify_tv3, "field 'verify'"), R.id.verify_tv3, "field 'verify'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentUpload target = this.target;
    // Calling unbind a second time lands here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_verification_back = null;
    target.id_verification_title = null;
    target.RL_uplosd = null;
    target.img_document = null;
    target.tab_upload = null;
    target.RV_nidlist = null;
    target.id_verification_back_lay = null;
    target.verify = null;

    // Every listener is an anonymous class that captures target. Detaching the listeners ensures
    // the views no longer reach the activity after unbinding.
    imgDeleteLayView.setOnClickListener(null);
    imgDeleteLayView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    documentView.setOnClickListener(null);
    documentView = null;
  }
}
