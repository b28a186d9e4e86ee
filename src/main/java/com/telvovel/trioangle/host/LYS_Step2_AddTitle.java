/*
 * Lets the host edit a listing's title against a counted allowance of 100 characters, then stores
 * it and sends it to the server. onCreate prefills the field from the sub-room key or the room key
 * and wires both header views to the same trim-and-submit handler. updateTitle saves the title,
 * swaps the header for a loading animation and enqueues the request with this activity as
 * listener. An accepted reply closes the screen through finishWithPendingStatus, which marks the
 * room Pending; any other outcome brings the header back for another try.
 */
package com.telvovel.trioangle.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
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

public class LYS_Step2_AddTitle extends BaseActivity implements ServiceListener{

    public EditText titleEditText;

    public RelativeLayout titleLayout;

    public TextView characterCountText;

    public ImageView loadingIndicator;

    public RelativeLayout describeTitleLayout;

    public ApiService apiService;

    /**
     * isMultiple is refreshed from ISMULTIPLE on each updateTitle call. savedTitle is the prefill
     * value and is not reread afterwards.
     */
    public String title, savedTitle, isMultiple = "";

    public LocalSharedPreferences sharedPreferences;

    /**
     * lastPage starts empty but is overwritten from GET_LastPage in onCreate and onResume.
     */
    public String accessToken, roomId,lastPage="";


