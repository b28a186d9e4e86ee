/*
 * Shows a price breakdown screen for a stay, an experience or a listing with subrooms, built from
 * string extras passed in the launching Intent. onCreate reads every extra into fields, binds the
 * views, and shows or hides each fee row depending on whether its value is present and non-zero
 * and whether the viewer is the host (isHost == 1). When containsubroom is "1", the single-stay
 * rows are hidden and loadSubroomPrices fills a list from JSON saved in shared preferences under
 * "TOTALPRICEDATA". Tax tooltips open from the tax icon or from a subroom row. The host-only paid
 * button calls the cashPaid API, and the answer comes back through onSuccess or onFailure under
 * request code 165.
 */
package com.telvovel.trioangle.travelling;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.multiplerooms.adapter.CustomTooltipAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubroomPriceBreakAdapter;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.TotalSubPrice;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.PrePaymentModel;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Activity that acts as the click listener for its own views, the tooltip callback for the subroom
 * adapter and the service listener for the cash-paid request.
 */
public class PriceBreakDown extends BaseActivity implements View.OnClickListener, SubroomPriceBreakAdapter.AdapterToolListener,ServiceListener {

    /**
     * Views that display the values read from the Intent. Each price view shows the currency
     * symbol followed by the raw amount string, with no reformatting.
     */
    public TextView breakTitle, nightFeeText, nightPriceText, serviceFeeText, securityFeeText, cleaningFeeText, hostFeeText, additionalGuestFeeText, totalFeeText, taxPriceText
             ,travelCreditText,couponText,penaltyText, payStatusText,payoutPriceText,payTypeText, nightCountsText,totalFeeTitle,specialOfferFeeText,payModeText;
    /**
     * Raw Intent extras kept as strings. The "" initialisers are replaced in onCreate by
     * getStringExtra, which can return null if the extra is absent.
     */
    public String title, nightFee, serviceFee, securityFee, cleaningFee, hostFee, additionalGuestFee, nightCounts, totalFee,guestCount, currencyCode,
            currencySymbol, currencySymbolText, location, penaltyAmount, couponAmount, payoutPrice="", travelCredit, listType,payMode,
            tripDetails,lengthOfStayType,lengthOfStayDiscount,lengthOfStayDiscountPrice,bookedPeriodType,bookedPeriodDiscount,bookedPeriodDiscountPrice,
            containsSubroom, reservationId, cashPaid, taxPrice,isSpecialPrice="",isSpecialOffer="",payStatus="",totalCost="";
    public Button payButton;
    /**
     * Filled only when the subroom data comes from trip details (trip_details "1"). Otherwise
     * prePaymentModel holds the parsed data.
     */
    public ReservationDetails reservationDetails;
    /**
     * Replaced in onCreate by the "tax_list" extra. This is the list the tax icon shows in its
     * tooltip.
     */
    public ArrayList<TaxPriceModel> taxList = new ArrayList<TaxPriceModel>();
    /**
     * Row containers whose visibility decides which lines of the breakdown appear. Most start
     * hidden and are shown only when their value is present.
     */
    public RelativeLayout nightFeeLayout, serviceFeeLayout, securityFeeLayout, cleaningFeeLayout,
            hostFeeLayout, additionalGuestFeeLayout, totalPaymentLayout,couponLayout,travelCreditLayout,penaltyLayout,
            lengthOfStayDiscountLayout,bookedPeriodDiscountLayout,payoutLayout,specialOfferLayout,taxLayout,payStatusLayout,payTypeLayout,payModeLayout;
    public ImageView toolImage;
    public Gson gson;
    public Context context;
    public LocalSharedPreferences manager;
    public TextView serviceFeeHint,bookedPeriodDiscountText,bookedPeriodDiscountPriceText,lengthOfStayDiscountText,lengthOfStayDiscountPriceText;
    public RecyclerView subroomRecyclerView;
    public Dialog_loading dialog_loading;
    public SubroomPriceBreakAdapter subroomAdapter;
    public CustomTooltipAdapter tooltipAdapter;
    /**
     * Per-subroom price entries taken from whichever model loadSubroomPrices parses. They are
     * handed to SubroomPriceBreakAdapter.
     */
    public ArrayList<TotalSubPrice> totalSubPrices;
    public PrePaymentModel prePaymentModel;
    public TextView currencyCodeText;
    public ApiService apiService;
    public CommonMethods commonMethods;
    /**
     * 1 means the viewer is the host. It defaults to 0 when the "isHost" extra is missing, and it
     * decides which fee, payout and button rows appear.
     */
    public int isHost;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_break_down);
        // The app component is cast to its generated implementation so that its providers can be
        // read directly for the API service, common helpers and Gson.
        DaggerAppComponent.AppComponentImpl component = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = component.apiServiceProvider.get();
        commonMethods = component.commonMethodsProvider.get();
        gson = component.gsonProvider.get();
        // Gives access to the shared preferences that hold the access token and the saved
        // "TOTALPRICEDATA" JSON.
        manager=new LocalSharedPreferences(this);
        gson=new Gson();
        isHost = getIntent().getIntExtra("isHost", 0);
