/*
 * Application subclass that, when the process starts, stores itself in a static field and builds
 * the dependency component from the network, application and container modules, so static getters
 * can hand out both app-wide.
 */
package com.telvovel.trioangle.controller;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.jatra.users.R;
import com.telvovel.trioangle.adapter.AvailabilityAdapter_MembersInjector;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.dependencies.module.AppContainerModule;
import com.telvovel.trioangle.dependencies.module.ApplicationModule;
import com.telvovel.trioangle.dependencies.module.NetworkModule;

import app.prefs.CommonUtils;

public class AppController extends Application {
    public static AppController instance;
    public static AppComponent appComponent;

    /**
     * Reads the static instance, so it throws NullPointerException if called before onCreate has
     * assigned it.
     */
    public static Context getAppContext() {
        synchronized (AppController.class) {
            return instance.getApplicationContext();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;

        ApplicationModule applicationModule = new ApplicationModule(this);
        // The network module's base URL comes from the baseurl string resource.
        NetworkModule networkModule = new NetworkModule(getResources().getString(R.string.baseurl));
        AvailabilityAdapter_MembersInjector.checkBuilderRequirement(networkModule, NetworkModule.class);
        AvailabilityAdapter_MembersInjector.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // The providers inside are created here but build their objects only on first get, so
        // nothing network-related is constructed yet.
        appComponent = new DaggerAppComponent.AppComponentImpl(networkModule, applicationModule, new AppContainerModule(), null);
        instance = this;
    }


    /**
     * Returns null until onCreate has run.
     */
    public static AppComponent getAppComponent() {
        Log.v("non", CommonUtils.newStringBuilder("null").append(appComponent).toString());
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
