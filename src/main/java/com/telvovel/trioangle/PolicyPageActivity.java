package com.telvovel.trioangle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jatra.users.R;

/**
 * Shared page of the policy links under the sign-in form: a title and the policy text, with a
 * back button. Subclasses name the two string resources.
 */
public abstract class PolicyPageActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleText;
    public TextView bodyText;

    public abstract int getTitleRes();

    public abstract int getBodyRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_page);
        backButton = (ImageView) findViewById(R.id.policy_back);
        titleText = (TextView) findViewById(R.id.policy_title);
        bodyText = (TextView) findViewById(R.id.policy_body);
        titleText.setText(getTitleRes());
        bodyText.setText(getBodyRes());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
