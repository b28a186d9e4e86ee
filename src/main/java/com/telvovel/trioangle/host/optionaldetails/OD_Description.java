/*
 * Lists the seven description sections of a listing and opens the editor for whichever one is
 * tapped. The static arrays are aligned by index, so index i describes step i+1 in every one of
 * them. onCreate wires each row to openStep. onResume rereads the stored texts, so text saved by
 * the editor shows up on return. openStep passes the editor either the stored text or the hint,
 * with a flag saying which one it is.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.optionaldetails.description.ODDSpace;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

/**
 * The seven description texts of a listing: the space, guest access, interaction with guests,
 * overview of the neighbourhood, getting around, other things to note and house rules. Each row
 * shows the stored text (or a hint) and opens ODDSpace with its step number 1 to 7, its title and
 * the text to edit.
 */
public class OD_Description extends BaseActivity {

    /** Preference key of each step's text, step 1 first. */
    public static final String[] KEYS = {"spacemsg", "guestmsg", "guestinteractionmsg", "overviewmsg",
            "gettingarroundmsg", "otherthings", "housemsg"};
    /**
     * Must keep the same length and order as KEYS, TEXT_IDS, TITLES and HINTS; adding a section
     * means adding an entry to all five arrays.
     */
    public static final int[] ROW_IDS = {R.id.od_space, R.id.od_guest_access, R.id.od_interaction,
            R.id.od_overview, R.id.od_getting_around, R.id.od_other_notes, R.id.od_house_rules};
    public static final int[] TEXT_IDS = {R.id.od_space_txt, R.id.od_guest_access_txt, R.id.od_interaction_txt,
            R.id.od_overview_txt, R.id.od_getting_around_txt, R.id.od_other_notes_txt, R.id.od_house_rules_txt};
    public static final int[] TITLES = {R.string.the_space, R.string.guest_access, R.string.interaction_with_guests,
            R.string.overview, R.string.getting_around, R.string.other_things_to_note, R.string.house_rules};
    public static final int[] HINTS = {R.string.the_space_hint, R.string.guest_access_hint, R.string.interaction_with_guests_hint,
            R.string.overview_hint, R.string.getting_around_hint, R.string.other_things_to_note_hint, R.string.house_rules_hint};

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public ImageView descriptionBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_description);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_Description_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        OD_Description_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        OD_Description_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        descriptionBack = (ImageView) findViewById(R.id.od_description_back);
        commonMethods.initBackButton(descriptionBack, this);
        // Tapping the title acts exactly like pressing back.
        findViewById(R.id.od_description_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        for (int i = 0; i < ROW_IDS.length; i++) {
            // A final copy is needed for the listener; adding 1 makes the steps run 1 to 7 instead
            // of 0 to 6.
            final int step = i + 1;
            findViewById(ROW_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStep(step);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ODDSpace may have changed a text.
        for (int i = 0; i < KEYS.length; i++) {
            String text = localSharedPreferences.getPreferences().getString(KEYS[i], null);
            TextView textView = (TextView) findViewById(TEXT_IDS[i]);
            // A missing or empty text shows the section's hint instead.
            if (text != null && !text.equals("")) {
                textView.setText(text);
            } else {
                textView.setText(getResources().getString(HINTS[i]));
            }
        }
    }

    /**
     * Opens ODDSpace for one step: stored text is passed to edit (isUpdated), else the hint.
     */
    public void openStep(int step) {
        // step must be 1 to 7, since it is turned back into an array index here.
        String text = localSharedPreferences.getPreferences().getString(KEYS[step - 1], null);
        boolean isUpdated = text != null && !text.equals("");
        Intent intent = new Intent(getApplicationContext(), ODDSpace.class);
        intent.putExtra("Step", step);
        intent.putExtra("Title", getResources().getString(TITLES[step - 1]));
        // isUpdated tells the editor whether Description holds real text or only the hint.
        intent.putExtra("Description", isUpdated ? text : getResources().getString(HINTS[step - 1]));
        intent.putExtra("isUpdated", isUpdated);
        // No result is awaited; onResume picks up any change.
        startActivity(intent);
    }
}