// The application context is what loadSubroomPrices later passes to the subroom adapter.
context=getApplicationContext();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tripDetails = intent.getStringExtra("trip_details");

        nightFee = intent.getStringExtra("nightfee");
        serviceFee = intent.getStringExtra("servicefee");
        securityFee = intent.getStringExtra("securityfee");
        cleaningFee = intent.getStringExtra("cleaningfee");
        hostFee = intent.getStringExtra("hostfee");
        additionalGuestFee = intent.getStringExtra("additionalguestfee");
        guestCount = intent.getStringExtra("guest_count");
        totalFee = intent.getStringExtra("totalfee");
        nightCounts = intent.getStringExtra("nightcounts");
        currencyCode = intent.getStringExtra("currency_code");
        currencySymbol = intent.getStringExtra("currency_symbol");
        location = intent.getStringExtra("location");
        penaltyAmount = intent.getStringExtra("penalty_amount");
        couponAmount = intent.getStringExtra("coupon_amount");
        travelCredit = intent.getStringExtra("travel_credit");
        listType = intent.getStringExtra("list_type");
        intent.getStringExtra("subtotal");
        payMode = intent.getStringExtra("paymode");
        totalCost = intent.getStringExtra("total_cost");
        System.out.println("Penalty amount " + penaltyAmount + " and coupon amount  " + couponAmount);
        lengthOfStayType = intent.getStringExtra("length_of_stay_type");
        lengthOfStayDiscount = intent.getStringExtra("length_of_stay_discount");
        lengthOfStayDiscountPrice = intent.getStringExtra("length_of_stay_discount_price");
        bookedPeriodType = intent.getStringExtra("booked_period_type");
        bookedPeriodDiscount = intent.getStringExtra("booked_period_discount");
        bookedPeriodDiscountPrice = intent.getStringExtra("booked_period_discount_price");
        containsSubroom = intent.getStringExtra("containsubroom");
        reservationId = intent.getStringExtra("reservation_id");
        cashPaid = intent.getStringExtra("cash_paid");
// Unchecked cast of the serialized extra. It stays null if the launcher sent no "tax_list".
taxList=(ArrayList<TaxPriceModel>)getIntent().getSerializableExtra("tax_list");
        taxPrice=intent.getStringExtra("tax_price");
        payStatus= intent.getStringExtra("pay_status");
        isSpecialOffer = intent.getStringExtra("is_special_offer");
        isSpecialPrice = intent.getStringExtra("is_special_price");
        payoutPrice = intent.getStringExtra("payout_price");

        // Html.fromHtml turns the symbol, which may arrive as an HTML entity, into plain display
        // text. That text is reused as the prefix of every amount on the screen.
        currencySymbolText = String.valueOf(Html.fromHtml(currencySymbol));
        bookedPeriodDiscountText = findViewById(R.id.booked_period_discount_txt);
        bookedPeriodDiscountPriceText = findViewById(R.id.booked_period_discount_price);
        lengthOfStayDiscountText = findViewById(R.id.length_of_stay_discount_txt);
        lengthOfStayDiscountPriceText = findViewById(R.id.length_of_stay_discount_price);
        serviceFeeHint = findViewById(R.id.servicefee_hint);
        penaltyText = findViewById(R.id.penalty_txt);
        couponText = findViewById(R.id.coupon_txt);
        travelCreditText = findViewById(R.id.travel_credit_txt);
        payModeLayout = findViewById(R.id.paymodelay);
        payModeText = findViewById(R.id.paymode_txt);
        totalFeeTitle = findViewById(R.id.totalfee_title);
        subroomRecyclerView = findViewById(R.id.rv_SubRoom);
        taxLayout = findViewById(R.id.tax_lay);
        payoutLayout = findViewById(R.id.payout_lay);
