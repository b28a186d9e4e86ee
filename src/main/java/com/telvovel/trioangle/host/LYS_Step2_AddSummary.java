/*
 * Lets the host edit a listing's summary against a counted allowance of 1000 characters, then
 * stores it and sends it to the server. onCreate fills the field from shared preferences, using
 * either the sub-room key or the room key, and wires both header views to submitSummary.
 * submitSummary trims the text and checks for a connected network. It then either calls
 * updateDescription, closes the screen when the text is empty, or shows a custom offline snackbar.
 * updateDescription saves the text locally, shows a loading animation and enqueues the request;
 * onSuccess or onFailure restores the header, and a successful reply marks the room Pending and
 * finishes.
 */
package com.telvovel.trioangle.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.snackbar.Snackbar;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.RequestCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implements ServiceListener so that the RequestCallback built in updateDescription can report the
 * reply to onSuccess or onFailure.
 */
public class LYS_Step2_AddSummary extends BaseActivity implements ServiceListener{

    public LocalSharedPreferences sharedPreferences;

    public ApiService apiService;

    public EditText summaryEditText;

    public ImageView loadingIndicator;

    public RelativeLayout summaryTitleLayout;

    public RelativeLayout describeTitleLayout;

    public TextView characterCountText;

    /**
     * lastPage starts empty, but onCreate and onResume overwrite it from preferences, where it may
     * become null. savedSummary holds the value used to prefill the field and is not reread
     * afterwards.
     */
    public String summary,accessToken,roomId,lastPage="", savedSummary;
    /**
     * Recomputed from false on every submit, so an earlier result never carries over.
     */
    public boolean connected;

