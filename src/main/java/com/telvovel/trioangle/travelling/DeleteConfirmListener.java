/*
 * Handles the confirm button of the delete dialog. It closes that dialog, shows the fragment's
 * loading dialog, and sends a delete request for the wishlist id read from preferences. The
 * fragment receives the reply in onSuccess under request code 117.
 */
package com.telvovel.trioangle.travelling;

import android.app.Dialog;
import android.view.View;

import com.telvovel.trioangle.util.RequestCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DeleteConfirmListener implements View.OnClickListener {

    public final WishListDetailsFragment fragment;
    public final Dialog dialog;

    public DeleteConfirmListener(WishListDetailsFragment wishListDetailsFragment, final Dialog dialog) {

        this.fragment = wishListDetailsFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!fragment.loadingDialog.isShowing())
            fragment.loadingDialog.show();
        // The id is reread from preferences at click time, so the request targets whichever
        // wishlist is stored now.
        fragment.wishlistId = fragment.preferences.getPreferences().getString("wishlistid", null);
        Call<ResponseBody> call = fragment.apiService.deleteWishList(fragment.preferences.getPreferences().getString("access_token", null), fragment.wishlistId);
        RequestCallback deleteRequest=new RequestCallback(117,fragment);
        call.enqueue(deleteRequest);
    }
}
