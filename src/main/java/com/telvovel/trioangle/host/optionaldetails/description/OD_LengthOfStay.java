/*
 * Lists the listing's length-of-stay discount rules on the shared discount-list layout and opens
 * AddLengthOfstay to add a rule. Unlike the other two discount screens, the list shown is the
 * static lenghtofstayDiscount. It is read from the preferences only when that field is null, and
 * otherwise reused as it stands. The LengthOfStayAdapter refills that same object after a removal,
 * so the shared list, this screen's rows and its empty text all follow the server's answer.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.telvovel.trioangle.model.list.optional.LengthOfStay;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

/**
 * Length-of-stay discounts of the listing ("LengthOfStay"): a percent off for stays of a number of
 * nights or more, the nights chosen from "LengthOfStayOptions". Rules are added on AddLengthOfstay
 * and removed from the list.
 */
public class OD_LengthOfStay extends BaseActivity {

    /**
     * The rules being edited, shared with AddLengthOfstay; cleared (null) when the host leaves the
     * listing, so the next visit reads them again from the preferences.
     */
    public static ArrayList<LengthOfStay> lenghtofstayDiscount;

    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public RecyclerView discountList;
    public TextView discountEmpty;
    public ImageView discountBack;
    /**
     * Set on each onResume to the static list itself, not a copy, so the adapter's in-place refill
     * also updates the list that AddLengthOfstay shares.
     */
    public ArrayList<LengthOfStay> rules = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_discount_list);
        // Injection comes first because initBackButton below uses commonMethods.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_LengthOfStay_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        OD_LengthOfStay_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        discountList = (RecyclerView) findViewById(R.id.discount_list);
        discountEmpty = (TextView) findViewById(R.id.discount_empty);
        discountBack = (ImageView) findViewById(R.id.discount_back);
        ((TextView) findViewById(R.id.discount_title_txt)).setText(getResources().getString(R.string.length_of_stay_discounts));
        commonMethods.initBackButton(discountBack, this);
        discountList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tapping the title goes back, like the back button.
        findViewById(R.id.discount_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.discount_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AddLengthOfstay.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AddLengthOfstay may have added a rule.
        if (lenghtofstayDiscount == null) {
            lenghtofstayDiscount = DiscountRules.load(localSharedPreferences, gson, DiscountRules.LENGTH_OF_STAY);
        }
        rules = lenghtofstayDiscount;
        // The two-argument constructor uses the length-of-stay key, so removals go to the server
        // as length_of_stay rules.
        adapter = new LengthOfStayAdapter(this, rules);
        discountList.setAdapter(adapter);
        discountEmpty.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
        // Fires after the adapter refills the shared list following a removal. Since rules is that
        // same object, the empty text appears once the last rule is gone.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                discountEmpty.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
