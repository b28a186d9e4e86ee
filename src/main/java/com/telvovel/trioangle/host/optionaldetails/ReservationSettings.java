/*
 * Edits a listing's minimum and maximum stay and lists its stored availability rules, keeping
 * everything in shared preferences rather than sending it from this screen. The stay fields are
 * loaded once in onCreate. The rule list is reloaded and redrawn on every onResume, so a rule
 * added on AddMinMax shows on return. Removing a rule rewrites the stored list at once. Stay
 * values are written only by saveStay, which runs before opening AddMinMax, on a tap on the title,
 * and on back. Title and back close the screen only when saveStay succeeds.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Reservation settings: the minimum and maximum stay of the listing ("minimum_stay",
 * "maximum_stay") and its extra availability rules ("availability_rules", a JSON list of rules
 * with type, start/end date, minimum and maximum stay). Rules are added on AddMinMax and removed
 * here; the title bar saves and closes.
 */
public class ReservationSettings extends BaseActivity {

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public EditText minimumStay;
    public EditText maximumStay;
    public LinearLayout rulesList;
    public ImageView reservationBack;
    /**
     * In-memory copy of the stored rules; replaced on each onResume and on each removal.
     */
    public JSONArray rules = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_settings);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        ReservationSettings_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        ReservationSettings_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        ReservationSettings_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        minimumStay = (EditText) findViewById(R.id.reservation_min_stay);
        maximumStay = (EditText) findViewById(R.id.reservation_max_stay);
        rulesList = (LinearLayout) findViewById(R.id.reservation_rules_list);
        reservationBack = (ImageView) findViewById(R.id.reservation_back);
        commonMethods.initBackButton(reservationBack, this);

        // setStay leaves the field empty when the stored value is null, "", "null" or "0".
        setStay(minimumStay, "minimum_stay");
        setStay(maximumStay, "maximum_stay");
        findViewById(R.id.reservation_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });
        findViewById(R.id.reservation_add_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed stay values first so they survive the trip to AddMinMax. The
                // result is not checked, so AddMinMax opens either way.
                saveStay();
                startActivity(new Intent(getApplicationContext(), AddMinMax.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AddMinMax may have added a rule.
        rules = readRules(localSharedPreferences.getPreferences().getString("availability_rules", null));
        showRules();
    }

    private void setStay(EditText editText, String key) {
        String value = localSharedPreferences.getPreferences().getString(key, null);
        if (value != null && !value.equals("") && !value.equals("null") && !value.equals("0")) {
            editText.setText(value);
        }
    }

    /**
     * An empty or unreadable stored value gives an empty list.
     */
    public static JSONArray readRules(String json) {
        // Static and free of screen state; missing text, "" and "null" all give an empty list.
        if (json == null || json.equals("") || json.equals("null")) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * One line per rule: "type: start - end, min-max nights", with a remove action.
     */
    public void showRules() {
        // The rows are rebuilt from scratch, so calling this again never duplicates them.
        rulesList.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            // Non-object entries are skipped, but i still counts them, so each row's index matches
            // its position in rules.
            if (rule == null) {
                continue;
            }
            View row = inflater.inflate(R.layout.reservation_rule_item, rulesList, false);
            TextView text = (TextView) row.findViewById(R.id.rule_text);
            // A non-empty "during" text is preferred; otherwise start and end are joined. For
            // example, {type:"T", start_date:"A", end_date:"B", minimum_stay:"2",
            // maximum_stay:"7"} shows as "T: A - B, 2 - 7" followed by the nights string.
            String during = rule.optString("during", "");
            if (during.equals("") || during.equals("null")) {
                during = rule.optString("start_date", "") + " - " + rule.optString("end_date", "");
            }
            text.setText(rule.optString("type", "") + ": " + during + ", "
                    + rule.optString("minimum_stay", "") + " - " + rule.optString("maximum_stay", "") + " "
                    + getResources().getString(R.string.nights));
            // Captured per row; the indices stay valid because removeRule redraws all rows after
            // each removal.
            final int index = i;
            row.findViewById(R.id.rule_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeRule(index);
                }
            });
            rulesList.addView(row);
        }
    }

    public void removeRule(int index) {
        // Copies every entry except the one at index, keeping order; an index outside the list
        // keeps all entries.
        JSONArray kept = new JSONArray();
        for (int i = 0; i < rules.length(); i++) {
            if (i != index) {
                kept.put(rules.opt(i));
            }
        }
        rules = kept;
        // Stored right away, independent of saveStay and of whether the screen later closes.
        localSharedPreferences.getPreferences().edit().putString("availability_rules", rules.toString()).apply();
        showRules();
    }

    /**
     * The maximum stay must not be below the minimum stay; otherwise nothing is stored.
     */
    private boolean saveStay() {
        // Both values are stored trimmed.
        String min = minimumStay.getText().toString().trim();
        String max = maximumStay.getText().toString().trim();
        // The order is compared only when both are filled. If either is empty, both are stored as
        // they are, and an empty value later loads as a blank field.
        if (!min.equals("") && !max.equals("")) {
            try {
                // BigInteger avoids overflow on long digit strings. For example, min "5" and max
                // "3" show the error. Non-numeric text returns false with no message and stores
                // nothing.
                if (new BigInteger(max).compareTo(new BigInteger(min)) < 0) {
                    commonMethods.showSnackBar(getResources().getString(R.string.maximum_stay_error), "", false, 2, maximumStay, getResources(), this);
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        localSharedPreferences.getPreferences().edit()
                .putString("minimum_stay", min)
                .putString("maximum_stay", max)
                .apply();
        return true;
    }

    public void saveSettings() {
        if (saveStay()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        saveSettings();
    }
}
