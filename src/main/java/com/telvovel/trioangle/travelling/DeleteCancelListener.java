/*
 * Closes the delete-confirmation dialog passed to its constructor when its button is clicked,
 * leaving the wishlist and the fragment untouched.
 */
package com.telvovel.trioangle.travelling;

import android.app.Dialog;
import android.view.View;

public class DeleteCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DeleteCancelListener(WishListDetailsFragment wishListDetailsFragment, final Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
