/*
 * Shows the listing's saved title and summary on a hub screen and opens the title or summary
 * editor when their rows are tapped. The text comes from the room-level keys listroomtitle and
 * listroomsummary. It is read in onCreate and again in onResume, so a value saved by either editor
 * appears on return. The header row and the back arrow both leave through onBackPressed.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

public class LYS_Step2_Describe_Space extends BaseActivity {

    public RelativeLayout addTitleLayout,writeSummaryLayout, titleLayout;

    public ImageView addTitleBackButton,addTitleBackButtonAlt, backButton;

    public CommonMethods commonMethods;
    public TextView addTitleMsg, summaryMsg;

    public LocalSharedPreferences sharedPreferences;
    /**
     * Hold the last values read, used only to decide whether to replace the messages.
     */
    public String savedTitle, savedSummary;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_step2_describe_space);

        commonMethods=new CommonMethods();

        addTitleMsg = (TextView)findViewById(R.id.addtitle_msg);
        summaryMsg = (TextView)findViewById(R.id.sum_msg);

        //SharedPreference
        sharedPreferences = new LocalSharedPreferences(this);

        // A missing or empty value leaves the layout's default message in place.
        savedTitle = sharedPreferences.getPreferences().getString("listroomtitle", null);
        savedSummary = sharedPreferences.getPreferences().getString("listroomsummary", null);
        if (savedTitle != null && !savedTitle.equals("")) {
            addTitleMsg.setText(savedTitle);
        }
        if (savedSummary != null && !savedSummary.equals("")) {
            summaryMsg.setText(savedSummary);
        }


        addTitleLayout = (RelativeLayout)findViewById(R.id.describe_addtitle);
        writeSummaryLayout = (RelativeLayout)findViewById(R.id.describe_writesummary);

        addTitleBackButtonAlt = (ImageView) findViewById(R.id.addtitle_back1);
        addTitleBackButton = (ImageView) findViewById(R.id.addtitle_back);

        commonMethods.styleArrowIcon(addTitleBackButton,this);
        commonMethods.styleArrowIcon(addTitleBackButtonAlt,this);

        // The editors are started plainly and return nothing directly; their changes arrive
        // through shared preferences, which onResume reads.
        addTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LYS_Step2_AddTitle.class);
                startActivity(intent);
            }
        });
        writeSummaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LYS_Step2_AddSummary.class);
                startActivity(intent);
            }
        });

        titleLayout = (RelativeLayout)findViewById(R.id.describe_title);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Back button
        backButton = (ImageView) findViewById(R.id.describes_back);
        commonMethods.styleArrowIcon(backButton,this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });



    }
    /**
     * Rereads both keys after an editor closes. A value that became empty is not blanked here, so
     * the previous text stays on screen.
     */
    @Override
    public void onResume(){
        super.onResume();

        savedTitle = sharedPreferences.getPreferences().getString("listroomtitle", null);
        savedSummary = sharedPreferences.getPreferences().getString("listroomsummary", null);
        if (savedTitle != null && !savedTitle.equals("")) {
            addTitleMsg.setText(savedTitle);
        }
        if (savedSummary != null && !savedSummary.equals("")) {
            summaryMsg.setText(savedSummary);
        }

    }
}
