/*
 * Shows a stay's price breakdown from values passed in the launching Intent: the night count with
 * location, the settlement and remaining amounts with a currency symbol, and an optional payment
 * date. onCreate reads every extra before binding them to the views. The pay_date and nightcounts
 * extras must be present, and nightcounts must hold an integer. The close icon and back navigation
 * both end the activity.
 */
package com.telvovel.trioangle.travelling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgentPriceBreakDown extends BaseActivity {

    public ApiService apiService;
    public  String settleAmount,remainingAmount,location,currencySymbol,formattedCurrency,nightCounts,payDate;
    public TextView nightsText,settlementAmountText,remainingAmountText,paymentDateText;
    public RelativeLayout paymentDateLayout;

    @SuppressLint({"SetTextI18n", "SimpleDateFormat", "MissingInflatedId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_price_break_down);

        apiService = AppController.getAppComponent().apiService();
        CommonMethods commonMethods = AppController.getAppComponent().commonMethods();
        Gson gson = AppController.getAppComponent().gson();
        Gson gson2 = new Gson();

        Intent priceBreakDowns = getIntent();
        nightCounts = priceBreakDowns.getStringExtra("nightcounts");
        currencySymbol = priceBreakDowns.getStringExtra("currency_symbol");
        location = priceBreakDowns.getStringExtra("location");
        settleAmount = priceBreakDowns.getStringExtra("settleAmount");
        remainingAmount = priceBreakDowns.getStringExtra("remainingAmount");
        payDate = priceBreakDowns.getStringExtra("pay_date");

        // The symbol arrives as HTML, so entities become plain characters before it is put in
        // front of both amounts.
        formattedCurrency = Html.fromHtml(currencySymbol).toString();
        nightsText = findViewById(R.id.nightcounts_txt);
        settlementAmountText = findViewById(R.id.settlement_amount_txt);
        remainingAmountText = findViewById(R.id.remaining_amount_txt);
        paymentDateText = findViewById(R.id.payment_date_txt);
        paymentDateLayout = findViewById(R.id.payment_date);

         ImageView pricebreakClose = findViewById(R.id.pricebreak_close);

        /*Bind Data*/
        if(payDate.isEmpty()){
            paymentDateLayout.setVisibility(View.GONE);
        }else{
            paymentDateLayout.setVisibility(View.VISIBLE);
            // Only the part before the first T is parsed, so any time-of-day suffix is dropped.
            String[] splittedDate = payDate.split("T");
            SimpleDateFormat inputFormat;
            inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = inputFormat.parse(splittedDate[0]);
            } catch (ParseException e) {
                // A date that does not match the pattern ends onCreate with an unchecked exception
                // instead of leaving a blank row.
                throw new RuntimeException(e);
            }

            Calendar mCalendar = Calendar.getInstance();
             mCalendar.setTime(date);
            // Calendar.MONTH is zero-based, so index 0 picks Jan and index 11 picks Dec.
            String month = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
                    "Dec"}[mCalendar.get(Calendar.MONTH)];
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int year = mCalendar.get(Calendar.YEAR);
            // The day is not zero-padded, so the fifth day shows as 5, not 05, followed by a comma
            // and the full year.
            String i = month + " " + day + ", " + year;
            paymentDateText.setText(i);
        }
        // A non-numeric count throws NumberFormatException here. Only counts above 1 use the
        // plural string, so both 0 and 1 take the singular.
        if (Integer.parseInt(nightCounts) > 1) {
            nightsText.setText(nightCounts + " " + getResources().getString(R.string.nightss) + " in  " + location);
        } else {
            nightsText.setText(nightCounts + " " + getResources().getString(R.string.night) + " in " + location);
        }
        // Amounts are shown exactly as received, with no numeric formatting or rounding.
        settlementAmountText.setText(formattedCurrency + " " + settleAmount);
        remainingAmountText.setText(formattedCurrency + " " + remainingAmount);
        pricebreakClose.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        /*Close Click*/
        pricebreakClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finish marks the activity to close, and super then runs the default back handling for
        // the same activity.
        finish();
        super.onBackPressed();
    }

}
