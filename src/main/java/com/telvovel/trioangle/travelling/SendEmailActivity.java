package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.util.CommonMethods;

import app.travel.listeners.SendEmailClickListener;

/**
 * "Contact us" from the profile tab: the user writes a subject and a message, and Send
 * (SendEmailClickListener) hands them to an email app, addressed to the second word of the
 * recipient field (the field reads "To: address").
 */
public class SendEmailActivity extends BaseActivity {

    public EditText subjectInput, bodyInput, recipientInput;
    public String subject, body, recipient;
    /**
     * Whether the device was online when the screen opened.
     */
    public boolean connected;
    public CommonMethods commonMethods;
    public ImageView backButton;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        commonMethods = new CommonMethods();
        connected = commonMethods.isOnline(this);

        backButton = findViewById(R.id.send_email_back);
        recipientInput = findViewById(R.id.send_email_to);
        subjectInput = findViewById(R.id.send_email_subject);
        bodyInput = findViewById(R.id.send_email_body);
        sendButton = findViewById(R.id.send_email_send);
        commonMethods.setupBackArrow(backButton, this);

        recipientInput.setText(getResources().getString(R.string.send_email_to) + " " + getResources().getString(R.string.support_email));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendButton.setOnClickListener(new SendEmailClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
