/*
 * Screen where the user adds identity-document photos from the camera or gallery, lists every
 * picked image, and reacts to the server's upload and delete replies. A picked image comes back
 * through onActivityResult, is handed to ImageCompressAsyncTask, and returns through
 * onImageCompress. That method appends it to pathList and stores the list as JSON in shared
 * preferences, so onCreate can rebuild the rows on the next launch. Server replies reach onSuccess
 * and onFailure keyed by request code. A successful upload stores the returned path and id, then
 * navigates after a delay chosen by lastPage. The inner adapter draws pathList and routes delete
 * taps to a listener.
 */
package com.telvovel.trioangle;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ImageListener;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Response;
import com.telvovel.trioangle.model.documentupload.DocumentImageModel;
import com.telvovel.trioangle.model.documentupload.ListOfPathModel;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.util.CommonMethods;

import app.documentupload.DeleteImageAllowListener;
import app.documentupload.DeleteImageDenyListener;
import app.documentupload.HomeNavigationRunnable;
import app.documentupload.ImagePathClickListener;
import app.documentupload.RoomDetailsNavigationRunnable;
import app.documentupload.StatusToastRunnable;
import app.documentupload.TrustVerificationNavigationRunnable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.RequestBody;

public class DocumentUpload extends BaseActivity implements ServiceListener, ImageListener {

    @BindView(R.id.id_verification_back)
    public ImageView id_verification_back;
    @BindView(R.id.verify)
    public TextView verify;
    @BindView(R.id.id_verification_title)
    public RelativeLayout id_verification_title;
    @BindView(R.id.id_verification_back_lay)
    public RelativeLayout id_verification_back_lay;
    public LocalSharedPreferences localPrefs;
    /**
     * Name of the screen that opened this one, taken from the intent extra; it picks the back
     * destination in onBackPressed and the destination after a successful upload in onSuccess.
     */
    public String lastPage = "";
    public CommonMethods commonMethods;
    public Context context;
    @BindView(R.id.RL_uplosd)
    public RelativeLayout RL_uplosd;
    @BindView(R.id.img_document)
    public ImageView img_document;
    @BindView(R.id.tab_upload)
    public TextView tab_upload;

    /**
     * File the camera app writes into. ImageSourceClickListener sets it before the camera starts,
     * and onSaveInstanceState keeps its path so onActivityResult can still find the photo after
     * the activity is recreated.
     */
    public File cameraFile = null;
    public final static int DEFAULT_MODE = Menu.NONE;
    public Uri cameraUri, galleryUri;
    /**
     * Local path of the most recently picked image before compression; a successful delete clears
     * it to empty.
     */
    public String imagePath = "";
    /**
     * Path of the current document image: the compressed file after onImageCompress, the server's
     * original image after an upload, empty after a delete; mirrored in the DOCUMENT_UPLOAD_PATH
     * preference.
     */
    public String documentPath = "";
    public Gson gson;
    /**
     * Request body handed over together with the most recently compressed image.
     */
    public RequestBody requestBody;
    /**
     * Server id of the uploaded document, stored under IMAGE_NID_ID; reset to 0 after a delete.
     */
    public int nidImageId;
    public ApiService apiService;
    public RunTimePermission runTimePermission;
    public CustomDialog customDialog;
    public DocumentImageModel documentImageModel;
    public ListOfPathModel selectedPathModel;
    /**
     * Every compressed image picked so far, in pick order. The adapter holds this same list
     * object, so appending here and notifying the adapter is enough to show a new row.
     */
    public ArrayList<ListOfPathModel> pathList;
    public ImagePathAdapter imagePathAdapter;
    @BindView(R.id.RV_nidlist)
    public RecyclerView RV_nidlist;
    /**
     * JSON array form of pathList, the same text kept in DOCUMENT_UPLOAD_MULTIPATH; "[]" stands
     * for no images.
     */
    public String multiPathJson = "[]";

