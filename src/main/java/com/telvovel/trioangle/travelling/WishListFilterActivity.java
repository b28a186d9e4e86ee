/*
 * Filter screen opened from the wishlist details fragment. onCreate inflates the layout, finds
 * five views and routes all their clicks to onClick. Done and close both leave through
 * onBackPressed. Guest and dates open Search_Guest_Bed and CalendarActivity. A click on any other
 * view, such as reset, starts nothing.
 */
package com.telvovel.trioangle.travelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;

public class WishListFilterActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout guestLayout, datesLayout;
    public RelativeLayout doneLayout;
    public Button closeButton;
    public TextView resetView;

    @Override
    public void onClick(View v) {
        // nextActivity stays null for done, close and unmatched ids, so the check below starts an
        // activity only for guest or dates.
        Intent nextActivity = null;
        switch (v.getId()) {
            case R.id.wishlistfilterdone:
            case R.id.wishlist_filter_close:
                // Done and close share this case, so both simply return to the previous screen
                // without passing back a result.
                onBackPressed();
                break;
            case R.id.wishlist_guest:
                nextActivity = new Intent(getApplicationContext(), Search_Guest_Bed.class);
                break;
            case R.id.wishlist_dates:
                nextActivity = new Intent(getApplicationContext(), CalendarActivity.class);
                break;

        }
        if (nextActivity!=null)
            startActivity(nextActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls, which would otherwise return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list_filter);
        // Initialisation
        guestLayout=findViewById(R.id.wishlist_guest);
        datesLayout=findViewById(R.id.wishlist_dates);
        doneLayout=findViewById(R.id.wishlistfilterdone);
        closeButton=findViewById(R.id.wishlist_filter_close);
        resetView=findViewById(R.id.wishlist_filter_reset);
        // Listener
        guestLayout.setOnClickListener(this);
        datesLayout.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        resetView.setOnClickListener(this);
    }
}
