/*
 * Holds the Application given at startup for the application factory to return.
 */
package com.telvovel.trioangle.dependencies.module;

import android.app.Application;

public class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
