/*
 * Fills a RecyclerView with one row per language name and marks the row whose name matches
 * selectedLanguage with a tinted, checked radio button. A tap on a row passes the code and name at
 * that position to clickListener. languageNames and languageCodes are parallel arrays indexed by
 * adapter position.
 */
package com.telvovel.trioangle.language;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public Context context;
    public String[] languageCodes;
    public String[] languageNames;
    public String selectedLanguage;
    /**
     * The constructor leaves this null, so the owner must assign it before the first row tap.
     */
    public OnLanguageClick clickListener;

    public LanguageAdapter(Context mcurrentActivity, String[] languageNames, String[] languageCodes, String selectedLanguage) {
        this.context = mcurrentActivity;
        this.languageNames = languageNames;
        this.languageCodes = languageCodes;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.language_list, parent, false);
        return new ViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.languageNameText.setText(languageNames[position]);

        // Only the row whose name matches selectedLanguage gets the tint and the checked state. A
        // null selection leaves every row unchecked.
        if (selectedLanguage != null && selectedLanguage.equalsIgnoreCase(languageNames[position])) {

            // Unchecked buttons draw in light gray and checked ones in red, because the tint is
            // chosen by matching the button's current state against the two state sets.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_checked},
                            new int[]{android.R.attr.state_checked}
                    },
                    new int[]{

                            context.getResources().getColor(R.color.text_light_gray),
                            context.getResources().getColor(R.color.red_text)
                    }
            );

            holder.radioButton.setButtonTintList(colorStateList);
            holder.radioButton.setChecked(false);

            if (selectedLanguage != null && selectedLanguage.equalsIgnoreCase(languageNames[position]))
                holder.radioButton.setChecked(true);
        } else {
            // Recycled holders keep the check from their previous row, so every non-matching row
            // has to clear it explicitly or a stale selection would show.
            holder.radioButton.setChecked(false);
        }

        // The position is captured when the row is bound, and with fixed arrays that index keeps
        // pointing at the same language.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onLanguageClick(languageCodes[position], languageNames[position]);
            }
        });
    }


    @Override
    public int getItemCount() {

        // The row count comes from languageNames alone, so languageCodes must hold at least as
        // many entries or a tap on a later row fails.
        return languageNames.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView languageNameText;
        public RelativeLayout itemLayout;
        public RadioButton radioButton;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.selectlanguage);
            languageNameText = view.findViewById(R.id.languagename_txt);
            radioButton = view.findViewById(R.id.radioButton1);
        }
    }

    /**
     * The caller implements this to receive the code and display name taken from the parallel
     * arrays at the tapped index.
     */
    public interface OnLanguageClick{
        void onLanguageClick(String languageCode,String languageName);
    }



}
