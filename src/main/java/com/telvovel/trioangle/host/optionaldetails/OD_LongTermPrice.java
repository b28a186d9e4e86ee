/*
 * Edits the long-term prices and fees of the selected listing. onCreate shows the room's currency
 * symbol and fills each field from its stored key through setValue. The show methods focus a
 * field, or in the case of showAfterGuest pick the guest count from a list. Back calls
 * priceDataLoad, which sends all seven values in one request. onSuccess then writes them to the
 * same keys with saveValue and closes. setValue hides stored "0" values and value() turns empty
 * fields into "0", so an empty field stays empty after a round trip.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import butterknife.Unbinder;

/**
 * Long-term prices and fees of the listing: weekly and monthly price, cleaning fee, fee per
 * additional guest after a number of guests, security deposit and weekend price. The values are
 * kept under the "list..." keys that RoomDetailActivity and the listing screens fill and read
 * (listweekly_price, listmonthly_price, listcleaning_fee, listadditional_guests, listguest_after,
 * listsecurity_deposit, listweekend_pricing) once the server has saved them (updateLongTermPrices).
 * The title bar saves and closes.
 */
public class OD_LongTermPrice extends BaseActivity implements ServiceListener {

    /** Guests the additional-guest fee can start after. */
    public static final int MAX_GUESTS = 16;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Each field matches one "list..." key; setValue, saveValue and the request all use the same
     * pairing.
     */
    public EditText weeklyprice_edittext;
    public EditText monthlyprice_edittext;
    public EditText cleaningfee_edittext;
    public EditText additionalfee_edittext;
    public EditText guestafter_edittext;
    public EditText securitydeposit_edittext;
    public EditText weekendprice_edittext;
    public TextView additional_guest_symbol;
    public TextView longterm_currency_symbol;
    public ImageView longterm_back;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_long_term_price);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_LongTermPrice_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        OD_LongTermPrice_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);

        weeklyprice_edittext = (EditText) findViewById(R.id.weeklyprice_edittext);
        monthlyprice_edittext = (EditText) findViewById(R.id.monthlyprice_edittext);
        cleaningfee_edittext = (EditText) findViewById(R.id.cleaningfee_edittext);
        additionalfee_edittext = (EditText) findViewById(R.id.additionalfee_edittext);
        guestafter_edittext = (EditText) findViewById(R.id.guestafter_edittext);
        securitydeposit_edittext = (EditText) findViewById(R.id.securitydeposit_edittext);
        weekendprice_edittext = (EditText) findViewById(R.id.weekendprice_edittext);
        additional_guest_symbol = (TextView) findViewById(R.id.additional_guest_symbol);
        longterm_currency_symbol = (TextView) findViewById(R.id.longterm_currency_symbol);
        longterm_back = (ImageView) findViewById(R.id.longterm_back);
        commonMethods.initBackButton(longterm_back, this);
        // The binding is released in onDestroy.
        unbinder = new OD_LongTermPrice_ViewBinding(this);

        String symbol = localSharedPreferences.getPreferences().getString("roomcurrencysymbol", null);
        // Falls back to "$" when no room currency is stored.
        if (symbol == null || symbol.equals("")) {
            symbol = "$";
        }
        // Html.fromHtml turns entity text into its character, so "&amp;" is shown as "&".
        symbol = Html.fromHtml(symbol).toString();
        additional_guest_symbol.setText(symbol);
        longterm_currency_symbol.setText(symbol);

        setValue(weeklyprice_edittext, "listweekly_price");
        setValue(monthlyprice_edittext, "listmonthly_price");
        setValue(cleaningfee_edittext, "listcleaning_fee");
        setValue(additionalfee_edittext, "listadditional_guests");
        setValue(guestafter_edittext, "listguest_after");
        setValue(securitydeposit_edittext, "listsecurity_deposit");
        setValue(weekendprice_edittext, "listweekend_pricing");
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Puts the stored value in the field; an empty, "0" or "null" value leaves the field empty.
     */
    private void setValue(EditText editText, String key) {
        String value = localSharedPreferences.getPreferences().getString(key, null);
        // "0" is treated as unset, so a field that was saved empty (stored as "0") opens empty
        // again.
        if (value != null && !value.equals("") && !value.equals("0") && !value.equals("null")) {
            editText.setText(value);
        }
    }

    private void saveValue(EditText editText, String key) {
        // Writes the same text that value() would send, with empty turned into "0"; apply() saves
        // asynchronously.
        localSharedPreferences.getPreferences().edit().putString(key, value(editText)).apply();
    }

    private String value(EditText editText) {
        String value = editText.getText().toString().trim();
        // " 25 " becomes "25", and an empty field becomes "0".
        return value.equals("") ? "0" : value;
    }

    /**
     * Sends every price; onSuccess stores them and closes the screen.
     */
    public void priceDataLoad() {
        // All seven values go in one request, as text taken from the fields, together with the
        // selected room and LYS_OptionalDetails.subRoomId.
        apiService.updateLongTermPrices(localSharedPreferences.getPreferences().getString("access_token", null),
                localSharedPreferences.getPreferences().getString("selectedroomid", null),
                LYS_OptionalDetails.subRoomId(localSharedPreferences), value(weeklyprice_edittext),
                value(monthlyprice_edittext), value(cleaningfee_edittext), value(additionalfee_edittext),
                value(guestafter_edittext),
                value(securitydeposit_edittext), value(weekendprice_edittext)).enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // The fields are read again here rather than taken from the request, and they are stored
        // only after the server accepts them.
        saveValue(weeklyprice_edittext, "listweekly_price");
        saveValue(monthlyprice_edittext, "listmonthly_price");
        saveValue(cleaningfee_edittext, "listcleaning_fee");
        saveValue(additionalfee_edittext, "listadditional_guests");
        saveValue(guestafter_edittext, "listguest_after");
        saveValue(securitydeposit_edittext, "listsecurity_deposit");
        saveValue(weekendprice_edittext, "listweekend_pricing");
        // The keyboard is hidden before the screen closes.
        commonMethods.hideKeyboard(this);
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            // An empty message shows nothing; either way the screen stays open.
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, weeklyprice_edittext, getResources(), this);
        }
    }

    /**
     * Moves the cursor to the end of the field and opens the keyboard on it.
     */
    private void editField(EditText editText) {
        // Focus comes first so the cursor and the keyboard go to this field.
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case only the focus and cursor change.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showWeeklyPrice() {
        editField(weeklyprice_edittext);
    }

    public void showMonthPrice() {
        editField(monthlyprice_edittext);
    }

    public void showCleanFee() {
        editField(cleaningfee_edittext);
    }

    public void showAdditionFee() {
        editField(additionalfee_edittext);
    }

    public void showGuestAfter() {
        editField(guestafter_edittext);
    }

    /**
     * Picks the number of guests after which the additional fee applies (1 to 16).
     */
    public void showAfterGuest() {
        // Holds the texts "1" to "16", so the item at index 0 is "1".
        final String[] guests = new String[MAX_GUESTS];
        for (int i = 0; i < MAX_GUESTS; i++) {
            guests[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.for_each_guest_after))
                .setItems(guests, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only fills the field; the value is saved when back triggers
                        // priceDataLoad.
                        guestafter_edittext.setText(guests[which]);
                    }
                })
                .show();
    }

    public void showSecurityDeposit() {
        editField(securitydeposit_edittext);
    }

    public void showWeekendPrice() {
        editField(weekendprice_edittext);
    }

    @Override
    public void onBackPressed() {
        // Back sends the prices instead of closing; the screen closes only after a successful
        // save.
        priceDataLoad();
    }
}
