/*
 * Edit screen for the school: a single field under the "school" key, which may be saved empty.
 */
package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's school.
 */
public class EditSchool extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        // This key is both read when the screen opens and written on save.
        return new String[]{"school"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_school;
    }

    @Override
    public int[] getHintRes() {
        return new int[]{R.string.edit_school};
    }

    @Override
    public boolean allowsEmpty() {
        return true;
    }
}