payStatusLayout = findViewById(R.id.pay_status_lay);
        payTypeLayout=findViewById(R.id.pay_type_lay);
       toolImage = findViewById(R.id.tool_image);
        taxPriceText = findViewById(R.id.tax_price);
        payoutPriceText = findViewById(R.id.payout_price);
payStatusText = findViewById(R.id.pay_status_txt);
        payTypeText = findViewById(R.id.pay_type_txt);
       payButton = findViewById(R.id.paid_btn);
// The loading dialog cannot be cancelled, so it stays up until onSuccess or onFailure dismisses it
// after the cash-paid request.
dialog_loading = new Dialog_loading(this);
        dialog_loading.setCancelable(false);
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        totalFeeTitle.setText(getResources().getString(R.string.total));
        // The pay mode row appears only when a mode is given that is not "0" and the status is
        // Accepted, Cash Pending or Cash paid. In that case payStatus must be non-null, or the
        // comparison throws.
        if(!TextUtils.isEmpty(payMode) && !payMode.equals("0") && (payStatus.equalsIgnoreCase("Accepted") || payStatus.equalsIgnoreCase("Cash Pending") || payStatus.equalsIgnoreCase("Cash paid"))) {
payModeLayout.setVisibility(View.VISIBLE);
            // Long mode names such as "Pay at Property" (15 characters) get a smaller 18sp font so
            // they fit on the row.
            if(payMode.length()>12){
                payModeText.setTextSize(18f);
            }
            payModeText.setText(payMode);
        }else {
            payModeLayout.setVisibility(View.GONE);
        }
        bookedPeriodDiscountLayout = findViewById(R.id.booked_period_discount_lay);
        lengthOfStayDiscountLayout = findViewById(R.id.length_of_stay_discount_lay);
        // A missing booked-period type becomes "", so the check below hides the row instead of
        // throwing.
        if (bookedPeriodType == null) {
            bookedPeriodType = "";
        }
        if (!(bookedPeriodType.equals(""))) {
            if (bookedPeriodType != null) {
                // A type containing "last_min" uses the last-minute label, and any other non-empty
                // type uses the early-bird label. For example, discount "10" and price "25" with
                // symbol "$" give "10% <label>" and "-$25".
                if (bookedPeriodType.contains("last_min")) {

                    bookedPeriodDiscountText.setText(bookedPeriodDiscount + "% " + getResources().getString(R.string.last_min_discount));
                } else {
                    bookedPeriodDiscountText.setText(bookedPeriodDiscount + "% " + getResources().getString(R.string.early_bird_discount));
                }

                bookedPeriodDiscountPriceText.setText(new StringBuilder("-").append(currencySymbolText).append("").append(bookedPeriodDiscountPrice).toString());
            }

        } else {
            bookedPeriodDiscountLayout.setVisibility(View.GONE);
        }
        // The length-of-stay discount follows the same rule: a null or empty type hides the row,
        // and otherwise the percentage and the negated price are shown.
        if (lengthOfStayType == null) {
            lengthOfStayType = "";
        }
        if (lengthOfStayType.equals("")) {
            lengthOfStayDiscountLayout.setVisibility(View.GONE);
        } else {
            lengthOfStayDiscountText.setText(lengthOfStayDiscount + "% " + getResources().getString(R.string.length_of_stay_discount));
            lengthOfStayDiscountPriceText.setText(new StringBuilder("-").append(currencySymbolText).append("").append(lengthOfStayDiscountPrice).toString());


        }

        breakTitle = findViewById(R.id.break_title);
        nightFeeText = findViewById(R.id.nightfee_txt);
        nightPriceText = findViewById(R.id.nightprice_txt);
        specialOfferFeeText = findViewById(R.id.special_offer_fee_txt);
        specialOfferLayout =findViewById(R.id.special_offer_lay);
        serviceFeeText = findViewById(R.id.servicefee_txt);
        securityFeeText = findViewById(R.id.securityfee_txt);
        cleaningFeeText = findViewById(R.id.cleaningfee_txt);
        hostFeeText = findViewById(R.id.hostfee_txt);
        additionalGuestFeeText = findViewById(R.id.additionalguestfee_txt);
        totalFeeText = findViewById(R.id.totalfee_txt);
        currencyCodeText = findViewById(R.id.price_currencycode);
        nightCountsText = findViewById(R.id.nightcounts_txt);

        ImageView closeView = findViewById(R.id.pricebreak_close);
        nightFeeLayout = findViewById(R.id.nightfee);
        serviceFeeLayout = findViewById(R.id.servicefee);
        securityFeeLayout = findViewById(R.id.securityfee);
        cleaningFeeLayout = findViewById(R.id.cleaningfee);
        hostFeeLayout = findViewById(R.id.hostfee);
        couponLayout = findViewById(R.id.coupon_lay);
        travelCreditLayout = findViewById(R.id.travel_credit_lay);
        penaltyLayout = findViewById(R.id.penalty_lay);

        additionalGuestFeeLayout = findViewById(R.id.additionalguestfee);
        totalPaymentLayout = findViewById(R.id.total_payment);

        breakTitle.setText(title);

        // Every optional fee row starts hidden, and each check below shows only the ones whose
        // values apply.
        nightFeeLayout.setVisibility(View.GONE);
        couponLayout.setVisibility(View.GONE);
        penaltyLayout.setVisibility(View.GONE);
        serviceFeeLayout.setVisibility(View.GONE);
        securityFeeLayout.setVisibility(View.GONE);
        cleaningFeeLayout.setVisibility(View.GONE);
        hostFeeLayout.setVisibility(View.GONE);
        additionalGuestFeeLayout.setVisibility(View.GONE);
        totalPaymentLayout.setVisibility(View.GONE);
        travelCreditLayout.setVisibility(View.GONE);

        // Experiences are priced per guest, everything else per night. Example: nightFee "50" with
        // guestCount "3" shows "$50  x 3 guests" and "$150". guestCount must be an integer string,
        // or Integer.parseInt throws.
        if (listType != null && listType.equals("Experiences")) {
            nightCountsText.setText(location);
            serviceFeeHint.setVisibility(View.GONE);
            if (nightFee != null && !nightFee.equals("0")) {
                nightFeeLayout.setVisibility(View.VISIBLE);
                if (Integer.parseInt(guestCount) > 1) {
                    nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(guestCount).append(" ").append(getResources().getString(R.string.guests)).toString());
                } else {
                    nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(guestCount).append(" ").append(getResources().getString(R.string.s_guest)).toString());
                }
                BigDecimal nightFees = new BigDecimal(nightFee);
                String nightFee = nightFees.multiply(new BigDecimal(guestCount)).toPlainString();
                nightFeeText.setText( new StringBuilder().append(currencySymbolText).append("").append(nightFee).toString());

            }
        } else {
            serviceFeeHint.setVisibility(View.VISIBLE);

            // nightCounts must be an integer string here, or Integer.parseInt throws. With more
            // than one night, the count line reads "3 <nights> in <location>".
            if (Integer.parseInt(nightCounts) > 1) {
                nightCountsText.setText(new StringBuilder().append(nightCounts).append(" ").append(getResources().getString(R.string.nightss)).append(" in  ").append(location).toString());

                // This block skips the string "null" as well as "0". BigDecimal keeps the exact
                // product, so "50" times "3" gives "150".
                if (nightFee != null && !nightFee.equals("0") && !nightFee.equals("null")) {
                    nightFeeLayout.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(nightCounts) > 1) {
                        nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(nightCounts).append(" ").append(getResources().getString(R.string.nightss)).toString());
                    } else {
                        nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(nightCounts).append(" ").append(getResources().getString(R.string.night)).toString());
                    }
                    BigDecimal nightFees = new BigDecimal(nightFee);
                    String nightFee = nightFees.multiply(new BigDecimal(nightCounts)).toPlainString();
                    nightFeeText.setText(currencySymbolText + nightFee);
                }

            } else {
                // With one night or fewer, only the count line is set here, and the fee lines come
                // from the block below.
                nightCountsText.setText(new StringBuilder().append(nightCounts).append(" ").append(getResources().getString(R.string.night)).append(" in ").append(location).toString());
            }
            // This block runs for every non-zero fee, after the one above. Its text is therefore
            // what finally shows: "50" over 3 nights becomes "$50  x 3 nights" and, through double
            // arithmetic, "$150.0".
            if (nightFee != null && !nightFee.equals("0")) {
                nightFeeLayout.setVisibility(View.VISIBLE);
                if (Integer.parseInt(nightCounts) > 1) {
                    nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(nightCounts).append(" ").append(getResources().getString(R.string.nightss)).toString());
                } else {
                    nightPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFee).append("  x ").append(nightCounts).append(" ").append(getResources().getString(R.string.night)).toString());
                }
                // When the fee is the string "null", the unit-price line is still set, but the
                // total is skipped because Double.parseDouble would throw.
                if (!nightFee.equals("null")) {
                    Double nightFees = Double.parseDouble(nightFee);
                    String nightFeess = String.valueOf(nightFees * Integer.parseInt(nightCounts));
                    nightFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(nightFeess).toString());
                }

            }
        }

        // Penalty and coupon amounts are shown as deductions with a leading minus, and they are
        // hidden when null, "0" or empty.
        if (penaltyAmount != null && !penaltyAmount.equals("0") && !penaltyAmount.equals("")) {
            penaltyLayout.setVisibility(View.VISIBLE);
            penaltyText.setText(new StringBuilder("-").append(currencySymbolText).append(penaltyAmount).toString());
        } else {
            penaltyLayout.setVisibility(View.GONE);
        }

        if (couponAmount != null && !couponAmount.equals("0") && !couponAmount.equals("")) {
            couponLayout.setVisibility(View.VISIBLE);
            couponText.setText(new StringBuilder("-").append(currencySymbolText).append(couponAmount).toString());
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // Travel credit is parsed as a float, so "0.00" is hidden as well as "0". A non-numeric
        // value would throw NumberFormatException.
        if (travelCredit != null && !travelCredit.equals("") && Float.valueOf(travelCredit) > 0) {
            travelCreditLayout.setVisibility(View.VISIBLE);
            travelCreditText.setText(new StringBuilder("-").append(currencySymbolText).append(travelCredit).toString());
        } else {
            travelCreditLayout.setVisibility(View.GONE);
        }

        // Guests see the service fee, while the host sees the host fee instead, shown as a
        // deduction with "- ".
        if (serviceFee != null && !serviceFee.equals("0")&& isHost!=1) {
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(serviceFee).toString());
        }

        if (securityFee != null && !securityFee.equals("0") ) {
            securityFeeLayout.setVisibility(View.VISIBLE);
            securityFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(securityFee).toString());
        }

        if (cleaningFee != null && !cleaningFee.equals("0")) {
            cleaningFeeLayout.setVisibility(View.VISIBLE);
            cleaningFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(cleaningFee).toString());
        }
        if (hostFee != null && !hostFee.equals("0") && isHost==1) {
            hostFeeLayout.setVisibility(View.VISIBLE);
            hostFeeText.setText(new StringBuilder("- ").append(currencySymbolText).append("").append(hostFee).toString());
        }

        if (additionalGuestFee != null && !additionalGuestFee.equals("0")) {
            additionalGuestFeeLayout.setVisibility(View.VISIBLE);
            additionalGuestFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(additionalGuestFee).toString());
        }

        // The currency code is set only together with a non-zero total, next to the total amount.
        if (totalFee != null && !totalFee.equals("0")) {
            totalPaymentLayout.setVisibility(View.VISIBLE);
            totalFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(totalFee).toString());
            currencyCodeText.setText(currencyCode);
        }
            // Tax shows only outside the subroom case, where the subroom rows carry their own
            // figures. containsSubroom must be non-null whenever taxPrice is non-null, or the
            // comparison throws.
            if (taxPrice != null && !containsSubroom.equals("1")) {
                taxLayout.setVisibility(View.VISIBLE);
                taxPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(taxPrice).toString());
            }else {
                taxLayout.setVisibility(View.GONE);
                taxPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(taxPrice).toString());
            }
        // The "paid" button appears only to the host when cash_paid is "true", in a reservation's
        // breakdown (total_cost "1", as the trip details send it). cashPaid must be non-null.
        if (isHost == 1 && cashPaid.equalsIgnoreCase("true") && totalCost.equals("1")) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }

        // payMode must be non-null at this point. For "Pay at Property" with a cash-pending,
        // cash-paid or completed status, the pay type and status rows replace the pay mode row.
        if (payMode.equalsIgnoreCase("Pay at Property") && (payStatus.equalsIgnoreCase("Cash pending") || payStatus.equalsIgnoreCase("Cash paid") || payStatus.equalsIgnoreCase("Completed"))) {
            payStatusLayout.setVisibility(View.VISIBLE);
payTypeLayout.setVisibility(View.VISIBLE);
payTypeText.setText(getResources().getString(R.string.pay_at_property));
            payModeLayout.setVisibility(View.GONE);
            // Known statuses are mapped to their localized strings, and any other status is shown
            // as received.
            String status = payStatus;
           if(payStatus.equalsIgnoreCase("Pay at Property")){
               status = getResources().getString(R.string.pay_at_property);
           }else if (payStatus.equalsIgnoreCase("Cash pending")) {
                status = getResources().getString(R.string.cash_pending);
            } else if (payStatus.equalsIgnoreCase("Cash paid")) {
                status = getResources().getString(R.string.paid);
            } else if (payStatus.equalsIgnoreCase("Completed")) {
                status = getResources().getString(R.string.comple);
            }
            payStatusText.setText(status);
        } else {
            payStatusLayout.setVisibility(View.GONE);
            payTypeLayout.setVisibility(View.GONE);
        }
        // A cancelled reservation shows the host the payout amount from the "payout_price" extra.
        if (!payStatus.equals("") && payStatus.equalsIgnoreCase("Cancelled") && isHost == 1) {
            payoutLayout.setVisibility(View.VISIBLE);
            payoutPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(payoutPrice).toString());
        } else {
            payoutLayout.setVisibility(View.GONE);
        }

        closeView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Closing the screen goes through onBackPressed, which finishes the activity.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // With subrooms, the per-stay rows above are hidden whatever their checks decided, because
        // each subroom row shows its own prices. isSpecialOffer must be non-null here.
        if (containsSubroom.equals("1")) {
            nightFeeLayout.setVisibility(View.GONE);
            bookedPeriodDiscountLayout.setVisibility(View.GONE);
            lengthOfStayDiscountLayout.setVisibility(View.GONE);
            additionalGuestFeeLayout.setVisibility(View.GONE);
            additionalGuestFeeLayout.setVisibility(View.GONE);
            cleaningFeeLayout.setVisibility(View.GONE);
            hostFeeLayout.setVisibility(View.GONE);
            penaltyLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            travelCreditLayout.setVisibility(View.GONE);
            // Only a guest viewing a special offer keeps the service fee and tax rows, with
            // refreshed text. In that case the special price row appears when its value is
            // non-empty and not "0". Otherwise both rows are hidden.
            if(isSpecialOffer.equals("1") && isHost!=1){
                nightPriceText.setText("gtyhgh");
                taxPriceText.setText(new StringBuilder().append(currencySymbolText).append("").append(taxPrice).toString());
                serviceFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(serviceFee).toString());
                if (isSpecialPrice != null && !isSpecialPrice.equals("") && !isSpecialPrice.equals("0")) {
                    specialOfferLayout.setVisibility(View.VISIBLE);
                    specialOfferFeeText.setText(new StringBuilder().append(currencySymbolText).append("").append(isSpecialPrice).toString());
                }
            }else {
                serviceFeeLayout.setVisibility(View.GONE);
                taxLayout.setVisibility(View.GONE);

            }

          // This runs last so that the list fills after the visibility decisions above.
          loadSubroomPrices();
        }
        // Show Tax Tool Tip
        toolImage.setOnClickListener(this);
        // Both the tax icon and the paid button are handled in onClick, which switches on the view
        // id.
        payButton.setOnClickListener(this);

    }
    /**
     * The source model depends on trip_details: "1" parses the saved JSON as ReservationDetails,
     * and anything else parses it as PrePaymentModel. Both expose getData() as the subroom price
     * list. tripDetails and the "TOTALPRICEDATA" preference must be present, or the parse or
     * getData call fails.
     */
    public final void loadSubroomPrices() {
        if (tripDetails.equals("1")) {
            reservationDetails = new ReservationDetails();
            reservationDetails = gson.fromJson(manager.getPreferences().getString("TOTALPRICEDATA", null),ReservationDetails.class);
            totalSubPrices = reservationDetails.getData();
        } else {
            prePaymentModel = new PrePaymentModel();
            prePaymentModel = gson.fromJson(manager.getPreferences().getString("TOTALPRICEDATA", null), PrePaymentModel.class);
            totalSubPrices = prePaymentModel.getData();
        }

        if (isSpecialOffer.equals("0")) {
                // The adapter receives isHost and isSpecialOffer so each row can choose its own
                // lines, and it reports tax taps back through onTooltipClicked.
                subroomAdapter = new SubroomPriceBreakAdapter(context, totalSubPrices, isHost, this::onTooltipClicked, isSpecialOffer);
                // reverseLayout is true, so the first subroom appears at the bottom of the list.
                subroomRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true));

            subroomRecyclerView.setHasFixedSize(true);
            subroomRecyclerView.setAdapter(subroomAdapter);
            subroomAdapter.notifyDataSetChanged();
        }
        else{
                subroomAdapter = new SubroomPriceBreakAdapter(context, totalSubPrices, isHost, this::onTooltipClicked, isSpecialOffer);
                subroomRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true));

            subroomRecyclerView.setHasFixedSize(true);
            subroomRecyclerView.setAdapter(subroomAdapter);
            subroomAdapter.notifyDataSetChanged();

        }
    }
    /**
     * Builds a cancelable, untitled dialog listing tax items through CustomTooltipAdapter. If the
     * list is null or empty, no adapter is set and the dialog opens with an empty list.
     */
    public void showTaxTooltip(ArrayList<TaxPriceModel> taxList,String currency_symbol) {
        final Dialog dialog = new Dialog(PriceBreakDown.this, R.style.MyAlertTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tooltip_layout);
        // The white drawable replaces the default window background of the dialog theme.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(PriceBreakDown.this, R.drawable.white_background));
        RecyclerView rvToolTip = dialog.findViewById(R.id.rv_tooltip);
        if (taxList != null && taxList.size() > 0) {
            tooltipAdapter = new CustomTooltipAdapter(this, taxList,currency_symbol);
            rvToolTip.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            rvToolTip.setHasFixedSize(true);
            rvToolTip.setAdapter(tooltipAdapter);
            tooltipAdapter.notifyDataSetChanged();
        }

        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The tax icon shows the Intent's tax list, and the paid button starts the cash-paid
        // request.
        switch (view.getId()) {
            case R.id.tool_image:
showTaxTooltip(taxList,currencySymbolText);
                break;
            case R.id.paid_btn:
                // The guard keeps a dialog that is already showing from being shown again when the
                // button is tapped twice.
                if (!dialog_loading.isShowing()) {
                    dialog_loading.show();
                }
                // The request sends the saved access token and the reservation id. Code 165 tags
                // the callback, so onSuccess can tell this response apart.
                apiService.cashPaid(manager.getPreferences().getString("access_token", null),reservationId)
                        .enqueue(new RequestCallback(165,this));


                break;
        }
    }
    @Override
    public void onSuccess(JsonResponse jsonResp,String message){
        if (jsonResp.getRequestCode()==165){
            if (dialog_loading.isShowing()) {
                dialog_loading.dismiss();
            }
            if (jsonResp.isSuccess()){
                payButton.setVisibility(View.GONE);
                payStatusText.setText(getResources().getString(R.string.paid));
            }else {
                // On an unsuccessful response, the server's status message is shown only when it
                // is non-empty, anchored to the title view.
                if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                    String error = jsonResp.getStatusMsg();

                commonMethods.showMessage(error, "", false, 2, breakTitle, getResources(), this);}

            }
        }
    }
    @Override
    public void onFailure(JsonResponse jsonResp,String message){
        if (dialog_loading.isShowing()) {
            dialog_loading.dismiss();
        }
        if (!TextUtils.isEmpty(message)) {
            commonMethods.showMessage(message, "", false, 2, breakTitle, getResources(), this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed ();
    }

    @Override
    public void onTooltipClicked(ArrayList<TaxPriceModel> taxList, String currency_symbol) {
        showTaxTooltip(taxList,currency_symbol);
    }
}
