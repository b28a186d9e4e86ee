package com.telvovel.trioangle;

import com.jatra.users.R;

/**
 * The refund policy page linked under the sign-in form.
 */
public class RefundPolicyActivity extends PolicyPageActivity {
    @Override
    public int getTitleRes() {
        return R.string.sigin_terms5;
    }

    @Override
    public int getBodyRes() {
        return R.string.refund_policy_text;
    }
}
