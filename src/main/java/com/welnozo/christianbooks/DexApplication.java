/*
 * Application subclass that installs MultiDex as soon as the base context is attached, so classes
 * in secondary dex files can load.
 */
package com.welnozo.christianbooks;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class DexApplication extends Application {

    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        MultiDex.install(this);
    }
}
