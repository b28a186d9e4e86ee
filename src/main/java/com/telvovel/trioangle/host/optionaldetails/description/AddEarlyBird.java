/*
 * Validates a period in days and a percent typed on the shared discount layout, appends the new
 * rule to the list stored under rulesKey, and sends the whole list through DiscountRules.send with
 * this activity as listener. maxPeriod, titleId, rulesKey and ruleType are read in onCreate and
 * addDiscount. A subclass changes them in an instance initializer, which runs before onCreate, and
 * also overrides inject, since each class has its own members injector. On success
 * DiscountRules.saved handles the response and the screen closes. On failure only the server
 * message is shown.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;

/**
 * Adds an early-bird discount: a percent off for bookings made the given number of days (1 to 365)
 * or more before arrival. AddLastMin is the same screen for last-minute rules.
 */
public class AddEarlyBird extends BaseActivity implements ServiceListener {

    /** Longest period, in days, a rule can have. */
    public static final int MAX_PERIOD = 365;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    /** Longest period of this screen's rules, its title, the key its rules are kept under and their type. */
    public int maxPeriod = MAX_PERIOD;
    /**
     * Read in onCreate for the screen title.
     */
    public int titleId = R.string.early_bird_discounts;
    public String rulesKey = DiscountRules.EARLY_BIRD;
    public String ruleType = "early_bird";
    public EditText periodEdit;
    public EditText discountEdit;
    public ImageView addDiscountBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discount);
        // A virtual call, so a subclass's inject override is the one used.
        inject((DaggerAppComponent$AppComponentImpl) AppController.getAppComponent());
        localSharedPreferences = new LocalSharedPreferences(this);
        periodEdit = (EditText) findViewById(R.id.add_discount_period);
        discountEdit = (EditText) findViewById(R.id.add_discount_value);
        addDiscountBack = (ImageView) findViewById(R.id.add_discount_back);
        ((TextView) findViewById(R.id.add_discount_title)).setText(getResources().getString(titleId));
        ((TextView) findViewById(R.id.add_discount_period_label)).setText(getResources().getString(R.string.days_before_arrival));
        // The option list of the shared layout is hidden; periods are always typed here.
        findViewById(R.id.add_discount_options).setVisibility(View.GONE);
        commonMethods.initBackButton(addDiscountBack, this);
        // Setting a listener after initBackButton replaces any click listener it put on the view,
        // so a tap goes to onBackPressed.
        addDiscountBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.add_discount_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDiscount();
            }
        });
    }

    public void inject(DaggerAppComponent$AppComponentImpl appComponent) {
        AddEarlyBird_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        AddEarlyBird_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        AddEarlyBird_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    /**
     * Needs a period of 1 to maxPeriod days not already in the list and a discount of 1 to 99
     * percent; the list with the rule is sent, and once saved it is stored under rulesKey and the
     * screen closes.
     */
    public void addDiscount() {
        int period;
        try {
            // Empty or non-numeric text becomes 0, which the range check rejects.
            period = Integer.parseInt(periodEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            period = 0;
        }
        // For example, 400 is rejected here (max 365), and 30 is rejected on AddLastMin, whose max
        // is 28.
        if (period <= 0 || period > maxPeriod) {
            commonMethods.showSnackBar(getResources().getString(R.string.invalid_period), "", false, 2, periodEdit, getResources(), this);
            return;
        }
        // A negative result marks text that parseDiscount does not accept.
        int discount = DiscountRules.parseDiscount(discountEdit.getText().toString());
        if (discount < 0) {
            commonMethods.showSnackBar(getResources().getString(R.string.invalid_discount), "", false, 2, discountEdit, getResources(), this);
            return;
        }
        ArrayList<LengthOfStay> rules = DiscountRules.load(localSharedPreferences, gson, rulesKey);
        // The duplicate check uses the parsed number's text, so "07" is checked and stored as "7".
        if (DiscountRules.hasPeriod(rules, String.valueOf(period))) {
            commonMethods.showSnackBar(getResources().getString(R.string.discount_period_exists), "", false, 2, periodEdit, getResources(), this);
            return;
        }
        // The display text is the period, a space and the "days" string.
        rules.add(DiscountRules.newRule(localSharedPreferences, ruleType, String.valueOf(period),
                period + " " + getResources().getString(R.string.days), String.valueOf(discount)));
        DiscountRules.send(apiService, localSharedPreferences, gson, rulesKey, rules, this);
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // A new empty list is passed here, whereas AddLengthOfstay passes its shared list.
        DiscountRules.saved(localSharedPreferences, gson, rulesKey, jsonResp, new ArrayList<LengthOfStay>());
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            // The message is anchored to the period field.
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, periodEdit, getResources(), this);
        }
    }
}
