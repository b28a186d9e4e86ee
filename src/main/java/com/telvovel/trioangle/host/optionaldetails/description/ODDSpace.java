/*
 * Screen where a host edits one of seven listing description sections and sends it to the server.
 * The step number from the launching Intent picks the section, and onCreate fills the text box
 * from the passed description. A tap on either title view trims the text, checks the network and
 * routes it through updateSpaceData into updateSpaceMessage, which saves it locally, swaps the
 * title for a loading animation and queues the API call. The reply arrives in onSuccess or
 * onFailure, which restore the title; only a successful response closes the screen.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.optionaldetails.OD_Description;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

public class ODDSpace extends BaseActivity implements ServiceListener{

    public RelativeLayout space_title;
    public TextView the_space;
    public EditText space_edittext;
    public RelativeLayout spacemsg_title;
    public ImageView spacemsg_dot_loader;

    /**
     * This class never assigns the six texts besides spaceMsg, so they fill every section except
     * the edited one in each request.
     */
    public String spaceMsg = "",guestMsg="",interactionMsg= "",overView="",gettingAround="",notes= "",houseRules= "";

    public String titleMsg, roomid,userid;
    public boolean isInternetAvailable;
    /**
     * A value from 1 to 7 selects the section. 0, which is the default when the Intent lacks
     * "Step", or any other value makes updateSpaceData send nothing.
     */
    public int stepCount = 0;
    public boolean isUpdated = false;
    public CommonMethods commonMethods;
    public ApiService apiService;
    public LocalSharedPreferences localSharedPreferences;
    public String LastPage = "",SubRoomId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odd_space);
        ButterKnife.bind(this);
        // Only apiService and commonMethods are filled, from the app component's providers read
        // directly. The view fields below are looked up by hand because the ButterKnife binding
        // only attaches click listeners.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        ODDSpace_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        ODDSpace_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        space_title = (RelativeLayout)findViewById(R.id.space_title);
        the_space = (TextView)findViewById(R.id.the_space);
        space_edittext = (EditText)findViewById(R.id.space_edittext);
        spacemsg_title = (RelativeLayout)findViewById(R.id.spacemsg_title);
        spacemsg_dot_loader = (ImageView) findViewById(R.id.spacemsg_dot_loader);
        spacemsg_dot_loader.setVisibility(View.GONE);

        // The loading animation goes into the hidden loader now, so it is ready when a request
        // shows it.
        DrawableImageViewTarget ViewTarget = new DrawableImageViewTarget(spacemsg_dot_loader);
        RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(R.drawable.dot_loading);
        builder.into(ViewTarget);
        Intent intent = getIntent();
        stepCount = intent.getIntExtra("Step",0);
        spaceMsg = intent.getStringExtra("Description");
        titleMsg = intent.getStringExtra("Title");
        isUpdated = intent.getBooleanExtra("isUpdated",false);
        the_space.setText(titleMsg);

        // These preferences feed every request: the access token used as user id, the selected
        // room, the sub-room and the page the flow came from.
        localSharedPreferences=new LocalSharedPreferences(this);
        userid = localSharedPreferences.getPreferences().getString("access_token", null);
        roomid = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        SubRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        // A section saved before becomes editable text; otherwise the passed text is only a hint.
        // A null or empty saved text returns early, keeping the layout's own text and hint.
        if(isUpdated) {
            if(spaceMsg == null){
                return;
            }
            if(spaceMsg.equals("")) {
                return;
            }
            space_edittext.setText(spaceMsg);
            space_edittext.setHint("");
        } else {
            space_edittext.setHint(spaceMsg);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Read again on each resume, so a request made after coming back from another screen uses
        // the current room, sub-room, page and token.
        SubRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        roomid = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        userid = localSharedPreferences.getPreferences().getString("access_token", null);
    }

    @OnClick
    public void updateSpace(){
      updateSpac();
    }

    public void updateSpac(){

        spaceMsg = space_edittext.getText().toString();
        // Strips leading and trailing whitespace, so "  hello " becomes "hello" and text made only
        // of spaces becomes empty.
        spaceMsg = spaceMsg.replaceAll("^\\s+|\\s+$", "");

        isInternetAvailable = getNetworkState().isConnectingToInternet();
        // Offline, only a snackbar appears and the screen stays open. Online with empty text,
        // nothing is sent and the screen closes.
        if (isInternetAvailable) {
            if(!spaceMsg.equals("")) {
                updateSpaceData(spaceMsg);
            } else {
                onBackPressed();
                finish();
            }

        } else {
            commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, space_edittext, getResources(), this);
        }
    }

    // The description is sent in the argument slot that belongs to the current step
    public void updateSpaceData(String description){
        // Example: stepCount 3 puts description third, where updateSpaceMessage's interaction
        // parameter receives it.
        switch(stepCount) {
            case 1:
                updateSpaceMessage(description, guestMsg, interactionMsg, overView, gettingAround, notes, houseRules);
                break;
            case 2:
                updateSpaceMessage(guestMsg, description, interactionMsg, overView, gettingAround, notes, houseRules);
                break;
            case 3:
                updateSpaceMessage(guestMsg, interactionMsg, description, overView, gettingAround, notes, houseRules);
                break;
            case 4:
                updateSpaceMessage(guestMsg, overView, interactionMsg, description, gettingAround, notes, houseRules);
                break;
            case 5:
                updateSpaceMessage(guestMsg, gettingAround, interactionMsg, overView, description, notes, houseRules);
                break;
            case 6:
                updateSpaceMessage(guestMsg, notes, interactionMsg, overView, gettingAround, description, houseRules);
                break;
            case 7:
                updateSpaceMessage(guestMsg, notes, interactionMsg, overView, gettingAround, houseRules, description);
                break;
            default:
                break;
        }
    }

    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(this);
    }

    /**
     * The step's own text is stored under the key OD_Description reads for it before the request,
     * so it stays saved even if the request fails. Hiding spacemsg_title also removes it as a tap
     * target while loading.
     */
    public void updateSpaceMessage( String space,String guest,
                                    String interaction,String overView,String getAround,String notes,String houserules){


        String[] sections = {space, guest, interaction, overView, getAround, notes, houserules};
        // sections[stepCount - 1] is the edited text. For stepCount 3, sections[2] is saved under
        // KEYS[2]. stepCount must be 1 to 7 here, which the switch in updateSpaceData ensures.
        CommonUtils.savePreferenceString(localSharedPreferences, OD_Description.KEYS[stepCount - 1], sections[stepCount - 1]);
        spacemsg_title.setVisibility(View.GONE);
        spacemsg_dot_loader.setVisibility(View.VISIBLE);

        // From "RoomDetailActivity" of a multiple listing the request also carries SubRoomId.
        // Every other source page uses the single-room call.
        if("1".equals(localSharedPreferences.getPreferences().getString("ISMULTIPLE", null)) && LastPage.equals("RoomDetailActivity")) {
            // RequestCallback is given this activity as its ServiceListener.
            apiService.multipleUpdateDescription(userid, roomid,  SubRoomId, space, guest,
                    interaction, overView, getAround, notes, houserules).enqueue(new RequestCallback(this));
        } else {
            apiService.updateDescriptionSpace(userid, roomid,  space, guest,
                    interaction, overView, getAround, notes, houserules).enqueue(new RequestCallback(this));
        }

    }

    /**
     * Restores the title so the user can tap to retry. The server's message shows only when it has
     * one, and the screen stays open.
     */
    @Override
    public void onFailure(JsonResponse jsonResp, String tag) {
        spacemsg_title.setVisibility(View.VISIBLE);
        spacemsg_dot_loader.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, spacemsg_title, getResources(), this);
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String tag) {
        // Both branches restore the title and hide the loader. Only a successful response finishes
        // the activity; otherwise the status message, if any, is shown and the user can retry.
        if (jsonResp.isSuccess()) {
            spacemsg_title.setVisibility(View.VISIBLE);
            spacemsg_dot_loader.setVisibility(View.GONE);
            finish();
        } else {
            spacemsg_title.setVisibility(View.VISIBLE);
            spacemsg_dot_loader.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, spacemsg_title, getResources(), this);
            }
        }
    }

}
