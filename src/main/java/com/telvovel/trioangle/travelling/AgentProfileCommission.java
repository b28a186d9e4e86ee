/*
 * Shows an agent's commission summary that arrives entirely in the launching intent's extras. It
 * shows the percentage, the earned and unpaid amounts prefixed with a decoded currency symbol, and
 * a from/till date range. onCreate does all of the work in a single pass. Each date is parsed as
 * yyyy-MM-dd, split through a Calendar, and rebuilt as "Mon d, yyyy" by getMonthName. The back
 * image and the back key both only finish the activity.
 */
package com.telvovel.trioangle.travelling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgentProfileCommission extends BaseActivity {

    public ApiService apiService;
    public TextView commissionPercentageView, commissionEarningView, commissionUnpaidView, fromDateView, tillDateView;
    public String commissionPercentage, commissionEarning, commissionUnpaid, commissionFromDate, commissionTillDate, currencySymbol, rawCurrencySymbol;

    @SuppressLint({"MissingInflatedId", "SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comission_earning);

        // The cast exposes the provider fields directly, so it fails with ClassCastException if
        // the app component is any other implementation.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();

        apiService = appComponent.apiServiceProvider.get();
        CommonMethods commonMethods = appComponent.commonMethodsProvider.get();
        Gson gson = appComponent.gsonProvider.get();
        Gson gson2 = new Gson();

        commissionPercentageView = (TextView) findViewById(R.id.commission_percentage_amount);
        commissionEarningView = (TextView) findViewById(R.id.commission_earning_amount);
        commissionUnpaidView = (TextView) findViewById(R.id.commission_unpaid_amount);
        fromDateView = (TextView) findViewById(R.id.commission_fromDate_date);
        tillDateView = (TextView) findViewById(R.id.commission_tillDate_date);

        ImageView mTextViewClose = (ImageView) findViewById(R.id.id_verification_back);


        Intent intent = getIntent();
        // Any missing extra is null, and string concatenation then shows the word "null", for
        // example "null %".
        commissionPercentage = intent.getStringExtra("commissionPercentage");
        commissionEarning = intent.getStringExtra("commissionEarning");
        commissionUnpaid = intent.getStringExtra("commissionUnpaid");
        commissionFromDate = intent.getStringExtra("commissionFromDate");
        commissionTillDate = intent.getStringExtra("commissionTillDate");
        // Html.fromHtml turns entities into characters, so an encoded symbol such as &amp; is
        // shown as &.
        rawCurrencySymbol = intent.getStringExtra("currency_symbol");
        // The currency symbol arrives HTML-encoded
        currencySymbol = Html.fromHtml(rawCurrencySymbol).toString();

        // A value of "12" is shown as "12 %"; the amounts get the symbol and a space in front, as
        // in "<symbol> 250".
        commissionPercentageView.setText(commissionPercentage + " %");
        commissionEarningView.setText(currencySymbol + " " + commissionEarning);
        commissionUnpaidView.setText(currencySymbol + " " + commissionUnpaid);

        try {
            // DateFormat.parse reads only as much leading text as the pattern needs. Text that
            // does not start with a parsable date throws ParseException.
            Date fromDate = new SimpleDateFormat("yyyy-MM-dd").parse(commissionFromDate);
            Date tillDate = new SimpleDateFormat("yyyy-MM-dd").parse(commissionTillDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fromDate);

            // Calendar.MONTH is zero-based, so a month field of 03 gives 2, which maps to "Mar". A
            // day field of 05 gives "Mar 5, " followed by the year.
            fromDateView.setText(getMonthName(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR));


            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(tillDate);

            tillDateView.setText(getMonthName(calendar1.get(Calendar.MONTH)) + " " + calendar1.get(Calendar.DAY_OF_MONTH) + ", " + calendar1.get(Calendar.YEAR));
        } catch (ParseException e) {
            // A bad date is not tolerated: the exception is rethrown unchecked, so onCreate fails
            // instead of showing a partial screen.
            throw new RuntimeException(e);
        }


        mTextViewClose.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The index must lie between 0 and 11, which matches what Calendar.MONTH returns for the
     * Gregorian calendar. Anything else throws ArrayIndexOutOfBoundsException.
     */
    public String getMonthName(int month) {
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        return months[month];
    }

    /**
     * Closing goes straight to finish(), so the back key and the back image end the screen the
     * same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
