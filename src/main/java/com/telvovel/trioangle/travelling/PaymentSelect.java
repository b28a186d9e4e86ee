/*
 * Android screen that lets the user pick one of four payment methods, highlights the pick, saves
 * its label under the "paymenttype" preference and, on Next, saves "stepPayment" as 1 before
 * closing. Each option tap enables Next, sets selectedPaymentType, colours that option orange and
 * the other three with the shadow colour, then saves the label. Pay at property goes through the
 * activity's own onClick, while the other three options use anonymous listeners. The back arrow
 * instead opens PaymentCountryList with a slide animation and finishes this screen.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

import app.prefs.CommonUtils;

public class PaymentSelect extends BaseActivity implements View.OnClickListener {

    public TextView creditCardOption;
    public TextView payPalOption;
    public TextView sslCommerzOption;
    public TextView payAtPropertyOption;
    public Button nextButton;
    /**
     * Label of the last tapped option; it stays null until a tap, and each tap overwrites it and
     * the stored preference.
     */
    public String selectedPaymentType;
    public LocalSharedPreferences preferences;
    public CommonMethods commonMethods;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Reached both from the system back key and from the Next button, so both close this
        // screen without starting another one.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_select);
        preferences = new LocalSharedPreferences(PaymentSelect.this);
        commonMethods = new CommonMethods();

        creditCardOption = (TextView) findViewById(R.id.select_payment_creditcard);
        payAtPropertyOption = (TextView) findViewById(R.id.select_payment_payatproperty);
        nextButton = (Button) findViewById(R.id.select_payment_next);
        // Next starts disabled and half transparent, so it cannot be pressed until one of the four
        // options has been tapped on this screen.
        nextButton.setEnabled(false);
        nextButton.setAlpha((float) 0.5);


        payAtPropertyOption.setOnClickListener(PaymentSelect.this);
        // Tapping credit card and then PayPal leaves "PayPal" stored, because every option writes
        // the same "paymenttype" key.
        creditCardOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setEnabled(true);
                nextButton.setAlpha((float) 1);
                selectedPaymentType = "Credit Card";
                creditCardOption.setTextColor(getResources().getColor(R.color.jatra_app_orange));
                // payPalOption and sslCommerzOption are looked up further down in onCreate, but
                // taps only arrive after onCreate returns, so these fields are set by then.
                payPalOption.setTextColor(getResources().getColor(R.color.text_shadow));
                sslCommerzOption.setTextColor(getResources().getColor(R.color.text_shadow));
                payAtPropertyOption.setTextColor(getResources().getColor(R.color.text_shadow));
                CommonUtils.savePreferenceString(preferences, "paymenttype", selectedPaymentType);
            }
        });

        payPalOption = (TextView) findViewById(R.id.select_payment_paypal);
        payPalOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setEnabled(true);
                nextButton.setAlpha((float) 1);
                selectedPaymentType = "PayPal";
                payPalOption.setTextColor(getResources().getColor(R.color.jatra_app_orange));
                creditCardOption.setTextColor(getResources().getColor(R.color.text_shadow));
                sslCommerzOption.setTextColor(getResources().getColor(R.color.text_shadow));
                payAtPropertyOption.setTextColor(getResources().getColor(R.color.text_shadow));
                CommonUtils.savePreferenceString(preferences, "paymenttype", selectedPaymentType);


            }
        });

        sslCommerzOption = (TextView) findViewById(R.id.select_payment_sslcommerz);
        sslCommerzOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setEnabled(true);
                nextButton.setAlpha((float) 1);
                selectedPaymentType = "SSL Commerz";
                sslCommerzOption.setTextColor(getResources().getColor(R.color.jatra_app_orange));
                payPalOption.setTextColor(getResources().getColor(R.color.text_shadow));
                creditCardOption.setTextColor(getResources().getColor(R.color.text_shadow));
                payAtPropertyOption.setTextColor(getResources().getColor(R.color.text_shadow));
                CommonUtils.savePreferenceString(preferences, "paymenttype", selectedPaymentType);


            }
        });

        // The payment type was already saved when the option was tapped, so Next writes only the
        // step flag.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before closing, so it is stored by the time this screen goes
                // away.
                CommonUtils.savePreferenceInt(preferences, "stepPayment", 1);
                PaymentSelect.this.onBackPressed();
            }
        });

        backButton = (ImageView) findViewById(R.id.select_payment_back);
        // setupBackArrow runs before the click listener below is attached.
        commonMethods.setupBackArrow(backButton, PaymentSelect.this);
        // Unlike the system back key, this arrow opens PaymentCountryList with a right slide
        // animation instead of simply returning.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PaymentCountryList.class);

                Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                        R.anim.trans_right_in, R.anim.trans_right_out).toBundle();

                startActivity(i, options);
                // Finishing here keeps this screen from staying under the country list.
                finish();
            }
        });



    }

    @Override
    public void onClick(View v) {
        // Only the pay at property option is registered with this activity as its listener, and
        // the id check limits this branch to that view.
        if (v.getId() == R.id.select_payment_payatproperty) {
            nextButton.setEnabled(true);
            nextButton.setAlpha((float) 1);
            selectedPaymentType = "Pay at property";
            payAtPropertyOption.setTextColor(getResources().getColor(R.color.jatra_app_orange));
            sslCommerzOption.setTextColor(getResources().getColor(R.color.text_shadow));
            payPalOption.setTextColor(getResources().getColor(R.color.text_shadow));
            creditCardOption.setTextColor(getResources().getColor(R.color.text_shadow));
            CommonUtils.savePreferenceString(preferences, "paymenttype", selectedPaymentType);

        }
    }
}
