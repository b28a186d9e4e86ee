/*
 * Everything is built once in onCreate. The two fixed limit rows go through showNights. Then one
 * TextView per availability rule is appended to rulesLayout, in list order, under the static rows.
 * Each rule's heading uses its "during" text when present, otherwise "start - end". Only the rule
 * limits that are non-empty get a line. The close arrow and the system back both call
 * onBackPressed, which finishes with a right-slide transition.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.model.roomModels.RoomAvailabilityRules;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

/**
 * How long a stay in the room may be: the usual minimum and maximum number of nights
 * ("minimum_stay", "maximum_stay" extras) and the seasonal rules that override them between two
 * dates ("availability_rules" in the extras Bundle). An empty limit is not shown.
 */
public class TripLengthActivity extends BaseActivity {

    public ImageView closeButton;
    public TextView minimumStayText, maximumStayText;
    public View minimumStayRow, maximumStayRow;
    public LinearLayout rulesLayout;
    public CommonMethods commonMethods;
    /**
     * Null when the extras carry no "availability_rules" entry. In that case no rule rows are
     * added.
     */
    public ArrayList<RoomAvailabilityRules> availabilityRules;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_length);
        commonMethods = new CommonMethods();
        closeButton = findViewById(R.id.trip_length_close);
        minimumStayRow = findViewById(R.id.trip_length_minimum_lay);
        minimumStayText = findViewById(R.id.trip_length_minimum);
        maximumStayRow = findViewById(R.id.trip_length_maximum_lay);
        maximumStayText = findViewById(R.id.trip_length_maximum);
        rulesLayout = findViewById(R.id.trip_length_rules);
        commonMethods.setupBackArrow(closeButton, this);

        // A missing or empty extra hides the whole row. For example, "3" is shown as "3 " followed
        // by the nights string.
        showNights(minimumStayRow, minimumStayText, getIntent().getStringExtra("minimum_stay"));
        showNights(maximumStayRow, maximumStayText, getIntent().getStringExtra("maximum_stay"));

        Bundle extras = getIntent().getExtras();
        // getSerializable returns a plain Serializable, so the cast to a typed list cannot be
        // checked at runtime, which is why the annotation is needed. A null Bundle or a missing
        // key both yield null.
        availabilityRules = extras != null ? (ArrayList<RoomAvailabilityRules>) extras.getSerializable("availability_rules") : null;
        if (availabilityRules != null) {
            for (RoomAvailabilityRules rule : availabilityRules) {
                TextView ruleView = new TextView(this);
                // Padding values here are raw pixels, not density-independent units.
                ruleView.setPadding(0, 16, 0, 16);
                StringBuilder text = new StringBuilder();
                // An empty or null "during" falls back to the two dates. For example, start "A"
                // and end "B" give the heading "A - B".
                text.append(!TextUtils.isEmpty(rule.getDuring()) ? rule.getDuring() : rule.getStartDate() + " - " + rule.getEndDate());
                // Each limit starts a new line under the heading, e.g. minimum "2" appends a
                // newline and "<minimum label>: 2 <nights>".
                if (!TextUtils.isEmpty(rule.getMinimumStay())) {
                    text.append("\n").append(getResources().getString(R.string.trip_length_minimum)).append(": ")
                            .append(rule.getMinimumStay()).append(" ").append(getResources().getString(R.string.nightss));
                }
                if (!TextUtils.isEmpty(rule.getMaximumStay())) {
                    text.append("\n").append(getResources().getString(R.string.trip_length_maximum)).append(": ")
                            .append(rule.getMaximumStay()).append(" ").append(getResources().getString(R.string.nightss));
                }
                ruleView.setText(text.toString());
                // Rows are only ever added, never cleared, so this loop relies on running once per
                // activity instance.
                rulesLayout.addView(ruleView);
            }
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. GONE removes the row from the layout entirely,
     * so hidden limits leave no blank space.
     */
    public void showNights(View row, TextView text, String nights) {
        if (TextUtils.isEmpty(nights)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(nights + " " + getResources().getString(R.string.nightss));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
