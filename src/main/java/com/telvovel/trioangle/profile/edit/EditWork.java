/*
 * Edit screen for the work: a single field under the "work" key, which may be saved empty.
 */
package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's work.
 */
public class EditWork extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        // This key is both read when the screen opens and written on save.
        return new String[]{"work"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_work;
    }

    @Override
    public int[] getHintRes() {
        return new int[]{R.string.edit_work};
    }

    @Override
    public boolean allowsEmpty() {
        return true;
    }
}
