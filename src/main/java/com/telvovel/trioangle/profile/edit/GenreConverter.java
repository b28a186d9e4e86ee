/*
 * Constructing this shows a list dialog of the given labels at once, under an inflated header that
 * shows the gender string. Tapping a label saves it under "GenreName" and passes it to the
 * listener, then dismisses the dialog. There is nothing to call after construction.
 */
package com.telvovel.trioangle.profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;

/**
 * Builds and shows the gender picker as soon as it is constructed (like LanguageConverter). The
 * picked label is stored under "GenreName" and handed to the listener.
 */
public class GenreConverter {
    public Activity activity;
    public boolean cancelable;
    public String[] genders;
    public onSuccessGenreChangelistner listener;
    public LocalSharedPreferences preferences;
    /**
     * Static, so it holds only the dialog from the most recent construction and is replaced each
     * time.
     */
    public static AlertDialog dialog;

    public GenreConverter(Activity activity, boolean cancelable, String[] genders, onSuccessGenreChangelistner listener) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.genders = genders;
        this.listener = listener;
        preferences = new LocalSharedPreferences(activity);

        // Inflated with no parent, because it is only used as the dialog's custom title.
        View titleView = LayoutInflater.from(activity).inflate(R.layout.langugae_header, null);
        TextView headerTxt = (TextView) titleView.findViewById(R.id.header);
        headerTxt.setText(activity.getResources().getString(R.string.gender));

        // The dialog is built and shown inside the constructor, so the passed activity must be
        // able to show a window at that moment.
        dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setItems(genders, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which is the tapped row's index, which matches the position in the
                        // genders array.
                        String genre = GenreConverter.this.genders[which];
                        // The label is saved before the listener runs, so the listener can already
                        // read it back from preferences.
                        preferences.getPreferences().edit().putString("GenreName", genre).apply();
                        GenreConverter.this.listener.onGenreChanged(genre);
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(cancelable)
                .show();
    }

    /** Receives the picked gender label. */
    public interface onSuccessGenreChangelistner {
        void onGenreChanged(String selectedGenre);
    }
}
