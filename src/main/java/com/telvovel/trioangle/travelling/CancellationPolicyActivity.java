/*
 * Shows the cancellation policy passed in by the launching screen. The policy name from the intent
 * is displayed as-is, and its explanation is chosen by comparing that name with three policy-name
 * string resources, falling back to the first message when none match. The close icon and the
 * system back key both end the screen through onBackPressed.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.util.CommonMethods;

public class CancellationPolicyActivity extends BaseActivity{

    public TextView cancellationType, cancellationMsg;
    public ImageView closeButton;
    public CommonMethods commonMethods;
    public String cancellationPolicy;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        commonMethods = new CommonMethods();



        // The launching intent must carry this extra, because equals is called on it directly
        // below; a name that matches none of the three types still shows, just with the first
        // message.
        cancellationPolicy = getIntent().getStringExtra("cancellationpolicy");
        cancellationType = findViewById(R.id.cancellation_type);
        cancellationMsg = findViewById(R.id.cancellation_msg);
        cancellationType.setText(cancellationPolicy);
        if (cancellationPolicy.equals(getResources().getString(R.string.cancellation_type1)))
            cancellationMsg.setText(getResources().getString(R.string.cancellation_msg1));
        else if (cancellationPolicy.equals(getResources().getString(R.string.cancellation_type2)))
            cancellationMsg.setText(getResources().getString(R.string.cancellation_msg2));
        else if (cancellationPolicy.equals(getResources().getString(R.string.cancellation_type3)))
            cancellationMsg.setText(getResources().getString(R.string.cancellation_msg3));
        else
            cancellationMsg.setText(getResources().getString(R.string.cancellation_msg1));

        closeButton = findViewById(R.id.cancellation_close);
        commonMethods.configureImage(closeButton,this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the back handler so that closing by the icon and by the back key
                // behave the same.
                onBackPressed();
            }
        });
    }

}
