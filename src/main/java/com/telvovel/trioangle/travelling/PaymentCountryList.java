/*
 * Loads the country list from the server once in onCreate behind a non-cancellable loading dialog.
 * Each returned CountryModel is turned into a Telvovel_model in the countries list the adapter was
 * built on, and the adapter is then refreshed. Nothing in this activity writes the selection: Next
 * only reads the "countryname" preference and refuses to continue while it is empty. Both
 * callbacks dismiss the dialog first. A reply with success false is passed to onFailure, so it is
 * reported the same way as a failed call.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.CountryListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.Header;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.model.payout.CountryModel;
import com.telvovel.trioangle.model.payout.CountryResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of choosing how to pay: the country the guest pays from. The countries come from
 * the server (countrylist); CountryListAdapter highlights the one stored under "countryname" and
 * stores a tapped one there. Next goes on to PaymentSelect, the payment method.
 */
public class PaymentCountryList extends BaseActivity implements ServiceListener {

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public Dialog_loading loadingDialog;

    public ImageView backButton;
    public Button nextButton;
    public RecyclerView countryList;
    public CountryListAdapter countryListAdapter;
    public List<Telvovel_model> countries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_country_list);
        // The component is cast to its generated implementation to reach the providers directly;
        // the cast throws if AppController returns a component of another type.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        localSharedPreferences = new LocalSharedPreferences(this);
        loadingDialog = new Dialog_loading(this);
        // Not cancellable, so the guest can't close it while the list loads; only the callbacks
        // dismiss it.
        loadingDialog.setCancelable(false);

        backButton = findViewById(R.id.payment_country_back);
        nextButton = findViewById(R.id.payment_country_next);
        countryList = findViewById(R.id.rv_payment_country);
        commonMethods.setupBackArrow(backButton, this);

        // The header row carries the select-country text. The adapter gets the same list instance
        // that onSuccess later fills.
        Header header = new Header();
        header.setHeader(getResources().getString(R.string.select_country));
        countryListAdapter = new CountryListAdapter(header, this, countries);
        countryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        countryList.setAdapter(countryListAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the stored preference, not adapter state, so a country stored on
                // an earlier visit also lets Next pass.
                if (TextUtils.isEmpty(localSharedPreferences.getPreferences().getString("countryname", null))) {
                    commonMethods.snackBar(getResources().getString(R.string.select_country), "", false, 2, nextButton, getResources(), PaymentCountryList.this);
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), PaymentSelect.class);
                startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                // Finishing takes this screen off the back stack, so going back from PaymentSelect
                // doesn't land here.
                finish();
            }
        });

        // The dialog goes up before the call is queued, so it is already showing when either
        // callback dismisses it.
        loadingDialog.show();
        // With no stored token, null is sent as the token.
        apiService.countrylist(localSharedPreferences.getPreferences().getString("access_token", null)).enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A reply with success false is handled like a failed call.
        if (!jsonResponse.isSuccess()) {
            onFailure(jsonResponse, data);
            return;
        }
        // Gson maps the response text to CountryResult. A null country list leaves countries empty
        // after the clear.
        CountryResult result = gson.fromJson(jsonResponse.getStrResponse(), CountryResult.class);
        // Clearing first means a repeated reply replaces the rows instead of adding duplicates.
        countries.clear();
        if (result.getCountryList() != null) {
            for (CountryModel country : result.getCountryList()) {
                // Only the id and name are copied into each Telvovel_model.
                Telvovel_model model = new Telvovel_model();
                model.setCountryId(country.getCountryId());
                model.setCountryName(country.getCountryName());
                countries.add(model);
            }
        }
        countryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // An empty status message shows nothing, so such a failure only closes the dialog and
        // leaves the list as it was.
        if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            commonMethods.snackBar(jsonResponse.getStatusMsg(), "", false, 2, nextButton, getResources(), this);
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition after finish plays the slide-right animation for this exit.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
