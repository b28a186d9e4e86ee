/*
 * Sends the host's pre-approval for one reservation. onCreate reads the extras, and the submit
 * button shows a loading dialog and posts the access token, ids and message text through
 * preapprove; RequestCallback routes the reply to onSuccess or onFailure. Both dismiss the dialog
 * and toast any server message; only a successful reply sets RESULT_OK and closes the screen.
 */
package com.telvovel.trioangle.host;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.RequestCallback;

/**
 * Host pre-accepts a pending booking request, with an optional message to the guest
 * (preapprove). Extras: reservationid, tripstatus, isFromInbox, request_id (optional).
 */
public class PreAcceptActivity extends BaseActivity implements ServiceListener {
    public ApiService apiService;
    public LocalSharedPreferences preferences;
    public Dialog_loading progressDialog;
    public String reservationId, tripStatus, requestId;
    public boolean isFromInbox;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_accept);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        preferences = new LocalSharedPreferences(this);
        progressDialog = new Dialog_loading(this);
        // Not cancelable, so the host cannot dismiss it by tapping outside or pressing back while
        // the request runs.
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        reservationId = getIntent().getStringExtra("reservationid");
        tripStatus = getIntent().getStringExtra("tripstatus");
        requestId = getIntent().getStringExtra("request_id");
        // A missing request_id is sent as an empty string rather than null.
        if (requestId == null) {
            requestId = "";
        }
        isFromInbox = getIntent().getBooleanExtra("isFromInbox", false);

        messageInput = findViewById(R.id.preaccept_message);
        Button submit = findViewById(R.id.preaccept_submit);
        ImageView back = findViewById(R.id.preaccept_back);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing is checked first so a dialog that is already visible is not shown again.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // The message is sent as typed, untrimmed and possibly empty; the token is null
                // when none is stored.
                apiService.preapprove(preferences.getPreferences().getString("access_token", null), reservationId,
                        requestId, messageInput.getText().toString()).enqueue(new RequestCallback(PreAcceptActivity.this));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any non-empty server message is shown, on a successful reply as well as a rejected one.
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            Toast.makeText(this, jsonResp.getStatusMsg(), Toast.LENGTH_SHORT).show();
        }
        if (jsonResp.isSuccess()) {
            // RESULT_OK lets the opening screen know the request was pre-accepted; a reply with
            // isSuccess false leaves this screen open so the host can retry.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // A failure only clears the dialog and shows the message; the screen stays open and no
        // result is set.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            Toast.makeText(this, jsonResp.getStatusMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
