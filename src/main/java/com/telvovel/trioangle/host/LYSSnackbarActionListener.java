/*
 * Holds nothing from the activity it receives, and a click on it takes no action.
 */
package com.telvovel.trioangle.host;

import android.view.View;

public class LYSSnackbarActionListener implements View.OnClickListener {

    public LYSSnackbarActionListener(LYSActivity lysActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
