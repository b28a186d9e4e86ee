package com.telvovel.trioangle.host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.CurrencyListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.CurrencyModel;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.settings.CurrencyListModel;
import com.telvovel.trioangle.model.settings.CurrencyResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import app.host.listeners.MultipleRoomsFetchTask;
import app.host.listeners.SubRoomJsonParser;

import java.util.ArrayList;

/**
 * Optional details of a listing, or of one sub-room when opened from RoomDetailActivity: currency,
 * long-term prices, length-of-stay / last-minute / early-bird discounts, description, amenities,
 * rooms and beds, cancellation policy, reservation settings, and deactivating or reactivating the
 * listing. The rows are wired by LYS_OptionalDetails_ViewBinding; this screen shows the current
 * values and handles the replies (105 currency list, 106/167 currency saved, 120 listing
 * enabled/disabled, 200 the sub-rooms of the listing).
 */
public class LYS_OptionalDetails extends BaseActivity implements ServiceListener {

    private static final String TAG = "##LYS_OptionalDetails";

    /**
     * The currency picker that is open now; static, so it is the most recently opened one.
     */
    public static AlertDialog currencyDialog;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public RecyclerView currencyRecyclerView;
    public ArrayList<CurrencyListModel> currencyList = new ArrayList<>();
    public CurrencyListAdapter currencyListAdapter;
    public Dialog loadingDialog;
    public View parentLayout;
    public boolean isInternetAvailable;
    public int stepCount;
    public String lastPage = "";
    public String categoryClicks = "";
    public String subroom = "";
    public String accessToken;
    public String roomId;
    public String subRoomId;
    public String isMultiple;
    public String subRoomStatus = "";
    public ImageView optionalDetailsBack;
    public TextView currencyValue;
    public TextView deactivateText;
    public TextView titleText;
    private LYS_OptionalDetails_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_optional_details);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        localSharedPreferences = new LocalSharedPreferences(this);

        parentLayout = findViewById(R.id.optionaldetails_root);
        optionalDetailsBack = (ImageView) findViewById(R.id.optionaldetails_back);
        currencyValue = (TextView) findViewById(R.id.optionaldetails_currency_value);
        deactivateText = (TextView) findViewById(R.id.deactivate_listing_txt);
        titleText = (TextView) findViewById(R.id.optionaldetails_title_txt);
        commonMethods.initBackButton(optionalDetailsBack, this);

        // Every row's click is set here; it needs the fields above.
        binding = new LYS_OptionalDetails_ViewBinding(this, getWindow().getDecorView());

        stepCount = getIntent().getIntExtra("stepcount", 0);
        lastPage = getIntent().getStringExtra("lastPage");
        categoryClicks = getIntent().getStringExtra("CategoryClicks");
        subroom = getIntent().getStringExtra("subroom");
        if (lastPage == null) {
            // Without the extra the page stored by the caller decides between listing and
            // sub-room.
            lastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", "");
            if (lastPage == null) {
                lastPage = "";
            }
        }
        if (categoryClicks == null) {
            categoryClicks = "";
        }

        loadingDialog = new Dialog_loading(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        readPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        readPreferences();
        isInternetAvailable = getNetworkState().isConnectingToInternet();
        showCurrency();
        if (isSubRoom()) {
            // The sub-room's listed state is taken from the stored one first and refreshed from
            // the server when online.
            subRoomStatus = localSharedPreferences.getPreferences().getString("ListSubRoomStatus", "");
            refreshSubRoomStatus();
            if (isInternetAvailable) {
                new Handler(Looper.getMainLooper()).post(new MultipleRoomsFetchTask(this));
            }
        } else {
            showListingStatus();
        }
    }

    @Override
    public void onDestroy() {
        if (currencyDialog != null && currencyDialog.isShowing()) {
            currencyDialog.dismiss();
        }
        currencyDialog = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }

    private void readPreferences() {
        accessToken = localSharedPreferences.getPreferences().getString("access_token", null);
        roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        subRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        isMultiple = localSharedPreferences.getPreferences().getString("ISMULTIPLE", null);
    }

    /**
     * True when this screen edits one sub-room (opened from RoomDetailActivity of a multiple
     * listing); a single listing's page opens it for the listing.
     */
    public boolean isSubRoom() {
        return "RoomDetailActivity".equals(lastPage) && "1".equals(isMultiple);
    }

    /**
     * The sub-room the optional details are edited for (opened from the page of a multiple
     * listing's sub-room), or null for the listing itself; the editors send it with their values.
     */
    public static String subRoomId(LocalSharedPreferences preferences) {
        boolean subRoom = "RoomDetailActivity".equals(preferences.getPreferences().getString("GET_LastPage", null))
                && "1".equals(preferences.getPreferences().getString("ISMULTIPLE", null));
        return subRoom ? preferences.getPreferences().getString("SubRoomId", null) : null;
    }

    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(this);
    }

    /**
     * Shows the room's currency: the sub-room currency for a sub-room, else the listing's.
     */
    public void showCurrency() {
        String symbol;
        String code;
        if (isSubRoom() || "1".equals(isMultiple)) {
            symbol = localSharedPreferences.getPreferences().getString("MULTI_CURENCY_SYMBOL", null);
            code = localSharedPreferences.getPreferences().getString("MULTI_CURENCY_CODE", null);
        } else {
            symbol = localSharedPreferences.getPreferences().getString("ListRoomCurrencySymbolsingle", null);
            code = localSharedPreferences.getPreferences().getString("roomcurrencycode", null);
        }
        String newSymbol = localSharedPreferences.getPreferences().getString("ListNewRoomCurrencySymbol", null);
        if (newSymbol != null && !newSymbol.equals("")) {
            symbol = newSymbol;
        }
        if (code == null) {
            code = localSharedPreferences.getPreferences().getString("roomcurrencycode", "");
        }
        if (symbol == null) {
            symbol = "";
        }
        if (code == null) {
            code = "";
        }
        currencyValue.setText(Html.fromHtml(symbol).toString() + " " + code);
    }

    /**
     * Listing mode: "listisenable" holds "Yes" while the listing is listed.
     */
    public void showListingStatus() {
        String isEnabled = localSharedPreferences.getPreferences().getString("listisenable", null);
        if (isEnabled != null && isEnabled.equalsIgnoreCase("No")) {
            deactivateText.setText(getResources().getString(R.string.reactivate_listing));
        } else {
            deactivateText.setText(getResources().getString(R.string.deactivate_listing));
        }
    }

    /**
     * Sub-room mode: shows "reactivate" for an unlisted sub-room and "deactivate" for a listed one;
     * a sub-room without a status (steps left) cannot be switched, so the row is hidden.
     */
    public void refreshSubRoomStatus() {
        View row = findViewById(R.id.deactivate_listing);
        if (subRoomStatus == null || subRoomStatus.equals("") || subRoomStatus.equals("null")) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        if (subRoomStatus.equalsIgnoreCase("Unlisted")) {
            deactivateText.setText(getResources().getString(R.string.reactivate_listing));
        } else {
            deactivateText.setText(getResources().getString(R.string.deactivate_listing));
        }
    }

    /**
     * Sends the currency picked in the dialog (stored by the currency list as ListRoomCurrencyCode1)
     * for the sub-room (167) or the listing (106).
     */
    public void updateCurrency() {
        String code = localSharedPreferences.getPreferences().getString("ListRoomCurrencyCode1", null);
        if (code == null || code.equals("")) {
            return;
        }
        if (!getNetworkState().isConnectingToInternet()) {
            commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, parentLayout, getResources(), this);
            return;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (isSubRoom()) {
            apiService.updateSubRoomCurrency(accessToken, code, roomId, subRoomId).enqueue(new RequestCallback(167, this));
        } else {
            apiService.updateRoomCurrency(accessToken, code, roomId).enqueue(new RequestCallback(106, this));
        }
    }

    private void onSuccessCurrencyList(JsonResponse jsonResp) {
        CurrencyResult currencyResult = gson.fromJson(jsonResp.getStrResponse(), CurrencyResult.class);
        currencyList.clear();
        currencyList.addAll(currencyResult.getCurrencyList());
        if (currencyListAdapter != null) {
            currencyListAdapter.notifyDataChanged();
        }
    }

    private void onSuccessCurrencyUpdate(JsonResponse jsonResp) {
        CurrencyModel currencyModel = gson.fromJson(jsonResp.getStrResponse(), CurrencyModel.class);
        String code = localSharedPreferences.getPreferences().getString("ListRoomCurrencyCode1", null);
        String symbol = localSharedPreferences.getPreferences().getString("roomcurrencysymbol", null);
        localSharedPreferences.getPreferences().edit()
                .putString("roomcurrencycode", code)
                .putString("ListNewRoomCurrencySymbol", symbol)
                .putString("CURRENCYCLICK", "0")
                .apply();
        if (isSubRoom() || "1".equals(isMultiple)) {
            localSharedPreferences.getPreferences().edit()
                    .putString("MULTI_CURENCY_CODE", code)
                    .putString("MULTI_CURENCY_SYMBOL", symbol)
                    .apply();
        } else {
            localSharedPreferences.getPreferences().edit()
                    .putString("ListRoomCurrencySymbolsingle", symbol)
                    .apply();
        }
        // The server converts the nightly price to the new currency.
        if (currencyModel != null && currencyModel.getRoomPrice() != null) {
            if (isSubRoom()) {
                localSharedPreferences.getPreferences().edit()
                        .putString("sub_room_price", currencyModel.getRoomPrice())
                        .putString("ListSubRoomPrice", currencyModel.getRoomPrice())
                        .apply();
            } else {
                localSharedPreferences.getPreferences().edit()
                        .putString("listroomprice", currencyModel.getRoomPrice())
                        .apply();
            }
        }
        showCurrency();
    }

    /**
     * The listing (or sub-room) was switched between listed and unlisted.
     */
    private void onSuccessListingMode() {
        if (isSubRoom()) {
            // The new state is read back from the sub-room list.
            apiService.getMultipleRooms(accessToken, roomId).enqueue(new RequestCallback(200, this));
        } else {
            String isEnabled = localSharedPreferences.getPreferences().getString("listisenable", null);
            String newValue = (isEnabled != null && isEnabled.equalsIgnoreCase("No")) ? "Yes" : "No";
            localSharedPreferences.getPreferences().edit().putString("listisenable", newValue).apply();
            showListingStatus();
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!jsonResp.isSuccess()) {
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, parentLayout, getResources(), this);
            }
            return;
        }
        switch (jsonResp.getRequestCode()) {
            case 105:
                onSuccessCurrencyList(jsonResp);
                break;
            case 106:
            case 167:
                onSuccessCurrencyUpdate(jsonResp);
                break;
            case 120:
                onSuccessListingMode();
                break;
            case 200:
                new SubRoomJsonParser(this, jsonResp.getStrResponse()).run();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, parentLayout, getResources(), this);
        }
    }

    /**
     * A currency was picked in the dialog: the list has already stored its code and symbol
     * ("CURRENCYCLICK" = "1", "ListRoomCurrencyCode1"), so the dialog closes and its dismiss
     * listener sends the change.
     */
    public static class CurrencyItemClickListener implements CurrencyListAdapter.OnCurrencyClickListener {
        public final LYS_OptionalDetails activity;

        public CurrencyItemClickListener(LYS_OptionalDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onCurrencyClick(CurrencyListModel currency) {
            if (currencyDialog != null && currencyDialog.isShowing()) {
                currencyDialog.dismiss();
            }
        }
    }

    /**
     * Sends the picked currency when the dialog closes after a pick ("CURRENCYCLICK" is "1").
     */
    public static class CurrencyDialogDismissListener implements DialogInterface.OnDismissListener {
        public final LYS_OptionalDetails activity;

        public CurrencyDialogDismissListener(LYS_OptionalDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            String clicked = activity.localSharedPreferences.getPreferences().getString("CURRENCYCLICK", null);
            if ("1".equals(clicked)) {
                activity.updateCurrency();
            }
        }
    }

    /**
     * The action of the offline snackbar: checks the connection again.
     */
    public static class SnackbarActionClickListener implements View.OnClickListener {
        public final LYS_OptionalDetails activity;

        public SnackbarActionClickListener(LYS_OptionalDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.isInternetAvailable = activity.getNetworkState().isConnectingToInternet();
        }
    }
}
