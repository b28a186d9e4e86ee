/*
 * Lets a user request a password-reset email. The Next button starts dimmed and disabled, and
 * EmailTextWatcher re-runs isEmailValid on every edit to toggle it. Pressing Next checks for any
 * connected network, hides the keyboard, shows a progress dialog and sends the address and the
 * stored language code through ApiService, with this activity as the ServiceListener. onSuccess
 * and onFailure close the dialog and report the outcome. The back arrow and a successful send both
 * leave through onBackPressed, which always opens HomeActivity.
 */
package com.telvovel.trioangle.signin;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

public class Forgot_PasswordActivity extends BaseActivity implements ServiceListener {
    /**
     * Holds the address passed in the "email" extra or last submitted; onSuccess appends it to the
     * confirmation toast.
     */
    public String email;
    public Button nextButton;
    public EditText emailField;
    public ImageView backButton;
    /**
     * Result of the most recent connectivity check made on a Next click.
     */
    public boolean connected;
    public ApiService apiService;
    public CommonMethods commonMethods;
    public CustomDialog customDialog;
    public LocalSharedPreferences preferences;

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_forgot_password);
          commonMethods = new CommonMethods();
          preferences = new LocalSharedPreferences(this);
          ButterKnife.bind(this, this.getWindow().getDecorView());
          // Services come from the app-wide component; from here on commonMethods refers to the
          // injected instance.
          DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
          apiService = appComponent.apiServiceProvider.get();
          commonMethods = appComponent.commonMethodsProvider.get();
          customDialog = appComponent.customDialogProvider.get();
          backButton = (ImageView) findViewById(R.id.forgot_back);
          commonMethods.setupBackButton(backButton, Forgot_PasswordActivity.this);
          nextButton = (Button) findViewById(R.id.forgot_next);
          emailField = (EditText) findViewById(R.id.forgot_email);
          // Next stays disabled at half opacity until EmailTextWatcher sees a valid address.
          nextButton.setEnabled(false);
          nextButton.setAlpha((float) 0.5);

          // The watcher is attached before the intent's email is copied in below, so a prefilled
          // valid address enables Next at once.
          emailField.addTextChangedListener(new EmailTextWatcher(emailField));

          nextButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    email = CommonUtils.readTrimmedText(emailField);
                    // Connected when any network reports a connected state
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // One CONNECTED entry is enough. A null manager or a null array leaves
                    // isConnected false, which sends the user to the offline message.
                    boolean isConnected = false;
                    if (connectivityManager != null) {
                         NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                         if (allNetworkInfo != null) {
                              for (NetworkInfo networkInfo : allNetworkInfo) {
                                   if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                        isConnected = true;
                                        break;
                                   }
                              }
                         }
                    }
                    connected = isConnected;
                    if (connected) {
                         // Hiding the keyboard needs a focused view's window token, so this step
                         // is skipped when nothing has focus.
                         if (getCurrentFocus() != null) {
                              InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                              inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                         }
                         commonMethods.showProgressDialog(Forgot_PasswordActivity.this, customDialog);
                         String languageCode = preferences.getPreferences().getString("languageCode", null);
                         // RequestCallback reports the reply back to onSuccess or onFailure on
                         // this activity.
                         apiService.forgetpwd(email, languageCode).enqueue(new RequestCallback(Forgot_PasswordActivity.this));
                    } else {
                         // When offline, nothing is sent and the internet error is shown against
                         // the email field.
                         commonMethods.showMessage(getResources().getString(R.string.interneterror), "", false, 2, emailField, emailField, getResources(), Forgot_PasswordActivity.this);
                    }
               }
          });

          backButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    onBackPressed();
               }
          });
          // A caller may prefill the address. Setting the text fires the watcher, which updates
          // the Next button.
          email = getIntent().getStringExtra("email");
          if (email != null) {
               emailField.setText(email);
          }
     }

     /**
      * The progress dialog is closed in both branches. On success the toast names the address the
      * mail went to, and the screen is left. On failure the fixed invalid-mail string is shown
      * only when the server sent a non-empty status message; otherwise nothing is shown.
      */
     @Override
     public void onSuccess(JsonResponse serviceRes, String tag) {
          commonMethods.hideProgressDialog();
          if (serviceRes.isSuccess()) {
               Toast.makeText(getApplicationContext(), getResources().getString(R.string.forgot_email_send) + "\t" + this.email, Toast.LENGTH_SHORT).show();
               onBackPressed();
          } else {
               if (!TextUtils.isEmpty(serviceRes.getStatusMsg())) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.forgot_invalid_mail), Toast.LENGTH_LONG).show();
               }
          }
     }

     /**
      * Back is redirected to HomeActivity with tabsaved set to 6 and a right-slide animation. This
      * activity is finished, so it is not returned to.
      */
     @Override
     public void onBackPressed() {
          Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
          intent.putExtra("tabsaved", 6);
          startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
          finish();
     }

     /**
      * Failures show the server's own status message next to the email field.
      */
     @Override
     public void onFailure(JsonResponse serviceRes, String tag) {
          commonMethods.hideProgressDialog();
          commonMethods.showMessage(serviceRes.getStatusMsg(), "", false, 2, emailField, emailField, getResources(), this);
     }

     /**
      * Re-validates after each edit. A valid address enables Next at full opacity; anything else
      * disables it at half opacity.
      */
     public class EmailTextWatcher implements TextWatcher {
          public View view;

          public EmailTextWatcher(View view) {
               this.view = view;
          }

          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
               switch (view.getId()) {
                    case R.id.signup_email:
                         isEmailValid(Forgot_PasswordActivity.this);
                         break;
               }
               if (isEmailValid(Forgot_PasswordActivity.this)) {
                    nextButton.setAlpha((float) 1.0);
                    nextButton.setEnabled(true);
               } else {
                    nextButton.setAlpha((float) 0.5);
                    nextButton.setEnabled(false);
               }
          }
     }

     /**
      * Reads the field through readTrimmedText. Returns false for an empty string or one that does
      * not match Android's Patterns.EMAIL_ADDRESS, and true otherwise.
      */
     public static boolean isEmailValid(Forgot_PasswordActivity activity) {
          String emailString = CommonUtils.readTrimmedText(activity.emailField);
          if (emailString.isEmpty() || (!TextUtils.isEmpty(emailString) && !Patterns.EMAIL_ADDRESS.matcher(emailString).matches())) {
               return false;
          } else {
               return true;
          }
     }

     @Override
     public void onResume() {
          super.onResume();
     }
}
