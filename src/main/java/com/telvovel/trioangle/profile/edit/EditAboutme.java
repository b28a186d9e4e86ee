/*
 * Edit screen for the about-me text: a single field under the "aboutme" preference key, which may
 * be saved empty.
 */
package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's about text.
 */
public class EditAboutme extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        // One key means the base screen shows only the first field.
        return new String[]{"aboutme"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_aboutme;
    }

    @Override
    public int[] getHintRes() {
        return new int[]{R.string.edit_aboutme};
    }

    @Override
    public boolean allowsEmpty() {
        // Because empty values are allowed, clearing the field saves "" under "aboutme".
        return true;
    }
}
