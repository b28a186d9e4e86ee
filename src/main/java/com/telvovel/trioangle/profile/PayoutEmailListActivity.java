/*
 * Shows the user's saved payout methods fetched from the server and offers buttons to add a payout
 * address or bank details. onCreate pulls the API service, helpers and Gson from the app
 * component, then initView wires the controls and setData binds the adapter and records
 * connectivity. Each onResume checks the network again and requests the payout details. The
 * RequestCallback reports back through onSuccess or onFailure. The field list payoutDetails is
 * shared with the adapter and refilled in place, and snackBar reads isConnected to pick its text.
 */
package com.telvovel.trioangle.profile;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.PayPalEmailAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.payout.PayoutDetail;
import com.telvovel.trioangle.model.payout.PayoutDetailResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class PayoutEmailListActivity extends BaseActivity implements View.OnClickListener, ServiceListener {
    /**
     * The same instance is handed to the adapter in setData, so onSuccess must clear and refill it
     * in place rather than reassign it, or the adapter would keep showing the old rows.
     */
    public ArrayList<PayoutDetail> payoutDetails = new ArrayList<>();
    /**
     * Holds the last parsed successful reply; it is replaced on every successful fetch.
     */
    public PayoutDetailResult payoutDetailResult;

    public RelativeLayout titleLayout;
    public Button addPayoutButton;
    public Button addStripeButton;
    public TextView titleText;
    public TextView messageText;
    public TextView linkText;
    public ImageView backImage;
    public RecyclerView recyclerView;

    //Declare Objects
    public Dialog_loading loadingDialog;
    /**
     * Written by setData and by every onResume; when false, snackBar replaces whatever message it
     * is given with the internet error text.
     */
    public boolean isConnected;
    public PayPalEmailAdapter payPalEmailAdapter;
    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;

    public LocalSharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_email_list);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The providers must be read before initView runs, because initView calls
        // commonMethods.setupBackButton.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();

        loadingDialog = new Dialog_loading(PayoutEmailListActivity.this);
        loadingDialog.setCancelable(false);//Set non-cancellable

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        preferences = new LocalSharedPreferences(this);

        String accessToken = preferences.getPreferences().getString("access_token", null);

        // initView runs first so the buttons and texts exist before any reply arrives; setData
        // creates recyclerView, which snackBar uses as its anchor.
        initView();
        setData();
    }
    /**
     * Here user gets their controls from  xml and set Onclick event on controls
     */
    private  void  initView(){
        titleText = (TextView) findViewById(R.id.payoutmain_title);
        messageText = (TextView) findViewById(R.id.payoutmain_msg);
        linkText = (TextView) findViewById(R.id.payoutmain_link);
        titleLayout = (RelativeLayout) findViewById(R.id.payoutemaillist_title);
        addPayoutButton = (Button) findViewById(R.id.payout_addpayout);
        addStripeButton = (Button) findViewById(R.id.payout_addstripe);
        backImage = (ImageView) findViewById(R.id.payoutemaillist_back);

        // Both add buttons stay hidden until onSuccess or onFailure handles a reply, so adding a
        // method is offered only after the fetch ends.
        addPayoutButton.setVisibility(View.GONE);
        addStripeButton.setVisibility(View.GONE);
        addPayoutButton.setOnClickListener(this);
        addStripeButton.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        linkText.setOnClickListener(this);

        commonMethods.setupBackButton(backImage, this);
    }
    /**
     * Here user sets data to its controls
     */
    private void  setData(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        ArrayList<PayoutDetail>payoutDetails=new ArrayList<>();
        // The adapter gets the field list, this.payoutDetails, not the local list declared just
        // above.
        payPalEmailAdapter=new PayPalEmailAdapter(PayoutEmailListActivity.this,this.payoutDetails);
        recyclerView.setAdapter(payPalEmailAdapter);

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts false and becomes true if any network reports CONNECTED. For example, with Wi-Fi
        // disconnected and mobile data connected, the loop ends with true.
        boolean isconnted = false;
        if (conMgr != null) {
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null) {
                for (int count = 0; count < netInfo.length; count++) {
                    if (netInfo[count].getState() == NetworkInfo.State.CONNECTED) {
                        isconnted = true;
                    }
                }
            }
        }
        this.isConnected = isconnted;

    }

    @Override
    public void onClick(View view) {
        // A click on titleLayout is registered but has no case here, so it does nothing.
        switch (view.getId()) {
            case R.id.payoutemaillist_back:
                onBackPressed();
                break;
            case R.id.payout_addpayout:
                startActivity(new Intent(getApplicationContext(), PayoutAddressDetailsActivity.class));
                break;
            case R.id.payout_addstripe:
                // Opening bank details needs a stored date of birth; a null or empty "dob"
                // preference shows the updatedob message instead.
                String dob=preferences.getPreferences().getString("dob",null);
                if(TextUtils.isEmpty(dob))
                    snackBar(getResources().getString(R.string.updatedob));
                else
                    startActivity(new Intent(getApplicationContext(), PayoutBankDetailsActivity.class));

                break;
            case R.id.payoutmain_link:
                // Opens the help link from string resources in whatever app handles ACTION_VIEW
                // for that URI.
                String webLink = getString(R.string.helplink);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                startActivity(intent);
                break;

        }
    }

    /**
     * Runs on first display and again each time the user returns, for example after adding a
     * method on another screen, so the list is fetched fresh each time.
     */
    @Override
    public void onResume(){
        super.onResume();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isconnted = false;
        if (conMgr != null) {
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null) {
                for (int count = 0; count < netInfo.length; count++) {
                    if (netInfo[count].getState() == NetworkInfo.State.CONNECTED) {
                        isconnted = true;
                    }
                }
            }
        }
        this.isConnected = isconnted;

        if (isconnted) {
            // Checked first so a second onResume before the reply arrives does not show the dialog
            // again.
            if(!loadingDialog.isShowing())
            loadingDialog.show();
            String token=preferences.getPreferences().getString("access_token",null);
            Call<ResponseBody> responseCall = apiService.payoutDetails(token);
            // 105 is the request code handed to RequestCallback along with this activity as the
            // listener, so the reply lands in onSuccess or onFailure below.
            responseCall.enqueue(new RequestCallback(105, this));
        } else {
            snackBar(getResources().getString(R.string.Interneterror));
        }
    }
    @Override
    public void onSuccess(JsonResponse object, String req_type) {
        // The dialog is dismissed before checking success, so it closes on both success and error
        // replies.
        if(loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (object.isSuccess()) {
            // Parses the raw response string with the injected Gson into PayoutDetailResult, whose
            // payout list then replaces the shared list's contents.
            payoutDetailResult=gson.fromJson(object.getStrResponse(),PayoutDetailResult.class);
            payoutDetails.clear();
            ArrayList<PayoutDetail> payoutDetailArrayList=payoutDetailResult.getPayout_details();
            payoutDetails.addAll(payoutDetailArrayList);
            payPalEmailAdapter.notifyDataSetChanged();
            if(loadingDialog.isShowing())
                loadingDialog.dismiss();
            // Empty-state text appears only when there are no methods. With zero entries the
            // title, message and help link show; with two entries they are hidden and only the
            // list is visible.
            if(payoutDetails.size()>0){
                messageText.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                linkText.setVisibility(View.GONE);
            }else{
                messageText.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                linkText.setVisibility(View.VISIBLE);
            }
            // The add buttons become visible whatever the entry count, so a user with existing
            // methods can still add more.
            addPayoutButton.setVisibility(View.VISIBLE);
            addStripeButton.setVisibility(View.VISIBLE);
        }else{
            // For an unsuccessful reply that carries a status message, the empty-state texts and
            // both buttons are shown; the status message itself is not displayed here.
            if (!TextUtils.isEmpty(object.getStatusMsg())){messageText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            linkText.setVisibility(View.VISIBLE);
            addPayoutButton.setVisibility(View.VISIBLE);
            addStripeButton.setVisibility(View.VISIBLE);
            }
        }



    }
    @Override
    public void onFailure(JsonResponse object, String req_type) {
        // On failure the dialog is closed, any status message is shown, and both buttons are
        // revealed so the user can still try adding a method.
        if(loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (object != null && !TextUtils.isEmpty(object.getStatusMsg()))
            snackBar(object.getStatusMsg());
        addPayoutButton.setVisibility(View.VISIBLE);
        addStripeButton.setVisibility(View.VISIBLE);
    }

    public void snackBar(String message) {

        // Anchored to recyclerView, so this must not be called before setData has assigned it. The
        // default text is hidden and a custom layout is inflated to carry the message.
        Snackbar snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_LONG);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        TextView text = (TextView) layout.findViewById(R.id.snackbar_text);
        text.setVisibility(View.INVISIBLE);

        View snackView = getLayoutInflater().inflate(R.layout.snackbar, null);
        RelativeLayout bg_layout = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
        bg_layout.setBackgroundColor(getResources().getColor(R.color.background));

        Button snack_action = (Button) snackView.findViewById(R.id.snackbar_action);
        // The inflated action button is hidden and its click listener does nothing, so the
        // snackbar shows text only.
        snack_action.setVisibility(View.GONE);
        snack_action.setText(getResources().getString(R.string.showpassword));
        snack_action.setTextColor(getResources().getColor(R.color.background));

        snack_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        TextView snack_textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        // While offline, every snackbar shows the internet error, whatever message the caller
        // passed.
        if (!isConnected)
            message = getResources().getString(R.string.Interneterror);
        snack_textView.setText(message);
        snack_textView.setTextColor(getResources().getColor(R.color.title_text_color));

        // Index 0 puts the custom view first in the snackbar's layout, ahead of its built-in
        // children.
        layout.addView(snackView, 0);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default behaviour, which finishes this activity; the back image reaches
        // it through onClick.
        super.onBackPressed();
    }

}
