/*
 * Collects a payout mailing address, checks the required parts and passes them on to
 * PayoutEmailActivity. onCreate wires up the form and presets the stored country. Tapping the
 * country field opens a dialog listing countries while a country-list request runs, and onSuccess
 * fills that list when the reply arrives. The shared preferences "countryname" and
 * "paypalcountrycode" carry the chosen country: the dialog's dismiss handler copies "countryname"
 * into the field, and the Next step sends "paypalcountrycode" rather than the typed name. Pressing
 * Next trims and URL-encodes each field before validating and forwarding it.
 */
package com.telvovel.trioangle.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.PayoutCountryListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.payout.CountryModel;
import com.telvovel.trioangle.model.payout.CountryResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;

public class PayoutAddressDetailsActivity extends BaseActivity implements  View.OnClickListener, ServiceListener {

    /**
     * Set by the inject call in onCreate, so it is null until that call has run.
     */
    @Inject public CommonMethods commonMethods;
    @Inject public ApiService apiService;
    @Inject public Gson gson;
    public LocalSharedPreferences sharedPreferences;
    public RelativeLayout titleLayout;
    public Button nextButton;
    public ImageView backButton;
    public EditText streetEdit;
    public EditText aptEdit ;
    public EditText cityEdit;
    public EditText stateEdit;
    public EditText pinEdit ;
    public EditText countryEdit;
    public Dialog_loading loadingDialog;
    /**
     * Hold the values from the last Next tap, first trimmed and then URL-encoded. Only the Next
     * branch of onClick writes them.
     */
    public String street, apartment,cityName, stateName, postalCode, countryName;
    public RecyclerView countryRecycler;
    public PayoutCountryListAdapter countryAdapter;
    /**
     * Kept as one list for the activity's lifetime. Each new adapter wraps this same instance, and
     * onSuccess refills it in place so the open dialog sees the new rows.
     */
    public ArrayList<CountryModel> countryModels = new ArrayList<>();
    /**
     * Static, so it outlives the activity instance. onDestroy dismisses it and sets it to null.
     */
    public static AlertDialog countryDialog;
    public CountryResult countryResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_address_details);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Injection has to come before commonMethods.initBackButton below, which uses an injected
        // field.
        AppController.getAppComponent().inject(this);

        sharedPreferences = new LocalSharedPreferences(this);
        String access_token = sharedPreferences.getPreferences().getString("access_token",null);

        streetEdit = (EditText)findViewById(R.id.payoutaddress_street);
        aptEdit = (EditText)findViewById(R.id.payoutaddress_apt);
        cityEdit = (EditText)findViewById(R.id.payoutaddress_city);
        pinEdit = (EditText)findViewById(R.id.payoutaddress_pin);
        stateEdit = (EditText)findViewById(R.id.payoutaddress_state);
        countryEdit = (EditText)findViewById(R.id.payoutaddress_country);
        backButton = (ImageView)findViewById(R.id.payoutaddress_back);
        titleLayout = (RelativeLayout)findViewById(R.id.payoutaddress_title);
        nextButton = (Button)findViewById(R.id.payout_next);

        nextButton.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        countryEdit.setOnClickListener(this);

        commonMethods.initBackButton(backButton, this);

        loadingDialog = new Dialog_loading(this);
        // Not cancelable, so it stays up until onSuccess or onFailure dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String intentCountry = countryEdit.getText().toString();

        // Default to Bangladesh when no country is set yet
        if (intentCountry == null || CommonUtils.editTextEquals(countryEdit,"")){

            // Writes both the display name and the code. The code is what the Next step later
            // sends as the "country" extra.
            CommonUtils.savePreferenceString(sharedPreferences, "countryname","Bangladesh");
            CommonUtils.savePreferenceString(sharedPreferences, "paypalcountrycode","BD");


            String Countries = sharedPreferences.getPreferences().getString("countryname", null);
            countryEdit.setText(  Countries);

        }



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the stored country name on the way out, so a later read of "countryname" finds an
        // empty string rather than the old pick. A tap on the title bar also comes here.
        CommonUtils.savePreferenceString(sharedPreferences, "countryname","");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.payoutaddress_title:
                onBackPressed();
                break;

            case R.id.payoutaddress_country:

                // Each tap builds a fresh list view and adapter over the shared countryModels and
                // then requests the list again. The adapter field is replaced each time, so
                // onSuccess refreshes the latest one.
                countryRecycler = new RecyclerView(this,null);
                countryAdapter = new PayoutCountryListAdapter(this, countryModels);
                countryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                countryRecycler.setAdapter(countryAdapter);

                if (!loadingDialog.isShowing())
                    loadingDialog.show();

                String accessToken = sharedPreferences.getPreferences().getString("access_token",null);

                // The reply comes back to this activity as ServiceListener in onSuccess or
                // onFailure. The dialog opens at once and shows whatever countryModels holds until
                // the reply replaces it.
                apiService.countrylist(accessToken).enqueue(new RequestCallback(this));

                LayoutInflater inflater = getLayoutInflater();
                View customView = inflater.inflate(R.layout.currency_header,null);

                TextView headerTextView = (TextView) customView.findViewById(R.id.header);
                headerTextView.setText (getResources().getString(R.string.selectcountry));

                // Only the header TextView from the inflated layout is used as the title; the rest
                // of customView is not attached.
                AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this).setCustomTitle(headerTextView).setView(countryRecycler).setCancelable(true);
                countryDialog=dialog_builder.show();

                countryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal, whether a country was picked or the dialog was
                        // cancelled. A null stored name blanks the field, and so does the empty
                        // string stored by onBackPressed.
                        String Countries = sharedPreferences.getPreferences().getString("countryname", null);
                        if (Countries != null){
                            countryEdit.setText(Countries);

                        }else{
                            String intentCountry = "";
                            countryEdit.setText(  intentCountry);
                        }

                    }
                });

                break;

            case R.id.payout_next:

                street = streetEdit.getText().toString();
                apartment = aptEdit.getText().toString();
                cityName = cityEdit.getText().toString();
                stateName = stateEdit.getText().toString();
                postalCode = pinEdit.getText().toString();
                countryName = countryEdit.getText().toString();

                // Strips leading and trailing whitespace only, e.g. "  12 Elm Rd " becomes "12 Elm
                // Rd". A field of only spaces becomes "", which the checks below treat as missing.
                street = street.replaceAll("^\\s+|\\s+$", "");
                apartment = apartment.replaceAll("^\\s+|\\s+$", "");
                cityName = cityName.replaceAll("^\\s+|\\s+$", "");
                stateName = stateName.replaceAll("^\\s+|\\s+$", "");
                postalCode = postalCode.replaceAll  ("^\\s+|\\s+$", "");
                countryName = countryName.replaceAll("^\\s+|\\s+$", "");

                // Writes the trimmed text back so the form shows exactly what is validated.
                streetEdit.setText(street);
                aptEdit.setText(apartment);
                cityEdit.setText(cityName);
                stateEdit.setText(stateName);
                pinEdit.setText(postalCode);
                countryEdit.setText(countryName);

                // URL-encode the values, keeping spaces as spaces
                try {
                    street = URLEncoder.encode(street, "UTF-8");
                    apartment = URLEncoder.encode(apartment, "UTF-8");
                    cityName = URLEncoder.encode(cityName, "UTF-8");
                    stateName = URLEncoder.encode(stateName, "UTF-8");
                    postalCode = URLEncoder.encode(postalCode, "UTF-8");
                    countryName = URLEncoder.encode(countryName, "UTF-8");

                    // URLEncoder turns "5 Main & Co" into "5+Main+%26+Co", and this step makes it
                    // "5 Main %26 Co". A typed "+" was already encoded as "%2B", so it is not
                    // turned into a space.
                    street = street.replace("+", " ");
                    apartment = apartment.replace("+", " ");
                    cityName  = cityName.replace("+", " ");
                    stateName = stateName.replace("+", " ");
                    postalCode = postalCode.replace("+", " ");
                    countryName = countryName.replace("+", " ");

                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run.
                    e.printStackTrace();
                }

                // Checks run in this order and stop at the first empty field, so one tap shows at
                // most one message. Apartment and state may be left empty.
                if (countryName.equals("")) {
                    String message = getResources().getString(R.string.country_err);
                    commonMethods.showMessage(message, "", false, 2,streetEdit, streetEdit, getResources(), this);
                } else if (street.equals("")) {
                    String message = getResources().getString(R.string.add_err);
                    commonMethods.showMessage(message, "", false, 2,streetEdit, streetEdit, getResources(), this);
                }  else if (cityName.equals("")) {
                    String message = getResources().getString(R.string.city_err);
                    commonMethods.showMessage(message, "", false, 2,streetEdit, streetEdit, getResources(), this);
                }  else if (postalCode.equals("")) {
                    String message = getResources().getString(R.string.zip_err);
                    commonMethods.showMessage(message, "", false, 2,streetEdit, streetEdit, getResources(), this);
                }

                else {
                    Context context = getApplicationContext();
                    Intent intent = new Intent(context,PayoutEmailActivity.class);
                    intent.putExtra("address1", street);
                    intent.putExtra("address2", apartment);
                    intent.putExtra("city", cityName);
                    intent.putExtra("state", stateName);
                    intent.putExtra("postal_code", postalCode);
                    // The country sent is the stored code, not the text in countryEdit, so
                    // countryName is validated but not forwarded.
                    intent.putExtra("country",sharedPreferences.getPreferences().getString("paypalcountrycode",null));
                    startActivity(intent);

                    // Finishing here bypasses onBackPressed, so "countryname" is not cleared on
                    // this path.
                    finish();

                }

                break;
        }
    }
    @Override
    public void onSuccess(JsonResponse jsonResp, String urlRequest) {
        // A reply that is not a success only closes the loading dialog and leaves the list as it
        // was.
        if (jsonResp.isSuccess()){
            // The list replaces the contents of countryModels, the same list the dialog's adapter
            // shows, and then the adapter is refreshed.
            countryResult = gson.fromJson(jsonResp.getStrResponse(), CountryResult.class);
            ArrayList<CountryModel> countryModels1 = countryResult.getCountryList();
            countryModels.clear();
            countryModels.addAll(countryModels1);
            countryAdapter.notifyDataSetChanged();
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();

        }  else {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String urlRequest) {
        // A failed request just closes the loading dialog, and the country dialog stays open with
        // the old list.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countryDialog != null) {
            countryDialog.dismiss();
            countryDialog = null;
        }
    }
}