    @Override
    public void onBackPressed() {
        // OtpScreenActivity and LOGIN both open HomeActivity and record ExploreSearch as the last
        // page in preferences and in the intent. TrustVerification uses the default back
        // behaviour, and Room_details reopens that screen with DocumentUpload as its last page.
        // The first two checks ignore case; Room_details and LOGIN must match exactly.
        if (lastPage.equalsIgnoreCase("OtpScreenActivity")) {
            SharedPreferences.Editor editor = localPrefs.getPreferences().edit();
            editor.putString("lastPage", "ExploreSearch");
            editor.apply();
            Intent i = new Intent(getApplicationContext(), HomeActivity.class);
            i.putExtra("lastPage", "ExploreSearch");
            startActivity(i, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            // Finishing removes this screen, so pressing back on Home does not return here.
            finish();
        } else if (lastPage.equalsIgnoreCase("TrustVerification")) {
            super.onBackPressed();
        } else if (lastPage.equals("Room_details")) {
            Intent i = new Intent(getApplicationContext(), Room_details.class);
            i.putExtra("lastPage", "DocumentUpload");
            startActivity(i, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            finish();
        } else if (lastPage.equals("LOGIN")){
            SharedPreferences.Editor editor = localPrefs.getPreferences().edit();
            editor.putString("lastPage", "ExploreSearch");
            editor.apply();
            Intent i = new Intent(getApplicationContext(), HomeActivity.class);
            i.putExtra("lastPage", "ExploreSearch");
            startActivity(i, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        // Restores the camera target path saved by onSaveInstanceState under the same key, so a
        // camera result that arrives after recreation still points at the file the camera wrote.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }

        // Shared services come from the app-wide component; gson must be set here before the
        // stored path list is parsed further down.
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        runTimePermission = appComponent.runTimePermission();
        customDialog = appComponent.customDialog();
        gson = appComponent.gson();

        // Binding must follow setContentView and come before any bound view is used, such as the
        // back arrow rotated and the text set below.
        ButterKnife.bind(this, getWindow().getDecorView());
        localPrefs = new LocalSharedPreferences(this);
        // Marks this screen as the last page in preferences; this is separate from the lastPage
        // field, which comes from the intent.
        SharedPreferences.Editor editor = localPrefs.getPreferences().edit();
        editor.putString("lastPage", "DocumentUpload");
        editor.apply();

        // Without an extra, lastPage gets a placeholder so later equals calls never run on null;
        // in onSuccess that placeholder takes the final branch, which goes Home.
        lastPage = getIntent().getStringExtra("lastPage");
        if (lastPage == null) {
            lastPage = "Exeplorer";
        }
        commonMethods = new CommonMethods();
        String language_code = localPrefs.getPreferences().getString("languageCode", null);
        documentPath = localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_PATH", null);
        context = this;

        commonMethods.rotateBackArrow(id_verification_back, this);

        // Only the NID word is wrapped in bold tags, and Html.fromHtml turns the tags into styled
        // text.
        String str = getResources().getString(R.string.kindlyupload)+"<b> " + getResources().getString(R.string.nid) + "</b>  " + getResources().getString(R.string.forverify);
        verify.setText(Html.fromHtml(str));
        // "ar" makes the title and upload area right-to-left; every other code (or none stored)
        // forces left-to-right.
        if (!"ar".equals(language_code)) {
            id_verification_title.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            RL_uplosd.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            id_verification_title.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            RL_uplosd.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // When opened from MobileSignIn the back control is hidden; onResume repeats the same
        // check.
        if (lastPage.equals("MobileSignIn")) {
            id_verification_back_lay.setVisibility(View.GONE);
        }

        // The stored JSON array rebuilds the rows picked in earlier sessions. With nothing stored,
        // "[]" parses to an empty array; two saved entries give a two-row list.
        if (localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_MULTIPATH", null) != null) {
            multiPathJson = localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_MULTIPATH", null);
        } else multiPathJson = "[]";

        ListOfPathModel[] pathModelArray = gson.fromJson(multiPathJson, ListOfPathModel[].class);

        // Copied into a new ArrayList because the list from Arrays.asList has a fixed size, and
        // onImageCompress appends to this list.
        pathList = new ArrayList<>(Arrays.asList(pathModelArray));

        // The adapter receives pathList itself, not a copy, so later additions in onImageCompress
        // show up after a notify call.
        imagePathAdapter = new ImagePathAdapter(this, pathList);
        RV_nidlist.setHasFixedSize(true);
        RV_nidlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RV_nidlist.setAdapter(imagePathAdapter);
        imagePathAdapter.notifyDataSetChanged();

    }

    @Override
    public void onImageCompress(String filePath, RequestBody requestBody) {
        Log.d("xxDocumentUpload", "onImageCompress() called with: filePath = [" + filePath + "], requestBody = [" + requestBody + "]");
        // Each compressed image becomes a new row at the end. notifyItemInserted gets the new last
        // index, so the third image is inserted at position 2.
        selectedPathModel = new ListOfPathModel();
        selectedPathModel.setFilePath(filePath);
        selectedPathModel.setFilePathDelete(false);
        pathList.add(selectedPathModel);
        imagePathAdapter.notifyItemInserted(pathList.size() - 1);
        // DOCUMENT_UPLOAD_PATH keeps only the newest path, while DOCUMENT_UPLOAD_MULTIPATH stores
        // the whole list as JSON so onCreate can restore every row.
        localPrefs.getPreferences().edit().putString("DOCUMENT_UPLOAD_PATH", filePath).apply();
        localPrefs.getPreferences().edit().putString("DOCUMENT_UPLOAD_MULTIPATH", gson.toJson(pathList)).apply();
        multiPathJson= gson.toJson(pathList);
        // The main preview switches to the newest image and shows ic_imupload until it loads.
        Glide.with(getApplicationContext()).asDrawable().load(filePath)
                .placeholder(R.drawable.ic_imupload).into(new DocumentImageTarget(this, img_document));
        this.requestBody = requestBody;
        this.documentPath = filePath;
        // The hint reads "tap to change" once a path exists and "tap to upload" otherwise;
        // onResume and both server replies repeat the same rule.
        if (!TextUtils.isEmpty(filePath))
            tab_upload.setText(getText(R.string.tapchange));
        else
            tab_upload.setText(getText(R.string.tapupload));


    }

    @Override
    public void onResume() {
        if (lastPage.equals("MobileSignIn")) {
            id_verification_back_lay.setVisibility(View.GONE);
        }
        // Reads the path from preferences again each time the screen comes back, so the preview
        // and hint match any upload or delete recorded while it was away.
        documentPath = localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_PATH", null);
        if (!TextUtils.isEmpty(documentPath))
            tab_upload.setText(getText(R.string.tapchange));
        else
            tab_upload.setText(getText(R.string.tapupload));
        Glide.with(getApplicationContext()).load(documentPath).placeholder(R.drawable.ic_imupload).into(new DocumentImageTarget(this, img_document));
        super.onResume();
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // The progress dialog is hidden first, whatever the request code or outcome.
        commonMethods.hideProgressDialog();
        // A reply is handled only when the response is online or no extra data came with it; any
        // other reply is dropped without feedback.
        if (jsonResp.isOnline() || TextUtils.isEmpty(data)) {
            // Request codes are matched as literals: 121 is the upload reply, 122 the delete
            // reply, and 146 is only logged. Any other code does nothing.
            switch (jsonResp.getRequestCode()) {
                case 121:
                    Log.d("xxDocumentUpload", "onSuccess: REQ_UPLOAD_ROOM_IMAGE" + jsonResp.getStrResponse());
                    // Success is checked on two levels: first the transport flag on jsonResp, then
                    // statusCode "1" in the parsed body. Each level that fails shows its own
                    // message, or a generic server error when that message is empty.
                    if (jsonResp.isSuccess()) {
                        Log.d("xxDocumentUpload", "onSuccessRes: =============>" + jsonResp.getStrResponse());
                        documentImageModel = gson.fromJson(jsonResp.getStrResponse(), DocumentImageModel.class);
                        if (documentImageModel.getStatusCode().equals("1")) {
                            if (!TextUtils.isEmpty(documentImageModel.getSuccessMessage()))
                                Toast.makeText(context, documentImageModel.getSuccessMessage(), Toast.LENGTH_LONG).show();
                            // After an upload, the server's original image replaces the local
                            // path. That path and the image id are saved, and the last page in
                            // preferences becomes ExploreSearch.
                            documentPath = documentImageModel.getNidDocument().getOriginalImage();
                            nidImageId = documentImageModel.getNidDocument().getId();
                            localPrefs.getPreferences().edit().putString("DOCUMENT_UPLOAD_PATH", documentPath).apply();
                            localPrefs.getPreferences().edit().putInt("IMAGE_NID_ID", nidImageId).apply();
                            localPrefs.getPreferences().edit().putString("lastPage", "ExploreSearch").apply();
                            if (!TextUtils.isEmpty(documentPath))
                                tab_upload.setText(getText(R.string.tapchange));
                            else
                                tab_upload.setText(getText(R.string.tapupload));

                            // Every branch navigates after 1500 ms on the main looper.
                            // TrustVerification and Room_details get their own runnables;
                            // OtpScreenActivity, LOGIN, the placeholder and any other value go
                            // Home.
                            if (lastPage.equals("OtpScreenActivity")) {
                                new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationRunnable(this), 1500);
                            } else if (lastPage.equals("TrustVerification")) {
                                Log.d("xxDocumentUpload", "onSuccessRes: ------Else another screen");
                                new Handler(Looper.getMainLooper()).postDelayed(new TrustVerificationNavigationRunnable(this), 1500);
                            } else if (lastPage.equals("Room_details")) {
                                new Handler(Looper.getMainLooper()).postDelayed(new RoomDetailsNavigationRunnable(this), 1500);
                            } else if (lastPage.equals("LOGIN")){
                                new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationRunnable(this), 1500);
                            } else{
                                new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigationRunnable(this), 1500);
                            }
                        } else {
                            // When statusCode is not "1", the body's success message field
                            // supplies the error text if it is present.
                            if (!TextUtils.isEmpty(documentImageModel.getSuccessMessage())) {
                                commonMethods.showSnackBar(documentImageModel.getSuccessMessage(), "", false, 2, RL_uplosd, getResources(), this);
                            } else {
                                commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, RL_uplosd, getResources(), this);
                        } else {
                            Log.d("xxDocumentUpload", "onSuccess() called with: Else ");
                            commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
                        }
                    }
                    break;
                case 146:
                    Log.d("xxDocumentUpload", "onSuccess: REQ_COUNTRY" + jsonResp.getStrResponse());
                    break;
                case 122:
                    Log.d("xxDocumentUpload", "onSuccess: REQ_DELETE_ROOM_IMAGE" + jsonResp.getStrResponse());
                    if (jsonResp.isSuccess()) {
                        Log.d("xxDocumentUpload", "onSuccessDelete: ==" + jsonResp.getResponseCode());
                        // The delete reply is parsed into the generic Response model; local state
                        // is cleared only when its statusCode is "1".
                        Response response = gson.fromJson(jsonResp.getStrResponse(), Response.class);
                        if (response.getStatusCode().equals("1")) {

                            // The status toast is posted through a runnable that receives the
                            // whole response.
                            runOnUiThread(new StatusToastRunnable(this, jsonResp));

                            // Clearing the path, the picked image and the id, then writing the
                            // empty path and id 0 to preferences, makes onResume and later
                            // launches treat the document as absent. The hint goes back to "tap to
                            // upload" and the preview to the placeholder.
                            documentPath = "";
                            imagePath = "";
                            nidImageId = 0;
                            Log.d("xxDocumentUpload", "onSuccessDelete: filepath =" + documentPath
                                    + "     imagepath =" + imagePath + "    nidImageId =" + nidImageId
                            );
                            localPrefs.getPreferences().edit().putString("DOCUMENT_UPLOAD_PATH", documentPath).apply();
                            localPrefs.getPreferences().edit().putInt("IMAGE_NID_ID", nidImageId).apply();
                            if (!TextUtils.isEmpty(documentPath))
                                tab_upload.setText(getText(R.string.tapchange));
                            else
                                tab_upload.setText(getText(R.string.tapupload));
                            Glide.with(getApplicationContext()).load(documentPath)
                                    .placeholder(R.drawable.ic_imupload).into(new DocumentImageTarget(this, img_document));


                        } else {
                            // This branch takes its message from jsonResp rather than from the
                            // parsed Response body.
                            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                                Log.d("xxDocumentUpload", "onSuccessDelete: ==> " + jsonResp.getStatusMsg());
                                commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, RL_uplosd, getResources(), this);
                            } else {
                                Log.d("xxDocumentUpload", "onSuccessDelete: ==>");
                                commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
                            }
                        }
                    } else {

                        if (TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            Log.d("xxDocumentUpload", "onSuccess() REQ_DELETE_ROOM_IMAGE called with: Else ");
                            commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
                        } else {
                            Log.d("xxDocumentUpload", "onSuccess() REQ_DELETE_ROOM_IMAGE isSuccess = false ");
                            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, RL_uplosd, getResources(), this);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // Like onSuccess, a failure first hides the progress dialog, then shows the reply's status
        // message, or a generic server error when that message is empty.
        commonMethods.hideProgressDialog();
        Log.d("xxDocumentUpload", "onFailure() called with: jsonResp = [" + jsonResp + "], data = [" + data + "]");
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, RL_uplosd, getResources(), this);
        } else {
            commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
        }

    }


    public static Bitmap decodeScaledBitmap(Uri uri, Context context) throws FileNotFoundException {
        // The first pass sets inJustDecodeBounds, so it reads only the width and height and
        // allocates no pixels; finally closes the stream even if decoding throws.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Doubles the sample size while both halved sides stay at least 500 px
        int inSampleSize = 1;
        // Example: 4000x3000 halves to 2000x1500 (sample 2), then 1000x750 (sample 4), then
        // 500x375 stops at the height check, so the decode uses 4 and gives about 1000x750. Any
        // width below 1000 keeps sample 1.
        while (true) {
            imageWidth /= 2;
            if (imageWidth < 500) {
                break;
            }
            imageHeight /= 2;
            if (imageHeight < 500) {
                break;
            }
            inSampleSize *= 2;
        }
        // The second pass reopens the Uri because the first stream was read and closed. A fresh
        // Options object decodes real pixels at the chosen sample size, and decodeStream's null
        // for undecodable data is returned unchanged.
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = inSampleSize;
        InputStream decodeStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(decodeStream, null, options2);
        } finally {
            closeQuietly(decodeStream);
        }
        return bitmap;
    }

