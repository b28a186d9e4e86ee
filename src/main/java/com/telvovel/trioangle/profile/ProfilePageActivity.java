/*
 * Loads another user's profile through viewOtherProfile for the id in the "otheruserid" extra and
 * fills the page from the parsed UserDetailsModel. The edit icon appears only when that id matches
 * the signed-in user's stored id. The page swaps between two containers: rlt_layout holds the
 * content and rlt_oh_no holds the error view. onCreate shows the content container before the
 * request, and onFailure switches to the error view. showDetails sets each field through showText,
 * so empty values hide their rows. It also rebuilds the shared wishLists list that the horizontal
 * HostWishListAdapter holds.
 */
package com.telvovel.trioangle.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.HostWishListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.profile.ProfileModel;
import com.telvovel.trioangle.model.profile.UserDetailsModel;
import com.telvovel.trioangle.model.wishlist.HostWishListData;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;

/**
 * Public profile of a user (extra "otheruserid"; "isFrom" tells the caller: 1 room details, 0 a
 * trip). Shows name, location, about text, member-since date, languages, work, school, the
 * verified connections and the user's wish lists; the edit button shows only on one's own page.
 */
public class ProfilePageActivity extends BaseActivity implements ServiceListener {
    public ImageView profilemain_back;
    public ImageView error_profilemain_back;
    public ImageView profilemain_edit;
    public ImageView profilemain_img;
    public EditText edt;
    public LinearLayout profile_work;
    public LinearLayout profile_school;
    public LinearLayout llt_wishlist;
    public TextView profilemain_username;
    public TextView profilemain_userlocation;
    public TextView profilemain_aboutuser;
    public TextView profilemain_member;
    public TextView profilemain_lang;
    public TextView profilemain_work;
    public TextView profilemain_school;
    public TextView profilemain_verified;
    public TextView profilemain_verified_text;
    public RelativeLayout emailconnect;
    public RelativeLayout facebookconnect;
    public RelativeLayout rlt_oh_no;
    public RelativeLayout rlt_layout;
    public RelativeLayout googleconnect;
    public RelativeLayout twitterconnect;
    public RelativeLayout profilemain_membersince;
    public RelativeLayout profilemain_language;
    public RecyclerView rv_wish_title;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public CustomDialog customDialog;
    public Gson gson;
    public LocalSharedPreferences preferences;
    public String otherUserId;
    public int isFrom;
    /**
     * The adapter keeps this same list instance, which is why showDetails clears and refills it in
     * place instead of assigning a new list.
     */
    public ArrayList<HostWishListData> wishLists = new ArrayList<>();
    public HostWishListAdapter wishListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_page);
        ButterKnife.bind(this, getWindow().getDecorView());
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        customDialog = appComponent.customDialog();
        gson = appComponent.gson();
        commonMethods = new CommonMethods();
        preferences = new LocalSharedPreferences(this);

        otherUserId = getIntent().getStringExtra("otheruserid");
        isFrom = getIntent().getIntExtra("isFrom", 0);
        // user_id is stored as an int with 0 as the default, so it is turned into a string before
        // comparing with the extra. For example, user_id 42 gives "42", which matches an extra of
        // "42". A missing extra is null, so the comparison is false and the edit icon stays
        // hidden.
        String ownId = String.valueOf(preferences.getPreferences().getInt("user_id", 0));
        profilemain_edit.setVisibility(ownId.equals(otherUserId) ? View.VISIBLE : View.GONE);

        wishListAdapter = new HostWishListAdapter(this, wishLists);
        // A horizontal, non-reversed layout shows the wish lists as one row that scrolls sideways.
        rv_wish_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_wish_title.setAdapter(wishListAdapter);

        // The content container is made visible and the error view hidden before the request, so a
        // retry after an earlier failure starts from the normal layout.
        rlt_oh_no.setVisibility(View.GONE);
        rlt_layout.setVisibility(View.VISIBLE);
        commonMethods.showProgressDialog(this, customDialog);
        apiService.viewOtherProfile(preferences.getPreferences().getString("access_token", null), otherUserId)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // A delivered but unsuccessful answer shows the same error view as a transport failure.
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        ProfileModel profileModel = gson.fromJson(jsonResp.getStrResponse(), ProfileModel.class);
        // A body that parses to null or has no user details is also treated as a failure, so
        // showDetails is never called with null.
        UserDetailsModel details = profileModel == null ? null : profileModel.getUserDetails();
        if (details == null) {
            onFailure(jsonResp, data);
            return;
        }
        showDetails(details);
    }

    public void showDetails(UserDetailsModel details) {
        rlt_oh_no.setVisibility(View.GONE);
        rlt_layout.setVisibility(View.VISIBLE);
        // Null name parts become empty strings, and trim removes the joining space when one part
        // is missing. For example, first name "Ana" with a null last name gives "Ana " and then
        // "Ana".
        profilemain_username.setText(((details.getFirstName() == null ? "" : details.getFirstName()) + " "
                + (details.getLastName() == null ? "" : details.getLastName())).trim());
        // Location and about text have no separate row, so showText hides the TextView itself when
        // the value is empty.
        showText(profilemain_userlocation, null, details.getUserLocation());
        showText(profilemain_aboutuser, null, details.getAboutMe());
        // These four values hide their whole row, label included, when empty.
        showText(profilemain_member, profilemain_membersince, details.getMemberFrom());
        showText(profilemain_lang, profilemain_language, details.getUserKnownLanguages());
        showText(profilemain_work, profile_work, details.getWork());
        showText(profilemain_school, profile_school, details.getSchool());
        // The image is only requested for a non-empty URL; otherwise the view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(details.getLargeImageUrl())) {
            Glide.with(getApplicationContext()).load(details.getLargeImageUrl()).into(profilemain_img);
        }
        // A connection counts as present only for "yes" in any case or exactly "1". "YES" and "1"
        // qualify, while "no", "0" and null do not, because both comparisons return false for
        // null.
        boolean email = "yes".equalsIgnoreCase(details.getIsEmailConnect()) || "1".equals(details.getIsEmailConnect());
        boolean facebook = "yes".equalsIgnoreCase(details.getIsFacebookConnect()) || "1".equals(details.getIsFacebookConnect());
        boolean google = "yes".equalsIgnoreCase(details.getIsGoogleConnect()) || "1".equals(details.getIsGoogleConnect());
        emailconnect.setVisibility(email ? View.VISIBLE : View.GONE);
        facebookconnect.setVisibility(facebook ? View.VISIBLE : View.GONE);
        googleconnect.setVisibility(google ? View.VISIBLE : View.GONE);
        // The Twitter row is hidden on every load, whatever the answer holds.
        twitterconnect.setVisibility(View.GONE);
        // The verified header and its text appear only when at least one of the three connections
        // above is present.
        boolean verified = email || facebook || google;
        profilemain_verified.setVisibility(verified ? View.VISIBLE : View.GONE);
        profilemain_verified_text.setVisibility(verified ? View.VISIBLE : View.GONE);

        wishLists.clear();
        if (details.getHostWishListData() != null) {
            wishLists.addAll(details.getHostWishListData());
        }
        // The adapter is notified after the list is rebuilt so it draws the new entries. The whole
        // wish-list section is hidden when the user has none.
        wishListAdapter.notifyDataSetChanged();
        llt_wishlist.setVisibility(wishLists.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows a value, hiding its row (or the text itself) when it is empty. */
    private void showText(TextView text, View row, String value) {
        // A null value is shown as empty text, and TextUtils.isEmpty treats null and "" alike, so
        // both hide the target view.
        text.setText(value == null ? "" : value);
        View target = row != null ? row : text;
        target.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        rlt_layout.setVisibility(View.GONE);
        rlt_oh_no.setVisibility(View.VISIBLE);
    }
}
