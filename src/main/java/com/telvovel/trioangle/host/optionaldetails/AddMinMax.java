/*
 * Collects one stay rule from a small form and stores it locally; nothing is sent to the server.
 * onCreate injects the services, binds the views, fills typeOptions from the stored options and
 * shows the first option as the default type. chooseType lets the user switch the type from those
 * same options. The save button runs addRule, which validates the dates and stays and reads the
 * current rule list through ReservationSettings.readRules. It then appends the new rule, writes
 * the whole list back and closes.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.telvovel.trioangle.util.CommonMethods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adds one availability rule: its type (from "availability_rules_options"), the dates it covers
 * (yyyy-MM-dd) and the minimum and maximum stay during them. The rule is appended to
 * "availability_rules", which ReservationSettings shows.
 */
public class AddMinMax extends BaseActivity {

    /**
     * Used only by parseDate; start and end must be typed in exactly this pattern to pass
     * validation.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public TextView ruleType;
    public EditText startDate;
    public EditText endDate;
    public EditText minimumStay;
    public EditText maximumStay;
    public ImageView addMinMaxBack;
    /**
     * Filled only by readOptions; its order is the order of the stored list, and chooseType lists
     * the options in that order.
     */
    public List<String> typeOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_min_max);
        // Fills apiService, commonMethods and gson from the app component's providers; this must
        // happen before initBackButton uses commonMethods below.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        AddMinMax_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        AddMinMax_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        AddMinMax_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        ruleType = (TextView) findViewById(R.id.addminmax_type);
        startDate = (EditText) findViewById(R.id.addminmax_start_date);
        endDate = (EditText) findViewById(R.id.addminmax_end_date);
        minimumStay = (EditText) findViewById(R.id.addminmax_min_stay);
        maximumStay = (EditText) findViewById(R.id.addminmax_max_stay);
        addMinMaxBack = (ImageView) findViewById(R.id.addminmax_back);
        commonMethods.initBackButton(addMinMaxBack, this);
        // A view keeps a single click listener, so this one replaces any listener set on the arrow
        // earlier; the arrow closes the form without saving.
        addMinMaxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing key gives null, which readOptions treats as no options.
        readOptions(localSharedPreferences.getPreferences().getString("availability_rules_options", null));
        // With no options the type view keeps its layout text, and that text is what addRule
        // stores as the type.
        if (!typeOptions.isEmpty()) {
            ruleType.setText(typeOptions.get(0));
        }
        ruleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType();
            }
        });
        findViewById(R.id.addminmax_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRule();
            }
        });
    }

    /**
     * The options are a JSON list of texts, or of objects carrying "text"/"name"/"type".
     */
    private void readOptions(String json) {
        // Clearing first means a second read replaces the list instead of adding duplicates.
        typeOptions.clear();
        // The literal text "null" is treated like a missing value.
        if (json == null || json.equals("") || json.equals("null")) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    JSONObject object = (JSONObject) item;
                    // Falls back from "text" to "name" to "type", so {"name":"Weekends"} yields
                    // "Weekends"; objects with none of these keys give "" and are skipped.
                    String text = object.optString("text", object.optString("name", object.optString("type", "")));
                    if (!text.equals("")) {
                        typeOptions.add(text);
                    }
                } else {
                    // Plain entries such as strings or numbers are kept as their text, so 3
                    // becomes "3".
                    typeOptions.add(item.toString());
                }
            }
        } catch (JSONException e) {
            // unreadable options: the type stays free
        }
    }

    public void chooseType() {
        if (typeOptions.isEmpty()) {
            return;
        }
        // The array is kept so that the tapped index `which` maps straight back to its text.
        final String[] items = typeOptions.toArray(new String[0]);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ruleType.setText(items[which]);
            }
        }).show();
    }

    private Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        // Non-lenient parsing rejects impossible values, such as day 31 in a 30-day month, instead
        // of rolling them into the next month.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Checks the rule (dates in order, min not above max) and appends it.
     */
    public void addRule() {
        String start = startDate.getText().toString().trim();
        String end = endDate.getText().toString().trim();
        String min = minimumStay.getText().toString().trim();
        String max = maximumStay.getText().toString().trim();
        Date startValue = parseDate(start);
        Date endValue = parseDate(end);
        // Both dates must parse, and `before` is strict, so a rule whose start and end are the
        // same day is accepted.
        if (startValue == null || endValue == null || endValue.before(startValue)) {
            commonMethods.showSnackBar(getResources().getString(R.string.invalid_dates), "", false, 2, startDate, getResources(), this);
            return;
        }
        // At least one bound is required; the other may stay empty and is then stored as "".
        if (min.equals("") && max.equals("")) {
            commonMethods.showSnackBar(getResources().getString(R.string.enter_min_or_max_stay), "", false, 2, minimumStay, getResources(), this);
            return;
        }
        // The order is checked only when both bounds are given. BigInteger compares numbers of any
        // length, so min 7 with max 3 is rejected, while min 3 with max 3 passes.
        if (!min.equals("") && !max.equals("") && new BigInteger(max).compareTo(new BigInteger(min)) < 0) {
            commonMethods.showSnackBar(getResources().getString(R.string.maximum_stay_error), "", false, 2, maximumStay, getResources(), this);
            return;
        }
        // The new rule is appended to the list already stored, so earlier rules are kept.
        JSONArray rules = ReservationSettings.readRules(localSharedPreferences.getPreferences().getString("availability_rules", null));
        JSONObject rule = new JSONObject();
        try {
            rule.put("type", ruleType.getText().toString());
            rule.put("start_date", start);
            rule.put("end_date", end);
            // Holds the same range as one display text, such as "start - end", alongside the
            // separate fields.
            rule.put("during", start + " - " + end);
            rule.put("minimum_stay", min);
            rule.put("maximum_stay", max);
            // Ties the rule to the room currently chosen for editing.
            rule.put("room_id", localSharedPreferences.getPreferences().getString("selectedroomid", ""));
        } catch (JSONException e) {
            // If building the rule fails, nothing is stored and the form stays open.
            return;
        }
        rules.put(rule);
        // The whole list is rewritten under one key; apply() saves it asynchronously.
        localSharedPreferences.getPreferences().edit().putString("availability_rules", rules.toString()).apply();
        // Closing returns to the previous screen, which reads the updated list from preferences.
        finish();
    }
}
