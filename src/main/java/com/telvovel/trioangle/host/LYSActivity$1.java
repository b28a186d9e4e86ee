package com.telvovel.trioangle.host;

import android.view.View;

/**
 * Click listener for the hidden snackbar action; it takes the activity but does nothing when
 * clicked.
 */
public class LYSActivity$1 implements View.OnClickListener {

    public LYSActivity$1(LYSActivity lysActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
