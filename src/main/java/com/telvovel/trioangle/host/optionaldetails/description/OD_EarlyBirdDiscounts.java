/*
 * Lists the listing's early-bird discount rules on the shared discount-list layout and opens
 * AddEarlyBird to add a rule. onCreate injects the services and wires the back, title and add
 * controls. Each onResume reads the stored list afresh, builds a LastminAdapter around it and
 * keeps the empty-list text in step with it. Removal is done by the adapter, which refills this
 * same list object after the server answers, so the observer sees the new size.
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
 * Early-bird discounts of the listing ("Earlybirddiscount"): a percent off for bookings made a
 * number of months or more before arrival. Rules are added on AddEarlyBird and removed from the list.
 */
public class OD_EarlyBirdDiscounts extends BaseActivity {

    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public RecyclerView discountList;
    public TextView discountEmpty;
    public ImageView discountBack;
    /**
     * Replaced on each onResume by a fresh list read from the preferences; after that, the adapter
     * changes this object in place.
     */
    public ArrayList<LengthOfStay> rules = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_discount_list);
        // Injection has to happen before initBackButton below, which uses commonMethods.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_EarlyBirdDiscounts_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        OD_EarlyBirdDiscounts_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        discountList = (RecyclerView) findViewById(R.id.discount_list);
        discountEmpty = (TextView) findViewById(R.id.discount_empty);
        discountBack = (ImageView) findViewById(R.id.discount_back);
        ((TextView) findViewById(R.id.discount_title_txt)).setText(getResources().getString(R.string.early_bird_discounts));
        commonMethods.initBackButton(discountBack, this);
        discountList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tapping the title leaves the screen the same way the back button does.
        findViewById(R.id.discount_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.discount_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AddEarlyBird.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AddEarlyBird may have added a rule.
        rules = DiscountRules.load(localSharedPreferences, gson, DiscountRules.EARLY_BIRD);
        // A new adapter on each resume replaces the previous one, observer included, so the rows
        // match what was just read.
        adapter = new LastminAdapter(this, rules, DiscountRules.EARLY_BIRD);
        discountList.setAdapter(adapter);
        discountEmpty.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
        // Fires on the adapter's notifyDataSetChanged after a removal. It reads the field, which
        // holds the object the adapter refilled, so the empty text follows the new size.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                discountEmpty.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
