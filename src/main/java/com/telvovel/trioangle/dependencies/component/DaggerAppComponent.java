package com.telvovel.trioangle.dependencies.component;

import com.telvovel.trioangle.dependencies.module.AppContainerModule;
import com.telvovel.trioangle.dependencies.module.ApplicationModule;
import com.telvovel.trioangle.dependencies.module.NetworkModule;

/**
 * Name under which screens reach the component: {@code DaggerAppComponent.AppComponentImpl}.
 * The component itself is the class DaggerAppComponent$AppComponentImpl; a member class declared here
 * would carry that same binary name, so AppComponentImpl is inherited from DaggerAppComponentTypes.
 * AppController builds the one instance, so casts to either name reach the same providers.
 */
public final class DaggerAppComponent extends DaggerAppComponentTypes {
    private DaggerAppComponent() {
    }
}

abstract class DaggerAppComponentTypes {
    public static final class AppComponentImpl extends DaggerAppComponent$AppComponentImpl {
        public AppComponentImpl(NetworkModule networkModule, ApplicationModule applicationModule,
                                AppContainerModule appContainerModule, DaggerAppComponent$1 unused) {
            super(networkModule, applicationModule, appContainerModule, unused);
        }
    }
}
