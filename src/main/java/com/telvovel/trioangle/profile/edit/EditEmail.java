/*
 * Edit screen for the email address: a single required field under "email", which must also match
 * the platform email pattern before it is saved.
 */
package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's email address.
 */
public class EditEmail extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        return new String[]{"email"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_email;
    }

    @Override
    public int[] getHintRes() {
        return new int[]{R.string.edit_email};
    }

    @Override
    public boolean allowsEmpty() {
        // An empty field is stopped by the base save check before isValid runs.
        return false;
    }

    @Override
    public boolean isValid(String value) {
        // isEmail shows the invalid-mail snackbar itself, so a false result only needs to stop the
        // save.
        return isEmail(value);
    }
}
