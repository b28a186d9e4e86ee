/*
 * Edit screen for the name: two required fields stored under "firstname" and "lastname".
 */
package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's first and last name.
 */
public class EditName extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        // Two keys make the base screen show the second field and save both values.
        return new String[]{"firstname", "lastname"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_name;
    }

    @Override
    public int[] getHintRes() {
        // The hint order follows the key order: first name, then last name.
        return new int[]{R.string.first_name, R.string.last_name};
    }

    @Override
    public boolean allowsEmpty() {
        // Saving is refused when either trimmed name is empty.
        return false;
    }
}
