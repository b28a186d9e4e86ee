package com.telvovel.trioangle;

import com.jatra.users.R;

/**
 * The terms of service page linked under the sign-in form.
 */
public class terms_and_service extends PolicyPageActivity {
    @Override
    public int getTitleRes() {
        return R.string.sigin_terms2;
    }

    @Override
    public int getBodyRes() {
        return R.string.terms_of_service_text;
    }
}
