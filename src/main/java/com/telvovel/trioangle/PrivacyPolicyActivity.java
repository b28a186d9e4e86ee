package com.telvovel.trioangle;

import com.jatra.users.R;

/**
 * The privacy policy page linked under the sign-in form.
 */
public class PrivacyPolicyActivity extends PolicyPageActivity {
    @Override
    public int getTitleRes() {
        return R.string.sigin_terms6;
    }

    @Override
    public int getBodyRes() {
        return R.string.privacy_policy_text;
    }
}
