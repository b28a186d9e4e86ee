package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;

import butterknife.ButterKnife;

/**
 * Home of a listing being built or edited: its title, "select room" (the sub-room list of the
 * listing, SelectRoomActivity) and "add room" (AddRoom_title); both wired by LYS_Home_ViewBinding.
 * Back returns to the host's listings tab.
 */
public class LYS_Home extends BaseActivity {

    public RelativeLayout lyshome_Select;
    public Button lyshome_addRoombtn;
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Stored "OPT1" flag when this screen opened ("1" once the sub-room list was visited); never
     * null.
     */
    public String opt1Value = "0";
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_home);
        localSharedPreferences = new LocalSharedPreferences(this);
        ButterKnife.bind(this);
        titleText = findViewById(R.id.lyshome_title);
        backButton = findViewById(R.id.lyshome_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String opt1 = localSharedPreferences.getPreferences().getString("OPT1", null);
        opt1Value = opt1 == null ? "0" : opt1;
        String title = localSharedPreferences.getPreferences().getString("listroomtitle", null);
        if (title == null || title.isEmpty()) {
            title = localSharedPreferences.getPreferences().getString("ListSubRoomTypeName", null);
        }
        titleText.setText(title == null ? "" : title);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), HostHome.class);
        intent.putExtra("tabsaved", HostHome.TAB_LISTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