    /**
     * Accepts a null stream, since openInputStream may return one. Close errors are swallowed so
     * they cannot replace the decoded bitmap or an exception already thrown by the decode.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    public void deleteImage(String ImageId) {
        Log.d("xxDocumentUpload", "deleteImage: image id = " + ImageId);
        // A new confirmation dialog is built only when the current one is not showing, so repeated
        // taps do not stack dialogs; the yes and no listeners both receive this activity.
        if (!customDialog.isVisible()) {
            customDialog = new CustomDialog(getString(R.string.delete), getString(R.string.are_you_sure), getString(R.string.yes), getString(R.string.no), new DeleteImageAllowListener(this), new DeleteImageDenyListener(this));
            customDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path across recreation under the "cameraFile" key that onCreate
        // reads back.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the camera request and 3 the gallery request, both started by
        // ImageSourceClickListener; -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
        if (requestCode == 1 && resultCode == -1) {
            // The camera wrote into cameraFile, so the file's own path is used instead of the
            // FileProvider Uri given to the camera. The file is then announced to the gallery and
            // compressed in the background.
            cameraUri = Uri.fromFile(cameraFile);
            imagePath = cameraUri.getPath();
            commonMethods.refreshGallery(this, cameraFile);
            Log.d("xxDocumentUpload", "onActivityResult: Camera => imagepath =>>>" + imagePath);
            new ImageCompressAsyncTask(this, imagePath, this, "").execute();
        } else if (requestCode == 3 && resultCode == -1 && data != null) {
            // A gallery pick arrives as a content Uri, so it is decoded at reduced size and saved
            // as a local "docu" file before compression. A read failure shows the generic server
            // error.
            galleryUri = data.getData();
            try {
                Bitmap sourceBitmap = decodeScaledBitmap(galleryUri, this);
                imagePath = commonMethods.saveBitmapToFile(sourceBitmap, context, "docu");
                Log.d("xxDocumentUpload", "onActivityResult: Gallery =>  imagepath ==" + imagePath);
                new ImageCompressAsyncTask(this, imagePath, this, "").execute();
            } catch (IOException e) {
                e.printStackTrace();
                commonMethods.showSnackBar(getString(R.string.internal_server_error), "", false, 2, RL_uplosd, getResources(), this);
            }
        }
    }

    /**
     * Draws one list_of_nisd_documents row per entry in pathList. It holds the activity's own
     * list, so it needs only notify calls after a change.
     */
    public class ImagePathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<ListOfPathModel> items;
        public final DocumentUpload documentUpload = DocumentUpload.this;

