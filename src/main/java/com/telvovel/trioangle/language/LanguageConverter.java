/*
 * Builds and shows a language-picker dialog: a vertical RecyclerView backed by LanguageAdapter
 * sits under a custom header, and the row named by the saved languageName preference starts
 * checked. All of this happens in the constructor. Taps are then handled by a
 * LanguageConverterClickListener, which reads this object's public fields and closes the picker
 * through the static dialog field.
 */
package com.telvovel.trioangle.language;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

import javax.inject.Inject;

public class LanguageConverter {
    public Context context;
    public String[] languageCodes;
    public String[] languageNames;
    public LocalSharedPreferences preferences;
    public onSuccessLanguageChangelistner listener;
    public LanguageAdapter adapter;
    /**
     * Because the field is static, it holds only the most recently constructed picker, and that is
     * the dialog the click listener dismisses.
     */
    public static AlertDialog dialog;
    public RecyclerView recyclerView;
    public boolean cancelable;
    @Inject
    public CommonMethods commonMethods;

    public LanguageConverter(Context context, boolean cancelable, String[] languageNames, String[] languageCodes, onSuccessLanguageChangelistner listener) {

        // This fills commonMethods, which the click listener needs for its network check.
        AppController.getAppComponent().inject(this);
        this.context = context;
        this.cancelable = cancelable;
        this.languageNames = languageNames;
        this.languageCodes = languageCodes;
        this.listener = listener;

        preferences = new LocalSharedPreferences(context);

        System.out.println("Language " + preferences.getPreferences().getString("languageName", null));
        recyclerView = new RecyclerView(this.context, null);
        // The saved display name, or null if none was saved, decides which row starts checked; the
        // adapter matches by name, not by code.
        adapter = new LanguageAdapter(this.context, this.languageNames, this.languageCodes, preferences.getPreferences().getString("languageName", null));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View titleView = li.inflate(R.layout.langugae_header, null);
       TextView headerTxt = (TextView) titleView.findViewById(R.id.header);
        headerTxt.setText(this.context.getResources().getString(R.string.select_language));

        // show() runs inside the constructor, so creating a LanguageConverter displays the dialog,
        // and cancelable decides whether the user may close it without choosing.
        dialog = new AlertDialog.Builder(this.context)
                .setCustomTitle(titleView)
                .setView(recyclerView)
                .setCancelable(cancelable)
                .show();

        // The listener is attached once the adapter exists, which meets LanguageAdapter's rule
        // that it be set before any row tap.
        adapter.clickListener = new LanguageConverterClickListener(this);

    }

    /**
     * This fires only when the network is available and the chosen code differs from the saved
     * one; the name comes first and the code second.
     */
    public interface onSuccessLanguageChangelistner {
        void onLanguageChanged(String selectedlanguagename, String selectedlanguagecode);
    }



}
