package com.telvovel.trioangle.host.optionaldetails.description;

import android.content.Context;

import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.model.list.optional.LengthOfStay;

import java.util.ArrayList;

/**
 * Rows of a last-minute or early-bird discount list ("period text: discount %"). Removing a row
 * sends the remaining list and stores it, as saved, under the list's preference key.
 */
public class LastminAdapter extends LengthOfStayAdapter {

    public LastminAdapter(Context context, ArrayList<LengthOfStay> rules, String preferenceKey) {
        super(context, rules, preferenceKey);
    }

    @Override
    public void inject(DaggerAppComponent$AppComponentImpl appComponent) {
        LastminAdapter_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        LastminAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        LastminAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    /** The row's period: its text, else the period as it comes. */
    @Override
    public String periodOf(LengthOfStay rule) {
        return rule.getPeriodText() != null && !rule.getPeriodText().equals("")
                ? rule.getPeriodText() : rule.getPeriod();
    }
}
