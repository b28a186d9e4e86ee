/*
 * Send button handler for SendEmailActivity. It checks that the subject and body are filled,
 * copies the three inputs into the activity's fields, takes the address from the recipient text,
 * and checks connectivity. Only then does it open a chooser for an ACTION_SEND email intent, and
 * every failure shows a message through CommonMethods anchored on recipientInput instead of
 * sending.
 */
package app.travel.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.SendEmailActivity;
import com.telvovel.trioangle.util.CommonMethods;

public final class SendEmailClickListener implements android.view.View.OnClickListener {
    public final SendEmailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SendEmailActivity activity = this.activity;
        if (activity.subjectInput.getText().length() < 1 || activity.bodyInput.getText().length() < 1) {
            // The subject is checked first, so when both are empty the subject message is shown.
            // The else branch covers an empty body.
            String message = null;
            if (activity.subjectInput.getText().length() == 0) {
                message = activity.getString(R.string.provide_email_subject);
            } else if (activity.bodyInput.getText().length() == 0) {
                message = activity.getString(R.string.provide_email_body);
            }
            CommonMethods commonMethods = activity.commonMethods;
            EditText editText = activity.recipientInput;
            commonMethods.showMessage(message, "", false, 2, editText, editText, activity.getResources(), activity);
            return;
        }

        activity.subject = activity.subjectInput.getText().toString();
        activity.body = activity.bodyInput.getText().toString();
        activity.recipient = activity.recipientInput.getText().toString();
        // the address is the second whitespace-separated word of the recipient field, or the
        // only word when there is just one
        String[] words = activity.recipient.split("\\s+");
        String parsed = words.length > 1 ? words[1] : words[0];
        // Connectivity is checked only after the fields are copied, so the activity keeps the
        // typed values even when nothing is sent.
        if (!activity.connected) {
            CommonMethods commonMethods2 = activity.commonMethods;
            String interneterror = activity.getResources().getString(R.string.interneterror);
            EditText editText2 = activity.recipientInput;
            commonMethods2.showMessage(interneterror, "", false, 2, editText2, editText2, activity.getResources(), activity);
            return;
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{parsed});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, activity.body);
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ignored) {
            CommonMethods commonMethods3 = activity.commonMethods;
            EditText editText3 = activity.recipientInput;
            commonMethods3.showMessage("There is no email client installed", "", false, 2, editText3, editText3, activity.getResources(), activity);
        }
    }

    public SendEmailClickListener(SendEmailActivity activity) {
        this.activity = activity;
    }
}
