/*
 * Applies the rename dialog's text. It stores the text as the fragment's editedName and shows it
 * at once in the name view. It then clears privacyToggle so that updateWishlist sends a name
 * change rather than a privacy flip, and starts that request.
 */
package com.telvovel.trioangle.travelling;

import android.content.DialogInterface;
import android.widget.EditText;

public class NameSaveListener implements DialogInterface.OnClickListener {
    public final WishListDetailsFragment fragment;
    public final EditText text;

    public NameSaveListener(WishListDetailsFragment wishListDetailsFragment, EditText text) {
        this.fragment = wishListDetailsFragment;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.editedName =text.getText().toString();
        fragment.wishlistNameView.setText(fragment.editedName);
        fragment.privacyToggle=false;
        fragment.updateWishlist();
    }
}
