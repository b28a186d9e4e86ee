/*
 * Reaches the code screen from the signed-in profile tab through edit profile and the phone row.
 * openOtp enters a number, sends it and returns once the code-entry panel is visible. One test
 * reads the code the server stored and verifies it, expecting country code 880 and the new number
 * both on the edit screen and in the user record. The other enters a code that differs from the
 * stored one and expects an "Invalid OTP" toast, with the old number kept.
 */
package com.telvovel.trioangle.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.profile.EditProfileActivity;
import com.telvovel.trioangle.profile.SignedIn;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OtpScreenActivityTest extends SignedIn {

    private OtpScreenActivity openOtp() {
        HomeActivity home = openProfileTab("ravi@example.test");
        click(home.findViewById(R.id.view_edit));
        EditProfileActivity edit = follow(home, EditProfileActivity.class);
        click(edit.findViewById(R.id.editprofile_phone));
        OtpScreenActivity otp = follow(edit, OtpScreenActivity.class);
        otp.otp_mobilenumber.setText("1712345678");
        click(otp.bt_sendotp);
        waitUntil(() -> otp.RL_enter_otp.getVisibility() == View.VISIBLE);
        return otp;
    }

    @Test
    public void verifyANewNumberWithTheSmsCode() {
        OtpScreenActivity otp = openOtp();
        List<JsonObject> sent = api.store().all("otps");
        // The newest stored entry is the code sent by openOtp.
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("880", last.get("country_code").getAsString());
        otp.et_enter_otp.setText(last.get("code").getAsString());
        click(otp.bt_verifyotp);
        waitUntil(() -> otp.isFinishing());
        EditProfileActivity edit = follow(otp, EditProfileActivity.class);
        // The edit screen joins country code and number as "+880 1712345678". The collected texts
        // serve as the failure message.
        assertTrue(texts(edit.phone_txt).toString(), texts(edit.phone_txt).contains("+880 1712345678"));
        JsonObject user = api.store().userByEmail("ravi@example.test");
        assertEquals("1712345678", user.get("mobile_number").getAsString());
        assertEquals("880", user.get("country_code").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheNumberStays() {
        OtpScreenActivity otp = openOtp();
        // Picks whichever of "000000" and "111111" differs from the stored code, so the entry is
        // wrong whatever code was generated.
        otp.et_enter_otp.setText("000000".equals(api.store().all("otps").get(0).get("code").getAsString()) ? "111111" : "000000");
        click(otp.bt_verifyotp);
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // 9812345678 is the number the user held before the attempt.
        assertEquals("9812345678", api.store().userByEmail("ravi@example.test").get("mobile_number").getAsString());
    }
}
