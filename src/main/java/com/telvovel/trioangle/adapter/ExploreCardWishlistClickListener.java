/*
 * Toggles a room's wishlist state when the heart on a card is tapped. A user with no access_token
 * is sent to HomeActivity instead. Otherwise preferences are primed with the room id and wishlist
 * type. A room marked "Yes" is flipped to "No" locally and a deleteWishList task is started. Any
 * other room opens WishListChooseDialog after its city is stored. The work relies on
 * ExploreSearchListAdapter's static context, activity and localPrefs, and changes the holder's
 * heart icon directly.
 */
package com.telvovel.trioangle.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.jatra.users.R;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.WishListChooseDialog;
import com.telvovel.trioangle.travelling.deleteWishList;

public class ExploreCardWishlistClickListener implements View.OnClickListener {
    public final ExploreSearchListAdapter.MovieHolder holder;
    public final ExploreDataModel model;

    /**
     * Both the holder and the model are kept, because removal updates the holder's icon and the
     * model's flag in place.
     */
    public ExploreCardWishlistClickListener(ExploreSearchListAdapter.MovieHolder movieHolder, ExploreDataModel exploreDataModel) {
        this.holder = movieHolder;
        this.model = exploreDataModel;
    }

    @Override
    public void onClick(View v) {

        // without an access token the user is sent to log in first
        if (TextUtils.isEmpty(ExploreSearchListAdapter.localPrefs.getPreferences().getString("access_token", null))) {
            // A null or empty token both count as logged out; this branch writes nothing to
            // preferences and changes neither the model nor the icon.
            Intent intent = new Intent(ExploreSearchListAdapter.context, HomeActivity.class);
            intent.putExtra("tabsaved", 6);
            intent.putExtra("isback", 1);
            ExploreSearchListAdapter.context.startActivity(intent);

        } else {
            // The room id is stored before either branch runs, so the delete task and the choose
            // dialog are both started after it is in preferences.
            SharedPreferences.Editor roomIdEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
            roomIdEditor.putString("selectedwishlistroomid", model.getRoomId());
            roomIdEditor.apply();


            // Only wishIcon1, the unfilled-looking f1like glyph at size 20, is used below, on
            // removal.
            Typeface typeface = Typeface.createFromAsset(ExploreSearchListAdapter.context.getAssets(), ExploreSearchListAdapter.context.getResources().getString(R.string.fonts_telvovel1));
            FontIconDrawable wishIcon1 = new FontIconDrawable(ExploreSearchListAdapter.context, ExploreSearchListAdapter.context.getResources().getString(R.string.f1like), typeface);
            wishIcon1.setIconSize(20);
            wishIcon1.setIconColor(R.color.title_text_color);
            FontIconDrawable wishIcon2 = new FontIconDrawable(ExploreSearchListAdapter.context, ExploreSearchListAdapter.context.getResources().getString(R.string.f1like1), typeface);
            wishIcon2.setIconSize(20);
            wishIcon2.setIconColor(R.color.jatra_app_orange);
            // Both type keys are written for add and remove alike, before the branch that decides
            // which one happens.
            SharedPreferences.Editor typeEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
            typeEditor.putString("WishlistType", "rooms");
            typeEditor.apply();
            SharedPreferences.Editor expRoomEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
            expRoomEditor.putString("wishExpRoom", "Rooms");
            expRoomEditor.apply();

            // The flag must be non-null, since equals is called on it, and the match is exact and
            // case-sensitive; "yes" counts as not wishlisted and goes to the add path.
            if (model.getIsWishlist().equals("Yes")) {
                // The model is flipped before the task runs, so a later rebind of this row draws
                // the empty-heart resource even though the delete result is not awaited.
                model.setIsWishlist("No");
                holder.wishlistIcon.setImageDrawable(wishIcon1);
                // The task is given only the context; the room id it can rely on is the one
                // written to selectedwishlistroomid above.
                new deleteWishList(ExploreSearchListAdapter.context).execute();
            } else {

                // On this path the model's flag and the icon are left unchanged; the dialog is
                // shown on the static activity with the city already saved under wishlistaddress.
                String cityName = model.getCityName();
                SharedPreferences.Editor addressEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
                addressEditor.putString("wishlistaddress", cityName);
                addressEditor.apply();

                new WishListChooseDialog(ExploreSearchListAdapter.activity).show();
            }
        }

    }
}
