/*
 * Installs a CrashHandler, built with this application, as the process-wide default handler for
 * uncaught exceptions at startup.
 */
package com.caldevik;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
