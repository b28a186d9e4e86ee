/*
 * Shows the house rules as text read from the "house_rules" preference. The screen takes nothing
 * from its intent. Both the close arrow and the system back key go through onBackPressed, which
 * finishes the screen and plays a right-slide exit animation.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

/**
 * The house rules of the room (or selected sub-room) open in Room_details. The caller leaves the
 * rules text in the "house_rules" preference and starts this screen without extras.
 */
public class HouseRulesActivity extends BaseActivity {

    public ImageView closeButton;
    public TextView rulesText;
    public LocalSharedPreferences localSharedPreferences;
    public CommonMethods commonMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rules);
        localSharedPreferences = new LocalSharedPreferences(this);
        commonMethods = new CommonMethods();
        closeButton = findViewById(R.id.house_rules_close);
        rulesText = findViewById(R.id.house_rules_text);
        commonMethods.setupBackArrow(closeButton, this);
        // The empty default means a missing preference leaves the text blank instead of passing
        // null to setText.
        rulesText.setText(localSharedPreferences.getPreferences().getString("house_rules", ""));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Set right after finish so this exit uses the trans_right animations instead of the
        // default transition.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
