/*
 * Wires the click handling for an optional-details screen of `LYS_OptionalDetails`. The
 * constructor looks up twelve required views in `source`, keeps each one in a field, and attaches
 * a debouncing click listener to it. Most listeners start a sub-screen activity. The currency
 * listener builds and shows a picker dialog, and the deactivate listener sends a disable request
 * or shows an offline snackbar. `unbind` must be called at most once: it clears `target` and
 * removes every listener.
 */
package com.telvovel.trioangle.host;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.snackbar.Snackbar;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.host.CurrencyListAdapter;
import com.telvovel.trioangle.host.optionaldetails.OD_AmenitiesNew;
import com.telvovel.trioangle.host.optionaldetails.OD_CancelPolicy;
import com.telvovel.trioangle.host.optionaldetails.OD_Description;
import com.telvovel.trioangle.host.optionaldetails.OD_LongTermPrice;
import com.telvovel.trioangle.host.optionaldetails.OD_RoomsBeds;
import com.telvovel.trioangle.host.optionaldetails.ReservationSettings;
import com.telvovel.trioangle.host.optionaldetails.description.OD_EarlyBirdDiscounts;
import com.telvovel.trioangle.host.optionaldetails.description.OD_LastMin;
import com.telvovel.trioangle.host.optionaldetails.description.OD_LengthOfStay;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implements ButterKnife's `Unbinder`. It keeps a reference to each bound view so that `unbind`
 * can later remove the listener from exactly the views the constructor wired.
 */
public class LYS_OptionalDetails_ViewBinding implements Unbinder {
  /**
   * This field is set by the constructor and set to null by `unbind`, and `unbind` treats null as
   * already cleared. The listeners read the constructor parameter of the same name, not this
   * field, so nulling the field alone does not release the activity.
   */
  public LYS_OptionalDetails target;

  public View optionalDetailsTitleView;

  public View optionalDetailsPriceView;

  public View lengthOfStayPriceView;

  public View lastMinPriceView;

  public View earlyBirdPriceView;

  public View optionalDetailsCurrencyView;

  public View optionalDetailsDescriptionView;

  public View optionalDetailsAmenitiesView;

  public View optionalDetailsRoomsBedsView;

  public View optionalDetailsPolicyView;

  public View deactivateListingView;

  public View reservationSettingsView;

