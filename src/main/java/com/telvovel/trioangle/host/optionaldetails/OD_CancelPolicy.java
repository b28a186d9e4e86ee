/*
 * Lets the host pick one of three cancellation policies and saves the choice. onCreate starts from
 * the stored policy, or Flexible when none is stored, and ticks the matching box through
 * showPolicy. The three choice methods each set policyType and redraw the boxes. Back calls
 * updatePolicy. onSuccess stores the value and closes only after the server accepts it; otherwise
 * onFailure shows the server message and the screen stays open.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import butterknife.Unbinder;

/**
 * Cancellation policy of the listing: flexible, moderate or strict. The choice is sent to the
 * server (updateCancelPolicy) and, once saved, kept under "listroompolicytype" (where the listing
 * screens read it back); the title bar and the back row save and close.
 */
public class OD_CancelPolicy extends BaseActivity implements ServiceListener {

    /**
     * These exact texts are what gets sent and stored; showPolicy compares them with the current
     * value ignoring case.
     */
    public static final String FLEXIBLE = "Flexible";
    public static final String MODERATE = "Moderate";
    public static final String STRICT = "Strict";

    public ApiService apiService;
    public CommonMethods commonMethods;
    public LocalSharedPreferences localSharedPreferences;
    public CheckBox flexible_check;
    public CheckBox moderate_check;
    public CheckBox strict_check;
    public ImageView cancelpolicy_back;
    /**
     * Default when nothing is stored, so a first save sends Flexible.
     */
    public String policyType = FLEXIBLE;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_cancel_policy);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_CancelPolicy_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        OD_CancelPolicy_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        flexible_check = (CheckBox) findViewById(R.id.flexible_check);
        moderate_check = (CheckBox) findViewById(R.id.moderate_check);
        strict_check = (CheckBox) findViewById(R.id.strict_check);
        cancelpolicy_back = (ImageView) findViewById(R.id.cancelpolicy_back);
        commonMethods.initBackButton(cancelpolicy_back, this);
        // The binding is released in onDestroy.
        unbinder = new OD_CancelPolicy_ViewBinding(this);

        // The stored text is used as it is: "flexible" still ticks the Flexible box, while a value
        // matching none of the three ticks no box and is sent back unchanged.
        String saved = localSharedPreferences.getPreferences().getString("listroompolicytype", null);
        if (saved != null && !saved.equals("")) {
            policyType = saved;
        }
        showPolicy();
    }

    @Override
    public void onDestroy() {
        // The null check and reset make sure unbind runs at most once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Ticks only the box of the chosen policy.
     */
    public void showPolicy() {
        // Each box is set from the same value, so at most one box stays ticked.
        flexible_check.setChecked(policyType.equalsIgnoreCase(FLEXIBLE));
        moderate_check.setChecked(policyType.equalsIgnoreCase(MODERATE));
        strict_check.setChecked(policyType.equalsIgnoreCase(STRICT));
    }

    /**
     * Choosing only changes the local value; nothing is sent until back is pressed.
     */
    public void flexibleCheck() {
        policyType = FLEXIBLE;
        showPolicy();
    }

    public void moderateCheck() {
        policyType = MODERATE;
        showPolicy();
    }

    public void strictLay() {
        policyType = STRICT;
        showPolicy();
    }

    public void updatePolicy() {
        apiService.updateCancelPolicy(localSharedPreferences.getPreferences().getString("access_token", null),
                localSharedPreferences.getPreferences().getString("selectedroomid", null), policyType)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // The local copy changes only after the server accepts the choice.
        localSharedPreferences.getPreferences().edit().putString("listroompolicytype", policyType).apply();
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, flexible_check, getResources(), this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the choice rather than closing; the screen closes only when the save
        // succeeds.
        updatePolicy();
    }
}
