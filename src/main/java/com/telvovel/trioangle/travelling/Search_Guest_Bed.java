package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;

/**
 * Guest picker: adults (at least one), children and infants. Opened from the explore bar
 * (extras search "1", guestcounts = the most guests allowed), from a wishlist filter, or from a
 * room page (extra guest "guest"/"Contacthostback"), where saving sends the counts to the server
 * (Search_Guest_Bed_ViewBinding holds the click handlers).
 */
public class Search_Guest_Bed extends BaseActivity implements ServiceListener {

    /** Request codes used by the save button in the binding. */
    public static final int REQ_POST_SUBROOM = 161;
    public static final int REQ_PRE_PAYMENT = 163;

    /**
     * Where the guest screen was left: flag true once it was closed without saving, index the
     * step it was closed at (5 = guest picker).
     */
    public static class SessionState {
        public boolean flag;
        public int index;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public int adultCount = 1;
    public int childCount;
    public int infantCount;
    /** Adults plus children (infants are not counted as guests). */
    public int totalCount = 1;
    public int totalGuests;
    /** Most guests (adults plus children) allowed; 0 = no limit. */
    public int maxGuests;

    public String adultsValue;
    public String childrensValue;
    public String infantsValue;
    public String guests;
    public String roomId;
    public String subRoomId;
    public String subRoomName;
    public String noOfRooms;
    public String selectedRooms;
    public String subRoomFlag = "0";

    public Dialog_loading loadingDialog;
    public LocalSharedPreferences localSharedPreferences;
    public ApiService apiService;
    public CommonMethods commonMethods;
    public SessionState sessionState = new SessionState();

    public Button guestbed_save;
    public ImageView guestplus;
    public ImageView guestminus;
    public ImageView childplus;
    public ImageView childminus;
    public ImageView infantplus;
    public ImageView infantminus;
    public TextView guesttext;
    public TextView childtxt;
    public TextView infanttxt;
    public RelativeLayout mainLayout;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_guest_bed);
        localSharedPreferences = new LocalSharedPreferences(this);
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        loadingDialog = new Dialog_loading(this);
        loadingDialog.setCancelable(false);

        Intent intent = getIntent();
        maxGuests = parseCount(intent.getStringExtra("guestcounts"));
        if (maxGuests == 0) {
            maxGuests = parseCount(intent.getStringExtra("accommodates"));
        }

        // Room-page data for the server branch of the save button.
        roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        subRoomId = intent.hasExtra("subroomid") ? intent.getStringExtra("subroomid")
                : localSharedPreferences.getPreferences().getString("SUBROOMID", null);
        subRoomName = intent.getStringExtra("sub_room_name");
        noOfRooms = intent.getStringExtra("no_of_rooms");
        selectedRooms = intent.hasExtra("selected_rooms") ? intent.getStringExtra("selected_rooms") : noOfRooms;
        String flag = intent.getStringExtra("subroomflag");
        if (flag == null) {
            flag = localSharedPreferences.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null);
        }
        subRoomFlag = "1".equals(flag) ? "1" : "0";

        // Start from the counts chosen last time; at least one adult.
        adultCount = Math.max(1, parseCount(localSharedPreferences.getPreferences().getString("adultguest", null)));
        childCount = parseCount(localSharedPreferences.getPreferences().getString("childguest", null));
        infantCount = parseCount(localSharedPreferences.getPreferences().getString("infantguest", null));
        totalCount = adultCount + childCount;
        totalGuests = totalCount;
        updateGuestCount();
        updateInfantCount();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * The binding's save ends here. From the explore bar (extra search "1") the home screen is
     * opened anew, as the filter screen does, and searches with the stored guests; the close
     * button only finishes.
     */
    @Override
    public void onBackPressed() {
        if ("1".equals(getIntent().getStringExtra("search"))) {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class),
                    ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            finishAffinity();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /** Shows adults and children and stops the plus buttons at the guest limit. */
    public void updateGuestCount() {
        guests = Integer.toString(totalCount);
        guesttext.setText(String.valueOf(adultCount));
        childtxt.setText(String.valueOf(childCount));
        boolean canAdd = maxGuests <= 0 || totalCount < maxGuests;
        setEnabled(guestplus, canAdd);
        setEnabled(childplus, canAdd);
        setEnabled(guestminus, adultCount > 1);
        setEnabled(childminus, childCount > 0);
    }

    public void updateInfantCount() {
        infanttxt.setText(String.valueOf(infantCount));
        setEnabled(infantminus, infantCount > 0);
    }

    private static void setEnabled(ImageView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0F : 0.4F);
    }

    private static int parseCount(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The room page's guest update went through: the counts become the room's guests and the
     * reply goes back to the screen that opened this one.
     */
    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        localSharedPreferences.getPreferences().edit()
                .putString("adultguest", Integer.toString(adultCount))
                .putString("childguest", Integer.toString(childCount))
                .putString("infantguest", Integer.toString(infantCount))
                .putString("roomguest", Integer.toString(totalGuests))
                .apply();
        Intent result = new Intent();
        result.putExtra("requestcode", jsonResp.getRequestCode());
        result.putExtra("response", jsonResp.getStrResponse());
        result.putExtra("adult", Integer.toString(adultCount));
        result.putExtra("child", Integer.toString(childCount));
        result.putExtra("infant", Integer.toString(infantCount));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String message = jsonResp.getStatusMsg();
        if (message == null || message.isEmpty()) {
            message = getResources().getString(R.string.network_failure);
        }
        commonMethods.showMessage(message, null, false, 2, mainLayout, getResources(), this);
    }
}
