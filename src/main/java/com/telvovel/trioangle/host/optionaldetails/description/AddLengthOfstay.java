/*
 * Adds a length-of-stay discount. Night options are read from preferences into two parallel lists.
 * If any exist, the typed field is hidden and the texts are listed, with a tap recording its
 * position; otherwise the list is hidden and nights are typed. addDiscount takes nights from the
 * selected option or the typed value and checks the percent. It checks duplicates against the
 * static OD_LengthOfStay.lenghtofstayDiscount, loading that list from preferences when it is null.
 * It sends a copy of that list with the new rule, so the static list is untouched until onSuccess
 * passes it to DiscountRules.saved and closes.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.list.optional.LengthOfStay;
import com.telvovel.trioangle.util.CommonMethods;

import host.optional.lengthofstay.LengthOfStayBackClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Adds a length-of-stay discount: the number of nights is picked from "LengthOfStayOptions"
 * ({nights, text}) or, when there are none, typed; a percent of 1 to 99. Once the server has
 * saved it, the rule goes into OD_LengthOfStay's list and "LengthOfStay".
 */
public class AddLengthOfstay extends BaseActivity implements TypeObjectAdapter.OnTypeClickListener, ServiceListener {

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public EditText periodEdit;
    public EditText discountEdit;
    public ImageView addDiscountBack;
    public RecyclerView optionsList;
    public TypeObjectAdapter optionsAdapter;
    /**
     * optionNights and optionTexts are parallel, index i being the same option in both, and
     * selectedOption indexes both.
     */
    public ArrayList<String> optionNights = new ArrayList<>();
    public ArrayList<String> optionTexts = new ArrayList<>();
    /**
     * -1 means no option has been tapped; addDiscount then refuses to send in list mode.
     */
    public int selectedOption = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discount);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        AddLengthOfstay_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        AddLengthOfstay_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        AddLengthOfstay_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        periodEdit = (EditText) findViewById(R.id.add_discount_period);
        discountEdit = (EditText) findViewById(R.id.add_discount_value);
        addDiscountBack = (ImageView) findViewById(R.id.add_discount_back);
        optionsList = (RecyclerView) findViewById(R.id.add_discount_options);
        ((TextView) findViewById(R.id.add_discount_title)).setText(getResources().getString(R.string.length_of_stay_discounts));
        ((TextView) findViewById(R.id.add_discount_period_label)).setText(getResources().getString(R.string.nights));
        commonMethods.initBackButton(addDiscountBack, this);
        // Replaces the listener initBackButton set on the same view.
        addDiscountBack.setOnClickListener(new LengthOfStayBackClickListener(this));

        readOptions(localSharedPreferences.getPreferences().getString("LengthOfStayOptions", null));
        // Chooses the mode once; the two branches show exactly one of the list and the typed
        // field.
        if (optionNights.isEmpty()) {
            optionsList.setVisibility(View.GONE);
        } else {
            periodEdit.setVisibility(View.GONE);
            optionsAdapter = new TypeObjectAdapter(this, optionTexts, this);
            optionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            optionsList.setAdapter(optionsAdapter);
        }
        findViewById(R.id.add_discount_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDiscount();
            }
        });
    }

    private void readOptions(String json) {
        // Cleared first so the lists hold only entries from this text.
        optionNights.clear();
        optionTexts.clear();
        if (json == null || json.equals("") || json.equals("null")) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject option = array.optJSONObject(i);
                // Entries without nights are skipped, and the text falls back to the nights value.
                // For example, [{"nights":"7","text":"Weekly"},{"text":"x"},{"nights":"28"}] gives
                // nights ["7","28"] and texts ["Weekly","28"].
                if (option == null || option.optString("nights", "").equals("")) {
                    continue;
                }
                optionNights.add(option.optString("nights"));
                optionTexts.add(option.optString("text", option.optString("nights")));
            }
        } catch (JSONException e) {
            // unreadable options: nights are typed
        }
    }

    @Override
    public void onTypeClick(int position) {
        // The adapter position is used directly as the index into both lists.
        selectedOption = position;
    }

    public void addDiscount() {
        String nights;
        String nightsText;
        if (!optionNights.isEmpty()) {
            if (selectedOption < 0) {
                commonMethods.showSnackBar(getResources().getString(R.string.invalid_period), "", false, 2, optionsList, getResources(), this);
                return;
            }
            // Option nights are used exactly as stored, without being parsed.
            nights = optionNights.get(selectedOption);
            nightsText = optionTexts.get(selectedOption);
        } else {
            nights = periodEdit.getText().toString().trim();
            int value;
            try {
                // Typed text is normalised through int: "07" becomes "7", and the display text
                // becomes "7" followed by the nights string.
                value = Integer.parseInt(nights);
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value <= 0) {
                commonMethods.showSnackBar(getResources().getString(R.string.invalid_period), "", false, 2, periodEdit, getResources(), this);
                return;
            }
            nights = String.valueOf(value);
            nightsText = value + " " + getResources().getString(R.string.nights);
        }
        int discount = DiscountRules.parseDiscount(discountEdit.getText().toString());
        if (discount < 0) {
            commonMethods.showSnackBar(getResources().getString(R.string.invalid_discount), "", false, 2, discountEdit, getResources(), this);
            return;
        }
        // Loads the shared list when this screen runs before OD_LengthOfStay has filled it.
        if (OD_LengthOfStay.lenghtofstayDiscount == null) {
            OD_LengthOfStay.lenghtofstayDiscount = DiscountRules.load(localSharedPreferences, gson, DiscountRules.LENGTH_OF_STAY);
        }
        ArrayList<LengthOfStay> rules = OD_LengthOfStay.lenghtofstayDiscount;
        // Duplicates are matched on the nights text, so an option "7" and a typed "7" collide.
        if (DiscountRules.hasPeriod(rules, nights)) {
            commonMethods.showSnackBar(getResources().getString(R.string.discount_period_exists), "", false, 2, discountEdit, getResources(), this);
            return;
        }
        // A copy is sent, so a failed request leaves the shared list as it was.
        ArrayList<LengthOfStay> updated = new ArrayList<>(rules);
        updated.add(DiscountRules.newRule(localSharedPreferences, "length_of_stay", nights, nightsText, String.valueOf(discount)));
        DiscountRules.send(apiService, localSharedPreferences, gson, DiscountRules.LENGTH_OF_STAY, updated, this);
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // Unlike AddEarlyBird, the shared static list is passed along with the response.
        DiscountRules.saved(localSharedPreferences, gson, DiscountRules.LENGTH_OF_STAY, jsonResp, OD_LengthOfStay.lenghtofstayDiscount);
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            // The message is anchored to the discount field.
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, discountEdit, getResources(), this);
        }
    }
}
