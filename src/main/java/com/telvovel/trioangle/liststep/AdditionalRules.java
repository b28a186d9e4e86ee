/*
 * Edits a listing's extra house rules in a fragment. The text box is prefilled from the stored
 * rules, and a word counter follows each edit. A tap on either title row trims the text, then
 * either closes the activity or sends the text to the server. The request runs asynchronously;
 * RequestCallback then calls onSuccess or onFailure, and each restores the title row and hides the
 * dot loader. The text sent is held in rulesText between request and reply, so only text the
 * server accepted is written to preferences.
 */
package com.telvovel.trioangle.liststep;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Step 4 of StepActivity: the listing's additional house rules, as LYS_Step5_Additional_Rules
 * does it as an activity. Either title row saves: empty text just closes, other text is sent with
 * updateHouseRules and kept in "listroomhouserules" on success.
 */
public class AdditionalRules extends Fragment implements ServiceListener {

    /**
     * Taken from the app component in onCreateView, so it can only be used once the view exists.
     */
    public ApiService apiService;
    public CommonMethods commonMethods;
    public RelativeLayout additionalRulesTitle;
    public RelativeLayout houseRulesTitle;
    public TextView additionalRulesCountTxt;
    public EditText additionalRulesEdittext;
    public ImageView houseRulesDotLoader;
    public LocalSharedPreferences preferences;
    public Unbinder unbinder;
    /**
     * Room id read once in onViewCreated from "selectedroomid"; it is null if no room was
     * selected, and it is sent as it is.
     */
    public String roomId;
    /**
     * Trimmed text of the last save attempt. saveRules writes it and onSuccess reads it back.
     */
    public String rulesText;

    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment;
     * arguments set earlier come back with it.
     */
    public AdditionalRules() {
    }

    public AdditionalRules(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_lys_step5_additional_rules, container, false);
        apiService = AppController.getAppComponent().getApiService();
        commonMethods = AppController.getAppComponent().getCommonMethods();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = new LocalSharedPreferences(requireContext());
        roomId = preferences.getPreferences().getString("selectedroomid", null);
        // The loader starts hidden. Glide loads the animated dots into it now, so they are ready
        // when saveRules shows it.
        houseRulesDotLoader.setVisibility(View.GONE);
        Glide.with(requireContext().getApplicationContext()).load(R.drawable.dot_loading).into(new DrawableImageViewTarget(houseRulesDotLoader));
        // Starting label for an empty box; the watcher replaces it on the first change.
        additionalRulesCountTxt.setText("0 " + getResources().getString(R.string.word));
        // The watcher is attached before the saved text is set below. Prefilling therefore also
        // runs showWordCount, and the counter matches the restored rules.
        additionalRulesEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showWordCount(s.toString());
            }
        });
        // Rules from an earlier successful save. If they are null or empty, the box stays empty
        // and the counter stays at "0 word".
        String savedRules = preferences.getPreferences().getString("listroomhouserules", null);
        if (!TextUtils.isEmpty(savedRules)) {
            additionalRulesEdittext.setText(savedRules);
        }
        // One shared listener, so both title rows act the same.
        View.OnClickListener save = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRules();
            }
        };
        additionalRulesTitle.setOnClickListener(save);
        houseRulesTitle.setOnClickListener(save);
    }

    /**
     * "N words" for the trimmed text, "0 word" when empty.
     */
    public void showWordCount(String text) {
        // Trims the ends before splitting, so leading or trailing spaces add no empty word. For "
        // no pets\nno smoking ", the trimmed text splits on runs of white space into 4 words and
        // shows "4 words".
        String trimmed = text.trim().replaceAll("\n", " ");
        // Empty text is checked first because splitting an empty string gives one element, which
        // would count as 1 word.
        int words = trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
        // The plural string is used only above one, so 0 and 1 both use the singular "word".
        additionalRulesCountTxt.setText(words + " " + getResources().getString(words > 1 ? R.string.words : R.string.word));
    }

    public void saveRules() {
        // A regex strips white space at both ends; the inner text, line breaks included, is sent
        // unchanged.
        rulesText = additionalRulesEdittext.getText().toString().replaceAll("^\\s+|\\s+$", "");
        // Nothing is left to save, so the activity closes without a request and the stored rules
        // stay as they were.
        if (rulesText.isEmpty()) {
            requireActivity().finish();
            return;
        }
        // Hides the house-rules title and shows the dot loader while the request runs; both
        // callbacks undo this.
        houseRulesTitle.setVisibility(View.GONE);
        houseRulesDotLoader.setVisibility(View.VISIBLE);
        // The access token is read from preferences at send time. RequestCallback reports back to
        // this fragment.
        apiService.updateHouseRules(preferences.getPreferences().getString("access_token", null), roomId, rulesText)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        // The title row is restored before the result is checked, so it also comes back when the
        // server reports a failure.
        houseRulesTitle.setVisibility(View.VISIBLE);
        houseRulesDotLoader.setVisibility(View.GONE);
        if (jsonResponse.isSuccess()) {
            // Stores the text that was sent, so the next opening prefills it.
            preferences.getPreferences().edit().putString("listroomhouserules", rulesText).apply();
            // Checked because the reply can arrive after the fragment has left its activity.
            if (getActivity() != null) getActivity().finish();
        } else if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            // The server rejected the change. Its message, if there is one, shows in a snackbar on
            // the counter view, and the screen stays open for another try.
            StepActivity.Companion.snackBar(jsonResponse.getStatusMsg(), requireContext(), additionalRulesCountTxt);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        houseRulesTitle.setVisibility(View.VISIBLE);
        houseRulesDotLoader.setVisibility(View.GONE);
        // The reply may be null here, so it is checked before its message is read.
        if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            StepActivity.Companion.snackBar(jsonResponse.getStatusMsg(), requireContext(), additionalRulesCountTxt);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears down the view; the null check covers a view that was
        // never bound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
