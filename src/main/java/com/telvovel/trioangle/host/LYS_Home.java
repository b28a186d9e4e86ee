package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.liststep.StepActivity;

import butterknife.ButterKnife;

/**
 * Home of a listing being built or edited: its title, its steps (StepActivity pages: describe 1,
 * price 2, house rules 4, booking type 5, photos 6; the address in LYS_Location), each checked once its stored value
 * is there, "select room" (the sub-room list of the listing, SelectRoomActivity) and "add room"
 * (AddRoom_title); the last two wired by LYS_Home_ViewBinding. Back returns to the host's listings
 * tab.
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
    /** Step rows (ids) and their StepActivity pages, in the order shown. */
    public static final int[] STEP_ROWS = {R.id.lyshome_describe, R.id.lyshome_setprice, R.id.lyshome_setaddress,
            R.id.lyshome_sethouserules, R.id.lyshome_setbooking, R.id.lyshome_addphoto};
    public static final int[] STEP_CHECKS = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4,
            R.id.checkBox5, R.id.checkBox6};
    public static final String[] STEP_CATEGORIES = {"DescribeTitle", "SetPrice", "SetRoomAddress", "Houseroules",
            "BookingSpace", "AddPhoto"};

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
        for (int i = 0; i < STEP_ROWS.length; i++) {
            final int page = i + 1;
            findViewById(STEP_ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStep(page);
                }
            });
        }
    }

    /** Opens page of StepActivity for this listing, as RoomDetailActivity.openActivity does. */
    public void openStep(int page) {
        localSharedPreferences.getPreferences().edit()
                .putString("GET_LastPage", "LYS_Home")
                .putBoolean("dateprice", false)
                .apply();
        if (page == 3) {
            // The address is found as for a new listing (LYS_Location, the same job as StepActivity's
            // AddressFragment, whose map and geocoder need Google's servers).
            startActivity(new Intent(getApplicationContext(), LYS_Location.class));
            return;
        }
        Intent intent = new Intent(getApplicationContext(), StepActivity.class);
        intent.putExtra("frgId", page);
        intent.putExtra("lastPage", "LYS_Home");
        intent.putExtra("CategoryClicks", STEP_CATEGORIES[page - 1]);
        startActivity(intent);
    }

    /** Whether each step has its value stored: title and summary, price, address, rules, booking type, a photo. */
    public boolean[] stepsDone() {
        String count = value("listroomimagecount");
        return new boolean[]{
                !value("listroomtitle").isEmpty() && !value("listroomsummary").isEmpty(),
                !value("listroomprice").isEmpty() && !value("listroomprice").equals("0"),
                !value("listroomaddress").isEmpty(),
                !value("listroomhouserules").isEmpty(),
                !value("listroombooktype").isEmpty(),
                !count.isEmpty() && !count.equals("0")};
    }

    public String value(String key) {
        Object value = localSharedPreferences.getPreferences().getAll().get(key);
        return value == null ? "" : value.toString();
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
        boolean[] done = stepsDone();
        for (int i = 0; i < done.length; i++) {
            ((CheckBox) findViewById(STEP_CHECKS[i])).setChecked(done[i]);
        }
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
