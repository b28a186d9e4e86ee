/*
 * Shows the signed-in user's profile tab. On each resume with a network, it requests the profile
 * from the API service, caches the raw response in SQLite, stores the parsed user details and a
 * few derived values in shared preferences, and fills the views. Dependencies come from the Dagger
 * component in onCreateView. The preferences helper, dot-loader animation and loading dialog are
 * built in onViewCreated, so onResume, loadProfile and the response callbacks rely on that
 * lifecycle order. Responses arrive through onSuccess, which binds data via bindProfileData, and a
 * cached profile triggers one extra fetch after the first bind. Without a network a custom
 * Snackbar is shown instead.
 */
package com.telvovel.trioangle.travelling.tabs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.profile.ProfileModel;
import com.telvovel.trioangle.model.profile.UserDetailsModel;
import com.telvovel.trioangle.profile.EditProfileActivity;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own ServiceListener, so the request callback created in fetchProfile reports back to
 * onSuccess and onFailure here.
 */
public class ProfileFragment extends Fragment implements ServiceListener {

    public ApiService apiService;

    /**
     * Builds a fresh detector on every call, so each caller sees the connectivity state at that
     * moment rather than a stored value.
     */
    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(getActivity());
    }


    /**
     * Animated loader shown until a successful response arrives; onViewCreated starts it visible
     * with profile_layout hidden, and onSuccess swaps the two.
     */
    @BindView(R.id.profile_dotloader)
    public ImageView profile_dotloader;

    @BindView(R.id.profile_layout1)
    public RelativeLayout profile_layout;

    @BindView(R.id.help)
    public RelativeLayout help;

    @BindView(R.id.user_type)
    public TextView txtViewUserType;

    @BindView(R.id.view_verified)
    public ImageView viewVerified;


    @BindView(R.id.commission_earning_layout)
    public RelativeLayout commissionEarningLayout;


    @BindView(R.id.user_profile)
    public CircleImageView user_profile;

    @BindView(R.id.switch_to_txt)
    public TextView switch_to_txt;

    @BindView(R.id.switch_to)
    public RelativeLayout switchToLayout;

    @BindView(R.id.user_name)
    public TextView user_name;

    /**
     * Blocking loading dialog, created non-cancelable in onViewCreated; loadProfile shows it only
     * when no cached profile exists.
     */
    public Dialog_loading loadingDialog;

    public View rootView;
    public LocalSharedPreferences localPreferences;
    public boolean networkAvailable;
    /**
     * Copy of the "isHost" preference taken in onViewCreated: 0 picks the switch_to label and any
     * other value picks switch_to_t; the view binding also passes it to the trust verification
     * screen.
     */
    public int hostMode;
    public Snackbar snackbar;
    public AlertDialog alertDialog;
    public SqLiteDb sqLiteDb;
    public CommonMethods commonMethods;
    /**
     * Set by loadProfile when a cached profile exists; bindProfileData clears it and fetches once
     * more, so with a cache two successful requests are made in a row.
     */
    public boolean isRefreshNeeded = false;

    public Gson gson;
    /**
     * User part of the last successfully parsed profile response; it stays null until then, and
     * bindProfileData treats null as nothing to show.
     */
    public UserDetailsModel userDetails;

    @Override
    public void onSuccess(JsonResponse jsonResp, String requestCode) {
        // Only a successful response is cached and parsed. The raw text is saved under "profile"
        // before parsing, so even a body that fails to parse counts as a cached profile on the
        // next loadProfile.
        if (jsonResp.isSuccess()) {
            sqLiteDb.saveResponse("profile", jsonResp.getStrResponse());
            String response = jsonResp.getStrResponse();
            try {
                // Keeps only the user details part of the ProfileModel and re-serialises it with
                // Gson under the "userdetails" preference.
                userDetails = gson.fromJson(response, ProfileModel.class).getUserDetails();
                SharedPreferences.Editor editor = localPreferences.getPreferences().edit();
                editor.putString("userdetails", gson.toJson(userDetails));
                editor.apply();
                localPreferences.getPreferences().getString("userdetails", null);
                // Binding may queue a second fetch when isRefreshNeeded is set; the loader swap
                // below runs after that request is queued.
                bindProfileData();
                profile_dotloader.setVisibility(View.INVISIBLE);
                profile_layout.setVisibility(View.VISIBLE);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // On a parse or binding failure the profile area is still revealed and the dialog
                // closed, so a bad body does not leave the tab on the loader.
                e.printStackTrace();
                profile_dotloader.setVisibility(View.INVISIBLE);
                profile_layout.setVisibility(View.VISIBLE);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            // An unsuccessful response dismisses the loading dialog, with or without a status
            // message; the dot loader is not hidden on either branch.
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String message) {

    }

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        // The component is cast to its concrete implementation so its providers can be read
        // directly; each get() supplies the service, helpers and Gson used by the rest of the
        // fragment.
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        sqLiteDb = appComponent.sqLiteDbProvider.get();
        gson = appComponent.gsonProvider.get();
        // The inflated view is kept across view recreation. A later call only detaches it from its
        // old parent so it can be attached again, and ButterKnife binding happens once, on first
        // inflation.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.profile_tab, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume");
        // Rebuilt on every resume; the switch-to-host click uses this dialog to show the
        // no-internet message.
        alertDialog = commonMethods.getAlertDialog(getContext());

        localPreferences.getPreferences().getString("userdetails", null);
        networkAvailable = getNetworkState().isConnectingToInternet();
        if (networkAvailable) {
            // Each resume with a network starts a fresh fetch, whether or not a profile is already
            // shown.
            loadProfile();
            // An "isHost" value of 0 means the HomeActivity flow, where the tab at index 5 is
            // selected and the inbox badge refreshed; any other value selects the profile tab in
            // HostHome.
            if (localPreferences.getPreferences().getInt("isHost", 0) == 0) {
                ((HomeActivity) getActivity()).selectTab(5);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).updateInboxBadge();
                }
            } else {
                if (getActivity() instanceof HostHome) {
                    ((HostHome) getActivity()).selectProfileTab();
                }
            }
        } else {
            showNoInternetSnackbar();
        }
    }

    public void loadProfile() {
        // The cached row is only tested for presence; its contents are not bound to the views
        // here.
        Cursor profileCursor = sqLiteDb.getResponse("profile");
        if (profileCursor.moveToFirst()) {
            // A cached profile exists: fetch now and once more after it is bound
            isRefreshNeeded = true;
            try {
                fetchProfile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no cache, the blocking dialog covers the first fetch until onSuccess dismisses
            // it.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            fetchProfile();
        }
        // Closed on both branches, after the request has been queued.
        profileCursor.close();
    }

    public void bindProfileData() {
        try {
            // Null details (no successful parse yet) skip binding but still reach the refresh
            // check below.
            if (userDetails != null) {
                String profile_image = "", user_full_name = "";
                user_full_name = userDetails.getFirstName();
                profile_image = userDetails.getSmallImageUrl();

                // The payout count is stored as its decimal text; for example, 3 becomes "3" under
                // "payoutcount".
                String payoutcount = String.valueOf(userDetails.getPayoutCount());

                String dob = userDetails.getDob();
                SharedPreferences.Editor dobEditor = localPreferences.getPreferences().edit();
                dobEditor.putString("dob", dob);
                dobEditor.apply();
                System.out.println("USER DOB " + localPreferences.getPreferences().getString("dob", null));
                SharedPreferences.Editor payoutEditor = localPreferences.getPreferences().edit();
                payoutEditor.putString("payoutcount", payoutcount);
                payoutEditor.apply();
                // Removes every "%20" and then every remaining "20" from the first name, so
                // "Ann%20Lee" becomes "AnnLee". The result is stored under "username" and
                // displayed.
                String replacing_space = user_full_name.replaceAll("%20", "");
                String user_first_name = replacing_space.replaceAll("20", "");
                SharedPreferences.Editor nameEditor = localPreferences.getPreferences().edit();
                nameEditor.putString("username", user_first_name);
                nameEditor.apply();
                user_name.setText(user_first_name);

                // The badge is shown only for a case-insensitive "Verified" status and is not
                // hidden again here, so it stays visible on this view once set.
                if (userDetails.getNid_admin_status() != null && !userDetails.getNid_admin_status().isEmpty() && userDetails.getNid_admin_status().equalsIgnoreCase("Verified")) {
                    viewVerified.setVisibility(View.VISIBLE);
                }

                // A missing or empty segment leaves both the label and the switch layout as they
                // were; otherwise only the "host" segment, in any letter case, shows the switch
                // layout.
                if (userDetails.getUserSegment() != null && !userDetails.getUserSegment().isEmpty()) {
                    txtViewUserType.setVisibility(View.VISIBLE);
                    txtViewUserType.setText(userDetails.getUserSegment());

                    if (userDetails.getUserSegment().equalsIgnoreCase("host")) {
                        switchToLayout.setVisibility(View.VISIBLE);
                    } else {
                        switchToLayout.setVisibility(View.GONE);
                    }
                }

                // The commission entry appears only when a non-empty percentage exists; its click
                // handler in the view binding reads the same model.
                if (userDetails.getCommissionInfoModel() != null && userDetails.getCommissionInfoModel().getCommissionPercentage() != null  && !userDetails.getCommissionInfoModel().getCommissionPercentage().isEmpty()) {
                    commissionEarningLayout.setVisibility(View.VISIBLE);
                }

                // Glide gets the application context from FacebookSdk, so the load is not tied to
                // this fragment's lifecycle; the placeholder shows while the image loads.
                Glide.with(FacebookSdk.getApplicationContext()).asDrawable().load(profile_image).placeholder(R.drawable.no_profile_photo).into(user_profile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting the flag before fetching keeps the second response from starting a third
        // request.
        if (isRefreshNeeded) {
            isRefreshNeeded = false;
            fetchProfile();

        }
    }

    public void fetchProfile() {
        // A missing token is sent as null; the reply comes back through a RequestCallback that
        // holds this fragment as its listener.
        String token = localPreferences.getPreferences().getString("access_token", null);
        apiService.viewProfile(token).enqueue(new RequestCallback(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onResume, which depends on localPreferences and loadingDialog being created
        // here.
        networkAvailable = getNetworkState().isConnectingToInternet();
        localPreferences = new LocalSharedPreferences(getActivity());
        localPreferences.getPreferences().getString("access_token", null);
        localPreferences.getPreferences().getString("userdetails", null);

        hostMode = localPreferences.getPreferences().getInt("isHost", 0);
        if (hostMode == 0)
            switch_to_txt.setText(getResources().getString(R.string.switch_to));
        else
            switch_to_txt.setText(getResources().getString(R.string.switch_to_t));

        // Two icon fonts are loaded from assets for the font-icon drawables built below, each
        // sized 25 and coloured text_black.
        Typeface iconFont = Typeface.createFromAsset(getActivity()
                        .getAssets(),
                getResources().getString(R.string.fonts_telvovel1));

        Typeface iconFont1 = Typeface.createFromAsset(getActivity().getAssets(),
                getResources().getString(R.string.fonts_telvovel_logo));

        FontIconDrawable drawable = new FontIconDrawable(getActivity(),
                getResources().getString(R.string.flogoinvite), iconFont1);
        drawable.setIconSize(25);
        drawable.setIconColor(R.color.text_black);

        FontIconDrawable drawable1 = new FontIconDrawable(getActivity(),
                getResources().getString(R.string.f1like), iconFont);
        drawable1.setIconSize(25);
        drawable1.setIconColor(R.color.text_black);



        FontIconDrawable drawable3 = new FontIconDrawable(getActivity(),
                getResources().getString(R.string.flogosetting), iconFont1);
        drawable3.setIconSize(25);
        drawable3.setIconColor(R.color.text_black);

        FontIconDrawable drawable5 = new FontIconDrawable(getActivity(),
                getResources().getString(R.string.flogohelp), iconFont1);
        drawable5.setIconSize(25);
        drawable5.setIconColor(R.color.text_black);

        FontIconDrawable drawable7 = new FontIconDrawable(getActivity(),
                getResources().getString(R.string.f1whyhost), iconFont);
        drawable7.setIconSize(25);
        drawable7.setIconColor(R.color.text_black);


        // The dot-loader animation is loaded into profile_dotloader through Glide, again with the
        // application context.
        DrawableImageViewTarget gifImage = new DrawableImageViewTarget((profile_dotloader));

        RequestBuilder<Drawable> loaderRequest = Glide.with(FacebookSdk.getApplicationContext())
                .load(R.drawable.dot_loading);
        loaderRequest.into(gifImage);

        // Non-cancelable, so the user cannot dismiss it while the first fetch runs; the no-title
        // feature is requested before the dialog is ever shown.
        loadingDialog = new Dialog_loading(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Starts in the loading state; onSuccess reverses these two visibilities.
        profile_dotloader.setVisibility(View.VISIBLE);
        profile_layout.setVisibility(View.INVISIBLE);

    }

    /**
     * The view binding attaches this to the avatar, the name and the edit view.
     */
    @OnClick({R.id.user_profile, R.id.user_name, R.id.view_edit})
    public void openProfilePage() {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), EditProfileActivity.class);
        startActivity(intent);
    }

    public void showNoInternetSnackbar() {
        // Created with empty text and an indefinite duration. The stock text view is hidden and a
        // custom layout is inserted at index 0 in its place, so the bar stays until dismissed.
        snackbar = Snackbar.make(profile_layout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        snackbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater mInflater = getLayoutInflater();
        View snackView = mInflater.inflate(R.layout.snackbar, help, false);

        RelativeLayout snackbarLayoutBackground = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
        snackbarLayoutBackground.setBackgroundColor(getResources().getColor(R.color.white));
        Button action_btn = (Button) snackView.findViewById(R.id.snackbar_action);
        action_btn.setText(getResources().getString(R.string.retry));
        action_btn.setTextColor(getResources().getColor(R.color.red));
        // The retry button is hidden. Its listener dismisses the bar, rechecks connectivity, and
        // then either reloads the profile or shows this bar again.
        action_btn.setVisibility(View.GONE);
        action_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                if (getActivity() != null) {

                    networkAvailable = getNetworkState().isConnectingToInternet();
                    if (networkAvailable) {
                        loadProfile();
                    } else {
                        showNoInternetSnackbar();
                    }
                }
            }
        });

        TextView tv = (TextView) snackView.findViewById(R.id.snackbar_text);
        // The error text is set only when networkAvailable is false, which is the state in which
        // onResume calls this method.
        if (!networkAvailable) {
            tv.setText(getResources().getString(R.string.Interneterror));
        }

        tv.setTextColor(getResources().getColor(R.color.red));
        snackbarLayout.addView(snackView, 0);

        // If both bottom navigation views exist, HostHome's is set last and becomes the anchor.
        if (HomeActivity.bottomNavigation != null) {
            snackbar.setAnchorView(HomeActivity.bottomNavigation);
        }
        if (HostHome.bottomNavigation != null) {
            snackbar.setAnchorView(HostHome.bottomNavigation);
        }
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

}
