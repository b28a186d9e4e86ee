package com.telvovel.trioangle.travelling;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.EarlyBirdAdapter;
import com.telvovel.trioangle.adapter.LastMinAdapter;
import com.telvovel.trioangle.adapter.LengthOfStayAdapter;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

import app.travel.listeners.AdditionalPriceBackListener;
import app.travel.listeners.AdditionalPriceSecondToggleListener;
import app.travel.listeners.AdditionalPriceThirdToggleListener;
import app.travel.listeners.AdditionalPriceToggleListener;

/**
 * Extra prices of a listing or sub-room, opened from the "additional prices" row of Room_details.
 * The "additionalprice" extra holds five comma-joined amounts in the order additional guest,
 * weekend, length of stay, security deposit, cleaning fee (each already prefixed with the currency
 * symbol); "Weekend_price" is the plain weekend amount. Below them come three collapsible sections
 * of discounts: length of stay ("length_of_stay_rules"), early bird ("early_bird_rules") and last
 * minute ("last_min_rules"). A fee of zero and an empty rule list hide their rows.
 */
public class AdditionalPriceActivity extends BaseActivity {

    /**
     * true while the section is collapsed: the next tap on its header expands it. The icon-font
     * glyph "u" marks an expanded header and "t" a collapsed one.
     */
    public boolean firstExpanded = true, secondExpanded = true, thirdExpanded = true;
    public View firstSection, secondSection, thirdSection;
    public TextView firstToggleLabel, secondToggleLabel, thirdToggleLabel;
    public View firstHeader, secondHeader, thirdHeader;

    public ImageView backButton;
    public TextView guestFeeText, weekendPriceText, securityFeeText, cleaningFeeText;
    public View guestFeeRow, weekendPriceRow, securityFeeRow, cleaningFeeRow;
    public RecyclerView lengthOfStayList, earlyBirdList, lastMinList;

    public String currencySymbol;
    public String weekendPrice;
    public ArrayList<RoomLengthOfStay> lengthOfStayRules, earlyBirdRules, lastMinRules;
    public CommonMethods commonMethods;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_price);
        commonMethods = new CommonMethods();

        backButton = findViewById(R.id.additional_price_back);
        commonMethods.setupBackArrow(backButton, this);
        backButton.setOnClickListener(new AdditionalPriceBackListener(this));

        guestFeeRow = findViewById(R.id.additional_guest_lay);
        guestFeeText = findViewById(R.id.additional_guest_price);
        weekendPriceRow = findViewById(R.id.weekend_price_lay);
        weekendPriceText = findViewById(R.id.weekend_price);
        securityFeeRow = findViewById(R.id.security_fee_lay);
        securityFeeText = findViewById(R.id.security_fee_price);
        cleaningFeeRow = findViewById(R.id.cleaning_fee_lay);
        cleaningFeeText = findViewById(R.id.cleaning_fee_price);

        firstHeader = findViewById(R.id.length_of_stay_header);
        firstToggleLabel = findViewById(R.id.length_of_stay_toggle);
        firstSection = findViewById(R.id.length_of_stay_section);
        secondHeader = findViewById(R.id.early_bird_header);
        secondToggleLabel = findViewById(R.id.early_bird_toggle);
        secondSection = findViewById(R.id.early_bird_section);
        thirdHeader = findViewById(R.id.last_min_header);
        thirdToggleLabel = findViewById(R.id.last_min_toggle);
        thirdSection = findViewById(R.id.last_min_section);
        lengthOfStayList = findViewById(R.id.rv_length_of_stay);
        earlyBirdList = findViewById(R.id.rv_early_bird);
        lastMinList = findViewById(R.id.rv_last_min);

        // The toggle labels are glyphs of the app's icon font.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fonts_telvovel1));
        firstToggleLabel.setTypeface(iconFont);
        secondToggleLabel.setTypeface(iconFont);
        thirdToggleLabel.setTypeface(iconFont);

        currencySymbol = getIntent().getStringExtra("currency_symbol");
        weekendPrice = getIntent().getStringExtra("Weekend_price");
        String additionalPrice = getIntent().getStringExtra("additionalprice");
        String[] amounts = additionalPrice != null ? additionalPrice.split(",") : new String[0];

        showFee(guestFeeRow, guestFeeText, amounts.length > 0 ? amounts[0] : null);
        // The weekend slot of the joined string always carries 0; the real amount comes apart.
        showFee(weekendPriceRow, weekendPriceText, weekendPrice != null ? (currencySymbol != null ? currencySymbol : "") + weekendPrice : null);
        showFee(securityFeeRow, securityFeeText, amounts.length > 3 ? amounts[3] : null);
        showFee(cleaningFeeRow, cleaningFeeText, amounts.length > 4 ? amounts[4] : null);

        lengthOfStayRules = (ArrayList<RoomLengthOfStay>) getIntent().getSerializableExtra("length_of_stay_rules");
        earlyBirdRules = (ArrayList<RoomLengthOfStay>) getIntent().getSerializableExtra("early_bird_rules");
        lastMinRules = (ArrayList<RoomLengthOfStay>) getIntent().getSerializableExtra("last_min_rules");

        setupSection(firstHeader, firstSection, lengthOfStayList, lengthOfStayRules,
                lengthOfStayRules == null ? null : new LengthOfStayAdapter(this, lengthOfStayRules));
        setupSection(secondHeader, secondSection, earlyBirdList, earlyBirdRules,
                earlyBirdRules == null ? null : new EarlyBirdAdapter(this, earlyBirdRules));
        setupSection(thirdHeader, thirdSection, lastMinList, lastMinRules,
                lastMinRules == null ? null : new LastMinAdapter(this, lastMinRules));

        firstHeader.setOnClickListener(new AdditionalPriceToggleListener(this));
        secondHeader.setOnClickListener(new AdditionalPriceSecondToggleListener(this));
        thirdHeader.setOnClickListener(new AdditionalPriceThirdToggleListener(this));
        firstToggleLabel.setText("t");
        secondToggleLabel.setText("t");
        thirdToggleLabel.setText("t");
    }

    /**
     * Shows a fee row with its amount, or hides it when the amount is missing or zero.
     */
    public void showFee(View row, TextView text, String amount) {
        if (amount == null || isZero(amount)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(amount);
        }
    }

    /**
     * Whether the amount, once its currency symbol is stripped, is zero or not a number.
     */
    public boolean isZero(String amount) {
        String digits = amount.replaceAll("[^0-9.]", "");
        if (digits.isEmpty()) {
            return true;
        }
        try {
            return Float.parseFloat(digits) == 0f;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Fills a discount section, collapsed; a section without rules is hidden with its header.
     */
    public void setupSection(View header, View section, RecyclerView list, ArrayList<RoomLengthOfStay> rules,
                             RecyclerView.Adapter<?> adapter) {
        section.setVisibility(View.GONE);
        if (rules == null || rules.isEmpty()) {
            header.setVisibility(View.GONE);
            return;
        }
        header.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