  /**
   * `Utils.findRequiredView` throws if an id is missing from `source`, and its string argument
   * names the handler in that error. So every one of these views must exist in the layout, or
   * binding fails before any listener is attached.
   */
  public LYS_OptionalDetails_ViewBinding(LYS_OptionalDetails target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.optionaldetails_title, "method 'onBack'");
    optionalDetailsTitleView = view;
    // `DebouncingOnClickListener` drops clicks that arrive before it re-enables itself, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title view works as a back button and hands control to the activity's own back
        // handling.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_price, "method 'openLongTermPrice'");
    optionalDetailsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getApplicationContext(), OD_LongTermPrice.class);
        // Both extras are fixed strings that tell the opened screen which page it came from and
        // which category was chosen.
        intent.putExtra("lastPage", "LYS_OptionalDetails");
        intent.putExtra("CategoryClicks", "longtermprice");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.length_of_stay_price, "method 'openLengthOfStay'");
    lengthOfStayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getApplicationContext(), OD_LengthOfStay.class);
        intent.putExtra("lastPage", "LYS_OptionalDetails");
        intent.putExtra("CategoryClicks", "LengthOfStayOptions");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_min_price, "method 'openLastMin'");
    lastMinPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the price and length-of-stay screens, this one is started with no extras.
        target.startActivity(new Intent(target.getApplicationContext(), OD_LastMin.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.early_bird_price, "method 'openEarlyBird'");
    earlyBirdPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), OD_EarlyBirdDiscounts.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_currency, "method 'currencyChange'");
    optionalDetailsCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click builds a new `RecyclerView`, list and adapter and stores them on `target`,
        // replacing whatever an earlier click left there.
        target.currencyRecyclerView = new RecyclerView(target, null);
        new ArrayList<>();
        target.currencyList = new ArrayList<>();
        target.currencyListAdapter = new CurrencyListAdapter(target, target.currencyList);
        // Taps on a currency row go through `CurrencyItemClickListener` on `target`, not through
        // this binding.
        target.currencyListAdapter.itemClickListener = new LYS_OptionalDetails.CurrencyItemClickListener(target);
        target.currencyRecyclerView.setLayoutManager(
            new LinearLayoutManager(target.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        target.currencyRecyclerView.setAdapter(target.currencyListAdapter);
        // Load the currencies from the server when none are present yet
        if (target.currencyList.size() < 1) {
          // The access token comes from shared preferences, and if it is absent `null` is passed
          // to the call. The request runs asynchronously, so the dialog below opens before any
          // currencies arrive.
          target.apiService.currencyList(target.localSharedPreferences.getPreferences().getString("access_token", null))
              .enqueue(new RequestCallback(105, target));
        }
        // The header is inflated with no parent so that it can be given to the dialog as its
        // custom title.
        View header = target.getLayoutInflater().inflate(R.layout.currency_header, null);
        // `show()` builds and displays the dialog in one step. The result is kept in a static
        // field on `LYS_OptionalDetails`, so every click overwrites that single reference. Because
        // it is cancelable, the back key closes it.
        LYS_OptionalDetails.currencyDialog = new AlertDialog.Builder(target).setCustomTitle(header)
            .setView(target.currencyRecyclerView).setCancelable(true).show();
        // The dismiss listener is attached after `show()`, so it is in place for any later
        // dismissal of this dialog.
        LYS_OptionalDetails.currencyDialog.setOnDismissListener(
            new LYS_OptionalDetails.CurrencyDialogDismissListener(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_description, "method 'openDescription'");
    optionalDetailsDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), OD_Description.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_amenities, "method 'openAmenities'");
    optionalDetailsAmenitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getApplicationContext(), OD_AmenitiesNew.class);
        intent.putExtra("lastPage", "LYS_OptionalDetails");
        intent.putExtra("CategoryClicks", "Amenities");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_roomsbeds, "method 'openRoomBeds'");
    optionalDetailsRoomsBedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the price and amenities screens, this one forwards the activity's current
        // `lastPage` and `categoryClicks` values rather than fixed strings.
        Log.d("##LYS_OptionalDetails", "openRoomBeds: LastPage =" + target.lastPage);
        Intent intent = new Intent(target.getApplicationContext(), OD_RoomsBeds.class);
        intent.putExtra("lastPage", target.lastPage);
        intent.putExtra("CategoryClicks", target.categoryClicks);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails_policy, "method 'openCancel'");
    optionalDetailsPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), OD_CancelPolicy.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.deactivate_listing, "method 'disableList'");
    deactivateListingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The `isInternetAvailable` flag alone decides whether a request is sent or the offline
        // snackbar is shown.
        if (target.isInternetAvailable) {
          // The guard avoids calling `show()` on a loading dialog that is already visible, for
          // example while an earlier request is still pending.
          if (!target.loadingDialog.isShowing()) {
            target.loadingDialog.show();
          }
          Call<ResponseBody> call;
          RequestCallback callback;
          // A sub-room's page selects the sub-room call; a listing's disables the whole listing.
          if (target.isSubRoom()) {
            // A sub-room request sends both `roomId` and `subRoomId`. The listing request below
            // sends only `roomId`.
            call = target.apiService.subRoomListEnableDisable(
                target.localSharedPreferences.getPreferences().getString("access_token", null),
                target.roomId, target.subRoomId);
            callback = new RequestCallback(120, target);
          } else {
            call = target.apiService.disableListing(
                target.localSharedPreferences.getPreferences().getString("access_token", null), target.roomId);
            callback = new RequestCallback(120, target);
          }
          // The request is queued asynchronously, and this handler returns with the loading dialog
          // still showing.
          call.enqueue(callback);
        } else {
          // No connection: show a custom snackbar with the internet error message
          Snackbar snackbar = Snackbar.make(target.parentLayout, "", Snackbar.LENGTH_LONG);
          FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
          ((TextView) snackbarLayout.findViewById(R.id.snackbar_text)).setVisibility(View.INVISIBLE);
          View snackView = target.getLayoutInflater().inflate(R.layout.snackbar, null);
          ((RelativeLayout) snackView.findViewById(R.id.snackbar_background))
              .setBackgroundColor(target.getResources().getColor(R.color.background));
          Button button = (Button) snackView.findViewById(R.id.snackbar_action);
          // The action button is set to `GONE`, so the snackbar shows only the message.
          button.setVisibility(View.GONE);
          button.setText(target.getResources().getString(R.string.showpassword));
          button.setTextColor(target.getResources().getColor(R.color.background));
          button.setOnClickListener(new LYS_OptionalDetails.SnackbarActionClickListener(target));
          TextView messageView = (TextView) snackView.findViewById(R.id.snackbar_text);
          if (!target.isInternetAvailable) {
            // In this branch there is no connection, so the message is set to the internet-error
            // text.
            messageView.setText(target.getResources().getString(R.string.Interneterror));
          }
          messageView.setTextColor(target.getResources().getColor(R.color.title_text_color));
          // Index 0 puts the custom view ahead of the snackbar's existing children.
          snackbarLayout.addView(snackView, 0);
          // The snackbar's own view gets the same background color as the custom layout, so the
          // two blend together.
          snackbar.getView().setBackgroundColor(target.getResources().getColor(R.color.background));
          snackbar.show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_settings, "method 'openReservation'");
    reservationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), ReservationSettings.class));
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to `unbind` fails here, because the previous call already set `target` to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener matters because every listener holds the activity through the
    // captured constructor parameter. Clearing only the field would leave the views still
    // referencing the activity.
    optionalDetailsTitleView.setOnClickListener(null);
    optionalDetailsTitleView = null;
    optionalDetailsPriceView.setOnClickListener(null);
    optionalDetailsPriceView = null;
    lengthOfStayPriceView.setOnClickListener(null);
    lengthOfStayPriceView = null;
    lastMinPriceView.setOnClickListener(null);
    lastMinPriceView = null;
    earlyBirdPriceView.setOnClickListener(null);
    earlyBirdPriceView = null;
    optionalDetailsCurrencyView.setOnClickListener(null);
    optionalDetailsCurrencyView = null;
    optionalDetailsDescriptionView.setOnClickListener(null);
    optionalDetailsDescriptionView = null;
    optionalDetailsAmenitiesView.setOnClickListener(null);
    optionalDetailsAmenitiesView = null;
    optionalDetailsRoomsBedsView.setOnClickListener(null);
    optionalDetailsRoomsBedsView = null;
    optionalDetailsPolicyView.setOnClickListener(null);
    optionalDetailsPolicyView = null;
    deactivateListingView.setOnClickListener(null);
    deactivateListingView = null;
    reservationSettingsView.setOnClickListener(null);
    reservationSettingsView = null;
  }
}
