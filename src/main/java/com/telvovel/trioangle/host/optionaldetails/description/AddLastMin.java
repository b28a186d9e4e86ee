package com.telvovel.trioangle.host.optionaldetails.description;

import com.jatra.users.R;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;

/**
 * Adds a last-minute discount: a percent off for bookings made the given number of days (1 to 28)
 * or fewer before arrival; otherwise as AddEarlyBird.
 */
public class AddLastMin extends AddEarlyBird {

    /** Longest period, in days, a rule can have. */
    public static final int MAX_PERIOD = 28;

    {
        maxPeriod = MAX_PERIOD;
        titleId = R.string.last_minute_discounts;
        rulesKey = DiscountRules.LAST_MIN;
        ruleType = "last_min";
    }

    @Override
    public void inject(DaggerAppComponent$AppComponentImpl appComponent) {
        AddLastMin_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        AddLastMin_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        AddLastMin_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }
}