    public final TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int before, int count) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        // Runs after every edit, including setText. For example, a 30-character title shows "70"
        // followed by the characters label.
        public void afterTextChanged(Editable s) {
            // Remaining characters
            int count=100 - s.length();
            characterCountText.setText(String.valueOf(count)+" "+getResources().getString(R.string.characters));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_setp2_add_title);

        ButterKnife.bind(this, this.getWindow().getDecorView());


        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        // Resolve the remaining injected dependencies
        appComponent.commonMethodsProvider.get();
        appComponent.gsonProvider.get();

        sharedPreferences = new LocalSharedPreferences(this);

        // Kept hidden until a request starts; Glide loads the animated dot drawable into it.
        loadingIndicator = (ImageView) findViewById(R.id.describe_dot_loader);
        loadingIndicator.setVisibility(View.GONE);
        DrawableImageViewTarget target = new DrawableImageViewTarget(loadingIndicator);
        Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);

        getIntent();

        // Read before the prefill choice below, and used again by updateTitle.
        lastPage = sharedPreferences.getPreferences().getString("GET_LastPage", null);
        String categoryClicks=  sharedPreferences.getPreferences().getString("CategoryClicks", null);

        titleEditText = (EditText) findViewById(R.id.addtitle_edittext);
        characterCountText = (TextView)findViewById(R.id.describe_character_count_txt);
        // Shows the full 100 at first. Because the watcher is already attached, setting the saved
        // title below replaces this with the real remaining count.
        characterCountText.setText("100 "+getResources().getString(R.string.characters));

        titleEditText.addTextChangedListener(textWatcher);

        accessToken = sharedPreferences.getPreferences().getString("access_token", null);
        roomId = sharedPreferences.getPreferences().getString("selectedroomid", null);
        String subRoomId = sharedPreferences.getPreferences().getString("sub_room_id", null);

        // The sub-room flow edits "ListSubRoomTitle", and every other flow edits "listroomtitle"
        // (the same test as updateTitle's).
        if ("1".equals(sharedPreferences.getPreferences().getString("ISMULTIPLE", null)) && lastPage.equals("RoomDetailActivity"))
            savedTitle = sharedPreferences.getPreferences().getString("ListSubRoomTitle", null);
        else
            savedTitle = sharedPreferences.getPreferences().getString("listroomtitle", null);
        if (savedTitle != null && !savedTitle.equals("")) {
            titleEditText.setText(savedTitle);
        }

        titleLayout = (RelativeLayout)findViewById(R.id.describe_title);
        // Trims leading and trailing whitespace and sends any non-empty result, even one equal to
        // the saved title, because the last clause alone decides. Empty text closes the screen
        // without a request.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                title = titleEditText.getText().toString();
                title = title.replaceAll("^\\s+|\\s+$", "");
                if (((savedTitle != null && !savedTitle.equals("")) && !savedTitle.equals(title) && !title.equals("")) || (!title.equals(""))) {
                    updateTitle();
                }else {
                    onBackPressed();
                    finish();
                }

            }
        });

        describeTitleLayout = (RelativeLayout)findViewById(R.id.describe_addtitle_title);
        // The second header runs the identical handler, so a tap on either one submits the same
        // way.
        describeTitleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                title = titleEditText.getText().toString();
                title = title.replaceAll("^\\s+|\\s+$", "");
                if (((savedTitle != null && !savedTitle.equals("")) && !savedTitle.equals(title) && !title.equals("")) || (!title.equals(""))) {
                    updateTitle();
                }else {
                    onBackPressed();
                    finish();
                }

            }
        });

    }

    /**
     * Rereads the last page and room id so that the next updateTitle uses current preferences.
     */
    @Override
    public void onResume(){
        super.onResume();
        getIntent();

        lastPage = sharedPreferences.getPreferences().getString("GET_LastPage", null);
        roomId = sharedPreferences.getPreferences().getString("selectedroomid", null);

    }
    /**
     * No connectivity check comes first here; the request is built straight from the tap.
     */
    public void updateTitle(){
        titleLayout.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);

        Call<ResponseBody> call;

        isMultiple = sharedPreferences.getPreferences().getString("ISMULTIPLE", null);
        // Same test as the prefill in onCreate, so the title is stored under the key it was read
        // from.
        if("1".equals(isMultiple) && lastPage.equals("RoomDetailActivity")) {
            // Writes ListSubRoomTitle and sub_room_name before the request goes out, so both keep
            // the new title whatever the server replies.
            SharedPreferences.Editor titleEditor = sharedPreferences.getPreferences().edit();
            titleEditor.putString("ListSubRoomTitle", title);
            titleEditor.apply();
            String subRoomTitle = title;
            SharedPreferences.Editor editor = sharedPreferences.getPreferences().edit();
            editor.putString("sub_room_name", subRoomTitle);
            editor.apply();
            // The sub-room sent comes from SubRoomId, not from the sub_room_id key read in
            // onCreate.
            String subRoomId = sharedPreferences.getPreferences().getString("SubRoomId", null);

            Log.d("##LYS_Step2_Title", "updateTitle: "+title);
            // The title goes where the summary screen passes an empty string, and an empty string
            // goes where that screen passes its summary. The request carries request code 155.
            call = apiService.updateSubDescription(accessToken,roomId,subRoomId,title,"");
            call.enqueue(new RequestCallback(155, this));
        }
        else{
            // listroomtitle is the key the describe screen shows when it resumes.
            SharedPreferences.Editor titleEditor = sharedPreferences.getPreferences().edit();
            titleEditor.putString("listroomtitle", title);
            titleEditor.apply();

            call = apiService.updateTitledescription(accessToken,roomId,title);
            // This request is enqueued without a request code.
            call.enqueue(new RequestCallback(this));
        }

    }

    @Override
    public void onSuccess(JsonResponse json, String response) {
        // Closes only when the response reports online or the raw response is empty. Otherwise the
        // header comes back so the user can submit again.
        if (json.isOnline() || TextUtils.isEmpty(response)) {
            // Only adds a log line; the screen closes the same way whatever the request code is.
            if (json.getRequestCode() == 152) {
                Log.d("##LYS_Step2_Title", "onSuccess: REQ_DESCRIPTION" + json.getStrResponse());
            }
            finishWithPendingStatus();
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the header and hides the loader so the title can be sent again.
     */
    @Override
    public void onFailure(JsonResponse json, String response) {

        titleLayout.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Keeps the loader showing while roomStatus is set to Pending, then closes the screen.
     */
    public void finishWithPendingStatus() {
        titleLayout.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);

        SharedPreferences.Editor editor = sharedPreferences.getPreferences().edit();
        editor.putString("roomStatus", "Pending");
        editor.apply();
        finish();
    }


}
