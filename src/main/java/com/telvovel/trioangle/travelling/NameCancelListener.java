/*
 * Closes the fragment's rename dialog when its negative button is pressed, through the fragment's
 * nameDialog field rather than the dialog argument.
 */
package com.telvovel.trioangle.travelling;

import android.content.DialogInterface;

public class NameCancelListener implements DialogInterface.OnClickListener {
    public final WishListDetailsFragment fragment;

    public NameCancelListener(WishListDetailsFragment wishListDetailsFragment) {
        this.fragment = wishListDetailsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.nameDialog.dismiss();
    }
}
