/*
 * Shows a bottom-sheet list of languages built from two parallel string arrays and saves the
 * user's pick. onCreateView creates the preferences object, so it must run before any row click
 * reaches onLanguageClick. A click compares the picked code with the stored languageCode. A new
 * code is saved together with its name, then the sheet closes and the listener is told. Picking
 * the current language only closes the sheet.
 */
package com.telvovel.trioangle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.language.LanguageAdapter;
import com.telvovel.trioangle.language.LanguageConverter;

/**
 * Bottom-sheet language picker of the sign-in screen: the rows of R.array.languages /
 * R.array.languageCode; picking another language stores languageCode / languageName and tells the
 * listener, which restarts the app in that language.
 */
public class BottomSheet_language extends BottomSheetDialogFragment implements LanguageAdapter.OnLanguageClick {
    /**
     * May stay null; onLanguageClick checks it before calling, so the sheet still saves the pick
     * when no listener was set through setListnener.
     */
    public LanguageConverter.onSuccessLanguageChangelistner listener;
    public LocalSharedPreferences preferences;
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;

    public void setListnener(LanguageConverter.onSuccessLanguageChangelistner listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_language, container, false);
        preferences = new LocalSharedPreferences(getActivity());
        TextView header = view.findViewById(R.id.header);
        header.setText(getResources().getString(R.string.select_language));
        String[] names = getResources().getStringArray(R.array.languages);
        String[] codes = getResources().getStringArray(R.array.languageCode);
        // Names and codes are passed side by side as two arrays. The last argument is the stored
        // languageName, or null when no language has been picked yet.
        adapter = new LanguageAdapter(getActivity(), names, codes,
                preferences.getPreferences().getString("languageName", null));
        // Routes row clicks back to onLanguageClick on this sheet.
        adapter.clickListener = this;
        recyclerView = view.findViewById(R.id.language_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLanguageClick(String languageCode, String languageName) {
        String current = preferences.getPreferences().getString("languageCode", null);
        // A null stored code means nothing was picked before, so any pick counts as a change. The
        // comparison ignores case, so "EN" and "en" count as the same language.
        if (current == null || !current.equalsIgnoreCase(languageCode)) {
            // Both keys go into one edit so the code and name are saved as a pair. apply() writes
            // them asynchronously.
            preferences.getPreferences().edit().putString("languageCode", languageCode)
                    .putString("languageName", languageName).apply();
            // The sheet closes before the listener runs. MainFragment's listener launches a new
            // task and finishes its activity.
            dismiss();
            if (listener != null) {
                listener.onLanguageChanged(languageName, languageCode);
            }
            return;
        }
        // Same language as stored: nothing is written and the listener is not called.
        dismiss();
    }
}