    /**
     * Attached before the saved summary is put in the field, so the prefill itself updates the
     * counter.
     */
    public final TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int before, int count) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {


        }

        // Runs after every edit, including setText. For example, 250 typed characters show "750"
        // followed by the localized characters label.
        public void afterTextChanged(Editable s) {
            // Remaining characters
            int count=1000 - s.length();
            characterCountText.setText(String.valueOf(count) + " " + getResources().getString(R.string.characters));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_step2_add_summary);

        ButterKnife.bind(this, this.getWindow().getDecorView());


        // Casts the shared app component to its generated implementation so the API service can be
        // taken straight from its provider.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        // Resolve the remaining injected dependencies
        appComponent.commonMethodsProvider.get();
        appComponent.gsonProvider.get();

        sharedPreferences = new LocalSharedPreferences(this);
        getIntent();
        // The last page name decides, here and in updateDescription, whether the edit targets a
        // sub-room of a multiple listing.
        lastPage = sharedPreferences.getPreferences().getString("GET_LastPage", null);


        loadingIndicator = (ImageView) findViewById(R.id.summary_dot_loader);
        // Hidden until a request is in flight; Glide plays the animated dot drawable into it.
        loadingIndicator.setVisibility(View.GONE);
        DrawableImageViewTarget target = new DrawableImageViewTarget(loadingIndicator);
        Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);

        summaryEditText = (EditText) findViewById(R.id.addsummary_edittext);
        characterCountText = (TextView)findViewById(R.id.describe_addsummary_character_count_txt);
        // Shows the full allowance at first. If a saved summary exists, the setText below fires
        // the watcher, which replaces this with the real remaining count.
        characterCountText.setText("1000 "+getResources().getString(R.string.characters));


        summaryEditText.addTextChangedListener(textWatcher);

        accessToken = sharedPreferences.getPreferences().getString("access_token", null);
        roomId = sharedPreferences.getPreferences().getString("selectedroomid", null);
        String subRoomId = sharedPreferences.getPreferences().getString("sub_room_id", null);

        // A null last page falls through to the room-level key; only a multiple listing's
        // sub-room uses the sub-room key (as on the title page).
        if ("1".equals(sharedPreferences.getPreferences().getString("ISMULTIPLE", null)) && lastPage != null && lastPage.equals("RoomDetailActivity"))
            savedSummary = sharedPreferences.getPreferences().getString("ListSubRoomSummary", null);
        else
            savedSummary = sharedPreferences.getPreferences().getString("listroomsummary", null);
        // A missing or empty saved value leaves the field as laid out instead of writing an empty
        // string into it.
        if (savedSummary != null && !savedSummary.equals("")) {
            summaryEditText.setText(savedSummary);
        }


        summaryTitleLayout = (RelativeLayout)findViewById(R.id.summary_title);
        // Both header views submit in the same way.
        summaryTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submitSummary();
            }
        });

        describeTitleLayout = (RelativeLayout)findViewById(R.id.describe_addsummary_title);
        describeTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSummary();
            }
        });

    }

    /**
     * Reads and trims the field, then chooses between sending the summary, closing the screen, or
     * warning that there is no connection.
     */
    public void submitSummary() {
         summary = summaryEditText.getText().toString();
         // Strips only leading and trailing whitespace. For example, "  Quiet room \n" becomes
         // "Quiet room", and inner spaces stay.
         summary = summary.replaceAll("^\\s+|\\s+$", "");
         connected = false;
         // Any network reporting CONNECTED is enough. A missing service or a null info array
         // leaves connected false, which leads to the snackbar.
         ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         if (connectivityManager != null) {
             NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
             if (netInfo != null) {
                 for (NetworkInfo ni : netInfo) {
                     if (ni.getState() == NetworkInfo.State.CONNECTED) {
                         connected = true;
                         break;
                     } else
                         connected = false;
                 }
             }
         }

         if (connected) {

             // The last clause alone is enough to pass, so any non-empty trimmed text is sent,
             // even text equal to the saved summary. Only empty text skips the request.
             if (((savedSummary != null && !savedSummary.equals("")) && !savedSummary.equals(summary) && !summary.equals("")) || (!summary.equals(""))) {
                 updateDescription();
             } else {
                 // Empty text leaves the stored summary untouched and just leaves the screen.
                 onBackPressed();
                 finish();
             }
         } else {
             // Anchored to the loader view. The snackbar's own text is hidden, and the inflated
             // layout is inserted at index 0 of its view, so the custom text shows the internet
             // error on the background colour.
             Snackbar snackbar = Snackbar.make(loadingIndicator, "", Snackbar.LENGTH_LONG);
             Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
             TextView tvError = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
             tvError.setVisibility(View.INVISIBLE);
             View snackView = getLayoutInflater().inflate(R.layout.snackbar, null);
             RelativeLayout snackBarLayout = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
             snackBarLayout.setBackgroundColor(getResources().getColor(R.color.background));
             Button actionBtn = (Button) snackView.findViewById(R.id.snackbar_action);
             actionBtn.setVisibility(View.GONE);
             actionBtn.setText(getResources().getString(R.string.showpassword));
             actionBtn.setTextColor(getResources().getColor(R.color.background));
             actionBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                 }
             });
             TextView errorText = (TextView) snackView.findViewById(R.id.snackbar_text);

             if (!connected)
                 errorText.setText(getResources().getString(R.string.Interneterror));
             errorText.setTextColor(getResources().getColor(R.color.title_text_color));

             snackbarLayout.addView(snackView, 0);
             View view = snackbar.getView();
             view.setBackgroundColor(getResources().getColor(R.color.background));
             snackbar.show();
         }

     }

     /**
      * Rereads the last page and room id so that changes made while this screen was paused steer
      * the next submit to the right branch and room. savedSummary is not refreshed here.
      */
     @Override
    public void onResume(){
        super.onResume();
        getIntent();
        lastPage = sharedPreferences.getPreferences().getString("GET_LastPage", null);
        roomId = sharedPreferences.getPreferences().getString("selectedroomid", null);

    }
     /**
      * A successful reply sets roomStatus to Pending locally and closes the screen. Otherwise the
      * header returns and the loader hides so the user can submit again.
      */
     @Override
    public void onSuccess(JsonResponse json, String response) {

         if(json.isSuccess()){
             summaryTitleLayout.setVisibility(View.VISIBLE);
             loadingIndicator.setVisibility(View.GONE);
             SharedPreferences.Editor editor = sharedPreferences.getPreferences().edit();
             editor.putString("roomStatus", "Pending");
             editor.apply();
             finish();



         }
         else {
             summaryTitleLayout.setVisibility(View.VISIBLE);
             loadingIndicator.setVisibility(View.GONE);
         }

    }

    /**
     * Same recovery as an unsuccessful reply: the header is shown again and the loader hidden.
     */
    @Override
    public void onFailure(JsonResponse json, String response) {
        summaryTitleLayout.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Hides the summary header and shows the loading animation until onSuccess or onFailure
     * restores it.
     */
    public void updateDescription(){
        summaryTitleLayout.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
        Call<ResponseBody> call;
        // Same sub-room test as in onCreate, so the text is stored under the same key it was
        // prefilled from.
        if ("1".equals(sharedPreferences.getPreferences().getString("ISMULTIPLE", null)) && lastPage != null && lastPage.equals("RoomDetailActivity")) {
            // The sub-room summary is written to ListSubRoomSummary and sub_room_summary before
            // the request goes out, so both keys hold the new text whatever the server replies.
            SharedPreferences.Editor summaryEditor = sharedPreferences.getPreferences().edit();
            summaryEditor.putString("ListSubRoomSummary", summary);
            summaryEditor.apply();
            String subRoomSummary = summary;
            SharedPreferences.Editor editor = sharedPreferences.getPreferences().edit();
            editor.putString("sub_room_summary", subRoomSummary);
            editor.apply();
            // The id sent comes from SubRoomId, not from the sub_room_id key read in onCreate.
            String subRoomId = sharedPreferences.getPreferences().getString("SubRoomId", null);

            Log.d("##LYS_Step2_AddSum", "updateDescription: LastPage =" + lastPage+" CategoryClicks");
            // Passes an empty string where the title screen passes its title, and the summary
            // where that screen passes an empty string.
            call = apiService.updateSubDescription(accessToken,roomId,subRoomId,"",summary);
            // Request code 155 goes to RequestCallback along with this activity as listener.
            call.enqueue(new RequestCallback(155, this));
        }
        else{
            // The room-level path stores listroomsummary, which the describe screen shows when it
            // resumes, and then sends with request code 152.
            SharedPreferences.Editor summaryEditor = sharedPreferences.getPreferences().edit();
            summaryEditor.putString("listroomsummary", summary);
            summaryEditor.apply();
            call = apiService.updateDescription(accessToken,roomId,summary);
            call.enqueue(new RequestCallback(152, this));
        }
    }
}
