package com.telvovel.trioangle.profile.edit;

import com.jatra.users.R;

/**
 * Edits the user's location (stored under the key "locaiton" that the save reads).
 */
public class EditLocation extends EditProfileFieldActivity {
    @Override
    public String[] getKeys() {
        return new String[]{"locaiton"};
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_location;
    }

    @Override
    public int[] getHintRes() {
        return new int[]{R.string.edit_location};
    }

    @Override
    public boolean allowsEmpty() {
        return true;
    }
}
