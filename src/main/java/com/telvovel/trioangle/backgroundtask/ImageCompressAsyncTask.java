/*
 * Shrinks an image file to a JPEG of at most 1080 by 1920 in the background, then builds a
 * multipart form body for upload around the compressed file. The form holds the image, the access
 * token from preferences, and either room, sub-room and image id fields or an arbitrary map of
 * extra fields, depending on which constructor ran. doInBackground does the compression and builds
 * the body. onPostExecute then passes the compressed path and the body to the ImageListener on the
 * UI thread, or null in place of the body when something failed.
 */
package com.telvovel.trioangle.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ImageListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageCompressAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * The empty defaults matter. compressedPath stays empty when compression is skipped, and
     * subRoomId and imageId stay empty unless the six-argument constructor sets them, which keeps
     * their fields out of the form.
     */
    public String filePath = "",roomId = "",subRoomId = "",imageId = "",compressedPath = "";
    public ImageListener listener;
    public RequestBody requestBody;
    /**
     * Every constructor overwrites this value. Null makes doInBackground use buildRequestBody, and
     * a map makes it use buildRequestBodyWithParams.
     */
    public HashMap<String,String> extraParams = new HashMap<>();
    /**
     * Held weakly, so a running task does not keep the screen from being collected; onPostExecute
     * checks get() before handing over the body.
     */
    public WeakReference<AppCompatActivity> activityRef;
    public LocalSharedPreferences preferences;
    public ImageCompressAsyncTask(AppCompatActivity activityRef, String filePath,ImageListener listener, String roomId) {
        AppController.getAppComponent().inject(this);
        this.activityRef = new WeakReference<AppCompatActivity>(activityRef);
        this.filePath = filePath;
        this.listener = listener;
        this.roomId = roomId;
        this.extraParams = null;
        preferences = new LocalSharedPreferences(activityRef);
    }

    public ImageCompressAsyncTask(AppCompatActivity activityRef, String filePath,ImageListener listener, String roomId,HashMap<String,String> extraParams) {
        AppController.getAppComponent().inject(this);
        this.activityRef = new WeakReference<AppCompatActivity>(activityRef);
        this.filePath = filePath;
        this.listener = listener;
        this.roomId = roomId;
        this.extraParams = extraParams;
        preferences = new LocalSharedPreferences(activityRef);
    }

    @SuppressWarnings("unchecked")
    public ImageCompressAsyncTask(FragmentActivity activityRef, String filePath, ImageListener listener, String roomId) {
        AppController.getAppComponent().inject(this);
        // The raw WeakReference lets a FragmentActivity sit in the field typed for
        // AppCompatActivity. This class only reads it as a Context and null-checks it, so no cast
        // to AppCompatActivity happens here.
        this.activityRef = new WeakReference(activityRef);
        this.filePath = filePath;
        this.listener = listener;
        this.roomId = roomId;
        this.extraParams = null;
        preferences = new LocalSharedPreferences(activityRef);
    }

    @SuppressWarnings("unchecked")
    public ImageCompressAsyncTask(FragmentActivity activityRef, String filePath, ImageListener listener, String roomId, String subRoomId, String imageId) {
        AppController.getAppComponent().inject(this);
        this.activityRef = new WeakReference(activityRef);
        this.filePath = filePath;
        this.listener = listener;
        this.roomId = roomId;
        this.subRoomId = subRoomId;
        this.imageId = imageId;
        this.extraParams = null;
        preferences = new LocalSharedPreferences(activityRef);
    }

    @Override
    public void onPreExecute() {
        if (activityRef == null) {
            cancel(true);
        }

    }


    @Override
    public void onPostExecute(Void result) {
        // The listener is called on both branches. It gets the body only while the activity is
        // still reachable and the body was built; otherwise it gets null, and compressedPath may
        // still be empty.
        if (activityRef != null && activityRef.get() != null && requestBody!=null) {

            listener.onImageCompress(compressedPath,requestBody);


        }else {
            listener.onImageCompress(compressedPath,null);

        }
    }

    public RequestBody buildRequestBody(String imageFilePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        try {

            File imageFile = new File(imageFilePath);

            // The upload name comes from the current time, formatted in the default locale with
            // the pattern yyyyMMdd_HHmmss, not from the source file name.
            String imageName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date()) + ".jpg";

            builder.addFormDataPart("image", imageName, RequestBody.create(MediaType.parse("image/png"),
                            imageFile));

            if (!roomId.equals("")) {
                builder.addFormDataPart("room_id", roomId);
            }


            if (subRoomId != null && !subRoomId.equals("")) {
                builder.addFormDataPart("sub_room_id", subRoomId);
            }

            if (imageId != null && !imageId.equals("")) {
                builder.addFormDataPart("image_id", imageId);
            }

            // Any exception inside the try is only logged, and build() still runs, so a failure
            // partway through gives a form without the fields that would have followed.
            builder.addFormDataPart("token", preferences.getPreferences().getString("access_token",null));

        } catch (Exception e) {
            e.printStackTrace();

        }
        return builder.build();
    }

    public RequestBody buildRequestBodyWithParams(String imageFilePath,HashMap<String,String> extraParams) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        try {

            File imageFile = new File(imageFilePath);

            String imageName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date()) + ".jpg";

            builder.addFormDataPart("image", imageName, RequestBody.create(MediaType.parse("image/png"),
                            imageFile));

            // Each map entry becomes one form field. HashMap iteration order is not defined, so
            // the field order can differ between runs.
            for (String key : extraParams.keySet()) {
                builder.addFormDataPart(key, extraParams.get(key));
            }

            builder.addFormDataPart("token", preferences.getPreferences().getString("access_token",null));

        } catch (Exception e) {
            e.printStackTrace();

        }
        return builder.build();
    }


    @Override
    public Void doInBackground(Void... params) {


        try {
            // A null path or a missing file skips all the work, which leaves requestBody null and
            // compressedPath empty, so onPostExecute reports null.
            if (filePath != null) {
                File file = new File(filePath);
                if (file.exists()) {
                    publishProgress();
                    System.out.println("filePathfilePath" + filePath);
                    Context context = activityRef.get();
                    Compressor compressor = new Compressor(context);
                    // Caps the output at 1080 wide and 1920 high, written as JPEG at full quality.
                    compressor.setMaxWidth(1080);
                    compressor.setMaxHeight(1920);
                    compressor.setQuality(100);
                    compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);

                    File compressedFile = compressor.compressToFile(file);
                    compressedPath = compressedFile.getPath();

                    // The choice the constructors set up: a map sends its own entries, while null
                    // sends the room, sub-room and image id fields.
                    if(extraParams!=null){
                        requestBody = buildRequestBodyWithParams(compressedPath,extraParams);
                    }else {
                        requestBody = buildRequestBody(compressedPath);
                    }
                }
            }
        }catch (OutOfMemoryError | Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
