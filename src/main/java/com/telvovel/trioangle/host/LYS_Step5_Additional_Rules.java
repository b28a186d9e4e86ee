/*
 * Lets the user edit a room's additional house rules, shows a live word count, and uploads the
 * text to the server. onCreate reads the room id and any saved rules from shared preferences,
 * prefills the editor and wires two rows that either leave the screen or call submitHouseRules.
 * That call swaps a row for an animated loader and sends the trimmed text with the stored access
 * token. onSuccess and onFailure restore the row, and only a successful response saves the text
 * under the same preference key and closes the screen.
 */
package com.telvovel.trioangle.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

public class LYS_Step5_Additional_Rules extends BaseActivity implements ServiceListener{

    public RelativeLayout titleLayout,houseRulesLayout;
    public EditText rulesEditText;
    public ApiService apiService;
    public TextView wordCountView;
    public LocalSharedPreferences preferences;
    /**
     * rulesText carries the trimmed text from the click handler through submitHouseRules to
     * onSuccess, which stores it.
     */
    public String roomId,rulesText,savedRules;
    public CommonMethods commonMethods;
    public ImageView loadingImage;
    public final TextWatcher wordCountWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,int count, int after) {}

        public void onTextChanged(CharSequence s, int start,int before, int count) {}

        public void afterTextChanged(Editable s) {

            // The raw length is kept so that fully empty input can be caught below, since
            // splitting an empty string still yields one element.
            int inputLength = s.length();
            String inputTxt=rulesEditText.getText().toString().trim();
            // Line breaks and the whitespace around them collapse to one space before splitting,
            // so "No pets\n  no smoking" becomes "No pets no smoking", which splits into 4 words
            // and shows "4 words".
            inputTxt=inputTxt.replaceAll("\\s*\n\\s*"," ");
            String[] words=inputTxt.split("\\s");
            if(words.length>1)
                wordCountView.setText(String.valueOf(words.length)+" "+getResources().getString(R.string.words));
            else
                wordCountView.setText(String.valueOf(words.length)+" "+getResources().getString(R.string.word));

            // Overrides the "1 word" the split gives for an empty editor.
            if (inputLength==0){
                wordCountView.setText(String.valueOf(0)+" "+getResources().getString(R.string.word));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_step5_additional_rules);
        ButterKnife.bind(this);
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService=appComponent.apiServiceProvider.get();
        commonMethods=appComponent.commonMethodsProvider.get();
        loadingImage= (ImageView) findViewById(R.id.houserules_dot_loader);
        // The loader stays hidden until a submit starts, and Glide plays the dot_loading drawable
        // into it.
        loadingImage.setVisibility(View.GONE);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(loadingImage);
        Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(imageViewTarget);
        preferences=new LocalSharedPreferences(LYS_Step5_Additional_Rules.this);
        preferences.getPreferences().getString("access_token",null);
        roomId=preferences.getPreferences().getString("selectedroomid",null);
        savedRules=preferences.getPreferences().getString("listroomhouserules",null);

        wordCountView = (TextView) findViewById(R.id.additional_rules_count_txt);
        // Initial label for when there are no saved rules to prefill.
        wordCountView.setText("0 "+getResources().getString(R.string.word));

        rulesEditText = (EditText) findViewById(R.id.additional_rules_edittext);
        // The watcher is attached before the saved text is set, so prefilled rules update the
        // count straight away.
        rulesEditText.addTextChangedListener(wordCountWatcher);
        // These rules were written by onSuccess on an earlier save.
        if((savedRules!=null) && (!savedRules.equals(""))){
            rulesEditText.setText(savedRules);
        }

        titleLayout = (RelativeLayout) findViewById(R.id.additional_rules_title);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesText=rulesEditText.getText().toString();
                // Strips leading and trailing whitespace only, so inner spacing and line breaks
                // are sent as typed.
                rulesText=rulesText.replaceAll("^\\s+|\\s+$","");

                // Because the outer condition also requires empty text, this branch runs only when
                // the trimmed text is empty. Any non-empty text is submitted, even when it equals
                // savedRules.
                if(((savedRules==null)||(savedRules.equals(""))||(savedRules.equals(rulesText))||(rulesText.equals("")))&&(rulesText.equals(""))){
                    onBackPressed();
                    finish();
                }
                else {
                    submitHouseRules();
                }
            }
        });

        // The house-rules row does the same as the title row, and it is also the row hidden while
        // a request is in flight.
        houseRulesLayout = (RelativeLayout) findViewById(R.id.houserules_title);
        houseRulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesText=rulesEditText.getText().toString();
                rulesText=rulesText.replaceAll("^\\s+|\\s+$","");

                if(((savedRules==null)||(savedRules.equals(""))||(savedRules.equals(rulesText))||(rulesText.equals("")))&&(rulesText.equals(""))){
                    onBackPressed();
                    finish();
                }
                else {
                    submitHouseRules();
                }
            }
        });
    }

    public void submitHouseRules() {
        // Hiding the row keeps it from being tapped again until a response handler shows it again.
        houseRulesLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.VISIBLE);
        apiService.updateHouseRules(preferences.getPreferences().getString("access_token",null),roomId,rulesText).enqueue(new RequestCallback(LYS_Step5_Additional_Rules.this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String apiType) {
        // A response can arrive without isSuccess being true. In that case the text is not saved,
        // the screen stays open, and any status message is shown.
        if(jsonResponse.isSuccess()){
            houseRulesLayout.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.GONE);
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            // Saved under the key onCreate reads, so the next visit prefills this text.
            editor.putString("listroomhouserules", rulesText);
            editor.apply();
            finish();
        }else{
            houseRulesLayout.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
                commonMethods.showMessage(jsonResponse.getStatusMsg(),"",false,2,rulesEditText,rulesEditText,getResources(),LYS_Step5_Additional_Rules.this);
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String apiType) {
        // The row and loader are restored so the user can retry. The status message is shown only
        // when it is non-empty.
        houseRulesLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(jsonResponse.getStatusMsg())){
            commonMethods.showMessage(jsonResponse.getStatusMsg(),"",false,2,rulesEditText,rulesEditText,getResources(),LYS_Step5_Additional_Rules.this);
        }
    }
}
