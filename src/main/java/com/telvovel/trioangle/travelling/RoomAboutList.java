package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.util.CommonMethods;

import app.travel.listeners.RoomAboutBackListener;

/**
 * "About this home" in full, opened by the read-more link of Room_details. The room description
 * comes in the "aboutlist" extra; each further description ("desc_space", "desc_access",
 * "desc_interaction", "desc_notes", "desc_house_rules", "desc_neighborhood_overview",
 * "desc_getting_around") gets its titled block, hidden when the host left it empty.
 */
public class RoomAboutList extends BaseActivity {

    public RelativeLayout space, guest_access, interaction, neighbourhood, gettingaround, notes, houserules;
    public TextView aboutlist_details, tvdesc_space, tvdesc_access, tvdesc_interaction, tvdesc_neighbourhood,
            tvdesc_gettingaround, tvdesc_notes, tvdesc_houserules;
    public ImageView aboutlist_close;
    public CommonMethods commonMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_about_list);
        ButterKnife.bind(this, getWindow().getDecorView());
        commonMethods = new CommonMethods();
        commonMethods.setupBackArrow(aboutlist_close, this);

        aboutlist_details.setText(getIntent().getStringExtra("aboutlist"));
        showSection(space, tvdesc_space, getIntent().getStringExtra("desc_space"));
        showSection(guest_access, tvdesc_access, getIntent().getStringExtra("desc_access"));
        showSection(interaction, tvdesc_interaction, getIntent().getStringExtra("desc_interaction"));
        showSection(notes, tvdesc_notes, getIntent().getStringExtra("desc_notes"));
        showSection(houserules, tvdesc_houserules, getIntent().getStringExtra("desc_house_rules"));
        showSection(neighbourhood, tvdesc_neighbourhood, getIntent().getStringExtra("desc_neighborhood_overview"));
        showSection(gettingaround, tvdesc_gettingaround, getIntent().getStringExtra("desc_getting_around"));

        aboutlist_close.setOnClickListener(new RoomAboutBackListener(this));
    }

    /**
     * Shows the block with its text, or hides it when the text is null or blank.
     */
    public void showSection(View section, TextView textView, String text) {
        if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
            section.setVisibility(View.GONE);
        } else {
            section.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
