/*
 * Covers the payout screens, reached through openList: profile tab, then settings, then the payout
 * list. The PayPal path goes from the address form to the email form, stores one payout, and the
 * reopened list shows it. A loop checks that the address form asks for street, city and postal
 * code in that order. The bank path is refused until a routing number is given and then lists the
 * account masked. A user with no date of birth gets the updatedob message and no bank form.
 */
package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.SignInScreen;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.util.List;

public class PayoutEmailListActivityTest extends SignedIn {

    /** Signed in from the launcher (the profile tab stores the date of birth): Profile tab -> settings -> payouts. */
    private PayoutEmailListActivity openList(String email) {
        HomeActivity home = openProfileTab(email);
        click(home.findViewById(R.id.settings));
        SettingActivity settings = follow(home, SettingActivity.class);
        click(settings.payoutRow);
        PayoutEmailListActivity list = follow(settings, PayoutEmailListActivity.class);
        waitUntil(() -> list.addPayoutButton.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Finds the child row whose collected texts contain the given text. A RecyclerView with no
     * children has not been laid out yet, so it is measured exactly at 720x2000 and laid out to
     * make the adapter bind rows. Only rows that fit in those 2000 pixels are searched, and an
     * AssertionError names the text when no row matches.
     */
    private static View row(RecyclerView recycler, String text) {
        if (recycler.getChildCount() == 0) {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 720, 2000);
        }
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) return recycler.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void addAPayPalPayoutWithItsAddressAndTheListShowsIt() {
        PayoutEmailListActivity list = openList("tomas@example.test");
        // This user starts with no payouts, so the empty-list message is visible.
        assertEquals(View.VISIBLE, list.messageText.getVisibility());
        click(list.addPayoutButton);
        PayoutAddressDetailsActivity address = follow(list, PayoutAddressDetailsActivity.class);
        // The country field starts as Bangladesh before any choice is made.
        assertEquals("Bangladesh", address.countryEdit.getText().toString());

        click(address.countryEdit);
        // The country list is filled asynchronously, so the row is looked up only once models
        // exist.
        waitUntil(() -> address.countryModels.size() > 0);
        click(row(address.countryRecycler, "Portugal"));
        assertEquals("Portugal", address.countryEdit.getText().toString());
        ((EditText) address.findViewById(R.id.payoutaddress_street)).setText(" Rua Augusta 12 ");
        ((EditText) address.findViewById(R.id.payoutaddress_city)).setText("Lisbon");
        ((EditText) address.findViewById(R.id.payoutaddress_pin)).setText("1100-048");
        click(address.findViewById(R.id.payout_next));

        PayoutEmailActivity email = follow(address, PayoutEmailActivity.class);
        email.emailEdit.setText("tomas.paypal@example.test");
        click(email.submitButton);
        waitUntil(email::isFinishing);
        List<JsonObject> payouts = api.store().all("payouts");
        assertEquals(1, payouts.size());
        // The chosen country is stored as its code "PT", not as the name shown.
        assertEquals("PT", payouts.get(0).get("country").getAsString());
        assertEquals("Rua Augusta 12", payouts.get(0).get("address1").getAsString());

        // Once submitted, the email screen starts the list again, so that new list is followed
        // from the email activity.
        PayoutEmailListActivity shown = follow(email, PayoutEmailListActivity.class);
        waitUntil(() -> shown.payoutDetails.size() == 1);
        assertTrue(texts(row(shown.recyclerView, "tomas.paypal@example.test")).size() > 0);
        assertEquals(View.GONE, shown.messageText.getVisibility());
    }

    @Test
    public void theAddressNeedsStreetCityAndPostalCode() {
        PayoutEmailListActivity list = openList("tomas@example.test");
        click(list.addPayoutButton);
        PayoutAddressDetailsActivity address = follow(list, PayoutAddressDetailsActivity.class);
        // The three arrays run in parallel: field, the error shown while it is empty, and the
        // value then typed into it.
        int[] fields = {R.id.payoutaddress_street, R.id.payoutaddress_city, R.id.payoutaddress_pin};
        int[] errors = {R.string.add_err, R.string.city_err, R.string.zip_err};
        String[] values = {"Rua Augusta 12", "Lisbon", "1100-048"};
        // Trace: the first click, with all fields empty, shows add_err and the street is filled.
        // The second shows city_err and the city is filled. The third shows zip_err and the postal
        // code is filled. This proves both the order of the checks and that each filled field
        // clears its own error.
        for (int i = 0; i < fields.length; i++) {
            SignInScreen.noSnackbarQueued();
            click(address.findViewById(R.id.payout_next));
            SignInScreen.waitFor(address, address.getString(errors[i]));
            ((EditText) address.findViewById(fields[i])).setText(values[i]);
        }
        // After the loop all three fields are set, so this click must lead to the email screen.
        click(address.findViewById(R.id.payout_next));
        follow(address, PayoutEmailActivity.class);
    }

    @Test
    public void addABankPayoutAndTheListShowsIt() {
        PayoutEmailListActivity list = openList("tomas@example.test");
        click(list.addStripeButton);
        PayoutBankDetailsActivity bank = follow(list, PayoutBankDetailsActivity.class);
        bank.holderEdit.setText("Tomas Reyes");
        // Account 000123456789 is listed later by its last four digits, as "**** 6789".
        bank.accountEdit.setText("000123456789");
        click(bank.submitButton);
        settle();
        // Without a routing number the bank form shows unable_get_details and stays open.
        waitUntil(() -> texts(bank.getWindow().getDecorView()).contains(bank.getString(R.string.unable_get_details)));
        bank.routingEdit.setText("0033");
        click(bank.submitButton);
        waitUntil(bank::isFinishing);
        PayoutEmailListActivity shown = follow(bank, PayoutEmailListActivity.class);
        waitUntil(() -> shown.payoutDetails.size() == 1);
        // The masked row must also carry the "stripe" label.
        List<String> row = texts(row(shown.recyclerView, "**** 6789"));
        assertTrue(row.toString(), row.contains("stripe"));
    }

    @Test
    public void aBankPayoutNeedsADateOfBirth() {
        // The date of birth is removed from the record before sign-in, so the profile holds none.
        api.store().userByEmail("ravi@example.test").remove("dob");
        PayoutEmailListActivity list = openList("ravi@example.test");
        click(list.addStripeButton);
        settle();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains(list.getString(R.string.updatedob)));
        // Drains every started intent and requires that none targets the bank details activity.
        // Intents without a component are allowed.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !next.getComponent().getClassName().equals(PayoutBankDetailsActivity.class.getName()));
        }
    }
}
