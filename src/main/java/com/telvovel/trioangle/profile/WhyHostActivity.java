package com.telvovel.trioangle.profile;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;

/**
 * "Why host" page of the profile tab: a static page explaining hosting, with a back button.
 */
public class WhyHostActivity extends BaseActivity {
    public ImageView whyhost_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_why_host);
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}