        public ImagePathAdapter(Context context, ArrayList<ListOfPathModel> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            return new ImagePathHolder(layoutInflater.inflate(R.layout.list_of_nisd_documents, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImagePathHolder imagePathHolder = (ImagePathHolder) viewHolder;
            // Row position maps directly to a pathList index.
            final ListOfPathModel pathModel = this.items.get(position);

            imagePathHolder.bindData(pathModel);
        }

        /**
         * Each holder looks up its row views once, in the constructor, and reuses them every time
         * it is bound.
         */
        public class ImagePathHolder extends RecyclerView.ViewHolder {

            public ConstraintLayout iv_documentlay;
            public LinearLayout img_delete_linearlay;
            public LinearLayout img_delete_linearlay1;
            public ImageView img_delete;
            public ImageView iv_document;
            public CheckBox ceckbox_img_delete;
            public final ImagePathAdapter adapter = ImagePathAdapter.this;

            public ImagePathHolder(View itemView) {
                super(itemView);

                iv_documentlay = itemView.findViewById(R.id.iv_documentlay);
                img_delete_linearlay = itemView.findViewById(R.id.img_delete_linearlay);
                img_delete_linearlay1 = itemView.findViewById(R.id.img_delete_linearlay1);
                ceckbox_img_delete = itemView.findViewById(R.id.ceckbox_img_delete);
                img_delete = itemView.findViewById(R.id.img_delete);
                iv_document = itemView.findViewById(R.id.iv_document);


            }

            /**
             * Runs again whenever a recycled row gets a new item. It reloads that item's image and
             * replaces both listeners, so no handler from the previous item survives.
             */
            public void bindData(final ListOfPathModel data) {

                Log.d("xxxImagePathHolder", "bindData: Path ================ " + data.getFilePath());

                Glide.with(getApplicationContext()).load(data.getFilePath())
                        .placeholder(R.drawable.ic_imupload).into(new DocumentImageTarget(DocumentUpload.this, iv_document));

                ceckbox_img_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    }
                });

                // Delete taps on the row are handed to ImagePathClickListener, which receives this
                // holder.
                img_delete_linearlay1.setOnClickListener(new ImagePathClickListener(this));

            }
        }
    }
}
