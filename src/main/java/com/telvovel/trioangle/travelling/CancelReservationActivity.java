/*
 * Collects a reason for cancelling, declining or pre-approving a reservation, then reports what
 * the server answers. onCreate reads the intent extras and the stored isHost flag into public
 * fields and titles the screen from them. It then hands the whole activity to
 * CancelReservationClickListener as the submit handler. The answer comes back through onSuccess or
 * onFailure, and each first closes the loading dialog. A success closes the screen with RESULT_OK;
 * otherwise the status message is shown at the reason field.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;

import app.travel.listeners.CancelReservationClickListener;

/**
 * Cancel a reservation (guest or host), decline a pending request or pre-approve an inquiry (host),
 * with a reason. The call is chosen by CancelReservationClickListener from userType (pref isHost:
 * 0 guest, 1 host), tripStatus and multipleFlag. Extras: reservationid, tripstatus (a trip type
 * such as "Upcoming Trips" for a guest, a reservation status such as "Pending" for a host),
 * is_multiple ("1" for a multi-room booking), isFromInbox, request_id (optional).
 */
public class CancelReservationActivity extends BaseActivity implements ServiceListener {
    public String reason = "";
    public EditText reasonInput;
    public boolean connected;
    /**
     * Shared with the submit listener through the activity; it is made non-cancelable below, so
     * the back key cannot close it while a call is pending.
     */
    public Dialog_loading progressDialog;
    /**
     * 0 means guest; any other stored value gets the host titles in onCreate.
     */
    public int userType;
    public String tripStatus;
    public ApiService apiService;
    public LocalSharedPreferences localPreferences;
    public String requestId;
    public String reservationId;
    public String multipleFlag;
    public boolean keepUserType = false;
    public boolean isFromInbox;
    public CommonMethods commonMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reservation);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        commonMethods = appComponent.commonMethods();
        localPreferences = new LocalSharedPreferences(this);
        progressDialog = new Dialog_loading(this);
        progressDialog.setCancelable(false);
        // Drops the dialog's title bar.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        reservationId = getIntent().getStringExtra("reservationid");
        tripStatus = getIntent().getStringExtra("tripstatus");
        // Defaulted to empty so the equals checks on the title can't throw when the extra is
        // missing.
        if (tripStatus == null) {
            tripStatus = "";
        }
        multipleFlag = getIntent().getStringExtra("is_multiple");
        // A missing flag counts as a single-room booking.
        if (multipleFlag == null) {
            multipleFlag = "0";
        }
        requestId = getIntent().getStringExtra("request_id");
        // Empty rather than null when no request id was sent.
        if (requestId == null) {
            requestId = "";
        }
        isFromInbox = getIntent().getBooleanExtra("isFromInbox", false);
        // Read as an int with 0 (guest) as the default, so a user with no stored flag is treated
        // as a guest.
        userType = localPreferences.getPreferences().getInt("isHost", 0);

        reasonInput = findViewById(R.id.cancel_reason);
        TextView title = findViewById(R.id.cancel_title);
        Button submit = findViewById(R.id.cancel_submit);
        ImageView back = findViewById(R.id.cancel_back);
        // Only a host gets the decline or pre-approve title. A guest whose status also reads
        // "Pending" still sees the cancel title. Example: userType 1 with "Inquiry" gives
        // pre_approve, and userType 0 with "Inquiry" gives cancel_reservation.
        if (userType != 0 && tripStatus.equals("Pending")) {
            title.setText(getResources().getString(R.string.decline));
        } else if (userType != 0 && tripStatus.equals("Inquiry")) {
            title.setText(getResources().getString(R.string.pre_approve));
        } else {
            title.setText(getResources().getString(R.string.cancel_reservation));
        }
        // The listener gets the activity itself, so it reads these fields and the reason input
        // when clicked.
        submit.setOnClickListener(new CancelReservationClickListener(this));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // Guarded because the dialog may not be showing when the answer arrives.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // RESULT_OK lets the caller know to refresh. An unsuccessful answer with an empty message
        // leaves the screen open and shows nothing.
        if (jsonResp.isSuccess()) {
            // The reservation screen reloads its details when it comes back to the front.
            android.widget.Toast.makeText(this, jsonResp.getStatusMsg(), android.widget.Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, reasonInput, reasonInput, getResources(), this);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Unlike onSuccess, the status message is passed on without an emptiness check.
        commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, reasonInput, reasonInput, getResources(), this);
    }
}
