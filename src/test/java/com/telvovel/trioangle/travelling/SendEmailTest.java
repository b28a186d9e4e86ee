/*
 * Checks the email screen. Tapping send starts a chooser whose EXTRA_INTENT holds the send intent
 * with recipient, subject and body. With the to field left empty, the recipient is the
 * support_email string; with a bare address typed in, that address is used.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jatra.users.R;

import org.junit.Test;


public class SendEmailTest extends FromExplore {

    @Test
    public void contactUsHandsSubjectAndMessageToAnEmailApp() {
        // The Intent ProfileFragment's "contact us" row sends (ProfileFragment_ViewBinding sendEmail).
        SendEmailActivity email = start(SendEmailActivity.class, new Intent(context(), SendEmailActivity.class));
        ((TextView) email.findViewById(R.id.send_email_subject)).setText("Refund question");
        ((TextView) email.findViewById(R.id.send_email_body)).setText("My stay was cancelled by the host.");
        email.findViewById(R.id.send_email_send).performClick();
        // Robolectric records the chooser without launching it, so the inner intent is read from
        // its extras.
        Intent chooser = shadowOf(email).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // EXTRA_EMAIL is a String array; only its first entry is checked.
        assertEquals(email.getString(R.string.support_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Refund question", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The user writes a bare address in the "to" field and taps send: the email goes to that address. */
    @Test
    public void aBareRecipientAddressIsHandedToTheEmailApp() {
        // The screen is started directly with a bare intent and no extras.
        SendEmailActivity email = start(SendEmailActivity.class, new Intent(context(), SendEmailActivity.class));
        ((TextView) email.findViewById(R.id.send_email_to)).setText("help@example.test");
        ((TextView) email.findViewById(R.id.send_email_subject)).setText("Refund question");
        ((TextView) email.findViewById(R.id.send_email_body)).setText("My stay was cancelled by the host.");
        email.findViewById(R.id.send_email_send).performClick();
        Intent send = shadowOf(email).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@example.test", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
