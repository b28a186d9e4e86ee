/*
 * Screen that fetches the user's profile, shows its NID admin status and then offers a row that
 * opens DocumentUpload. onCreate pulls its dependencies from the app component, hides the document
 * row, shows a loading dialog and enqueues the viewProfile request with this activity as the
 * listener for its result. onSuccess parses the profile, stores the user details and the NID
 * document's id and image path in shared preferences, sets the status text, dismisses the dialog
 * and reveals the row. If the response is unsuccessful or parsing throws, the dialog is dismissed
 * and the row stays hidden.
 */
package com.telvovel.trioangle.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.profile.ProfileModel;
import com.telvovel.trioangle.model.profile.UserDetailsModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class TrustVerification extends BaseActivity implements ServiceListener {
    public ImageView backImage;
    public TextView statusText;
    public RelativeLayout documentLayout;
    public Dialog_loading loadingDialog;
    public LocalSharedPreferences preferences;
    public UserDetailsModel userDetails;
    public ApiService apiService;
    public Gson gson;
    public CommonMethods commonMethods;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trust_verification);

        // Casts the component to its implementation class so the providers can be read directly
        // instead of through injection.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        RunTimePermission runTimePermission = appComponent.runTimePermissionProvider.get();
        CustomDialog customDialog = appComponent.customDialogProvider.get();
        gson = appComponent.gsonProvider.get();

        preferences = new LocalSharedPreferences(this);
        backImage=(ImageView)findViewById(R.id.id_verification_back);
        statusText=(TextView) findViewById(R.id.verify_status);
        documentLayout=(RelativeLayout)findViewById(R.id.iv_documentlay);

        commonMethods.prepareBackButton(backImage,this);
        loadingDialog = new Dialog_loading(this);
        // Not cancelable, so the back key and outside taps leave it open while the request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hidden until a profile has loaded successfully, so the upload screen can't be opened
        // before a status is shown.
        documentLayout.setVisibility(View.GONE);
        int isHost = getIntent().getIntExtra("isHost",0);
        documentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentUpload = new Intent(TrustVerification.this, DocumentUpload.class);
                intentUpload.putExtra("lastPage","TrustVerification");
                startActivity(intentUpload);
                // This screen closes as DocumentUpload starts, so going back from there does not
                // return here.
                finish();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The guard keeps show from being called on a dialog that is already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Sends the token saved under access_token; if none is stored, null is passed to
        // viewProfile.
        Call<ResponseBody> viewprofileCall = apiService.viewProfile(preferences.getPreferences().getString("access_token", null));
        viewprofileCall.enqueue(new RequestCallback(this));


    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String apiCode) {
        // On an unsuccessful response the dialog is dismissed as well, with or without a status
        // message.
        if (jsonResp.isSuccess()) {
            String response = jsonResp.getStrResponse();
            try {
                // A parse error, or a profile without user details (which makes the status line
                // below throw NullPointerException), lands in the catch, where the dialog is
                // dismissed and the row stays hidden.
                ProfileModel profile = gson.fromJson(response, ProfileModel.class);
                userDetails = profile.getUserDetails();
                String userDetailsJson = gson.toJson(userDetails);
                // The whole details object is stored as JSON under userdetails, replacing any
                // earlier copy.
                SharedPreferences.Editor userEditor = preferences.getPreferences().edit();
                userEditor.putString("userdetails", userDetailsJson);
                userEditor.apply();
                preferences.getPreferences().getString("userdetails", null);

                statusText.setText(userDetails.getNid_admin_status());
                // The id and image path are written only when a document exists; otherwise earlier
                // values under IMAGE_NID_ID and DOCUMENT_UPLOAD_PATH stay as they were.
                if(userDetails.getNidDocument() != null) {
                    SharedPreferences.Editor idEditor = preferences.getPreferences().edit();
                    idEditor.putInt("IMAGE_NID_ID", userDetails.getNidDocument().getId());
                    idEditor.apply();
                    SharedPreferences.Editor pathEditor = preferences.getPreferences().edit();
                    pathEditor.putString("DOCUMENT_UPLOAD_PATH", userDetails.getNidDocument().getOriginalImage());
                    pathEditor.apply();
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Reached only after every step above completed without an exception.
                documentLayout.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        }else {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(JsonResponse errorResp, String apiCode) {

    }

}
