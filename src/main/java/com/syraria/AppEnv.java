package com.syraria;

import android.content.Context;

import sdk.util.DeviceInfo;

/**
 * The application context that NetChangeTask remembers, and the device details it reports.
 */
public final class AppEnv {

    /**
     * Static and never set in this class; getDeviceInfo passes whatever it holds at call time.
     */
    public static Context appContext;

    public static final class Holder {
        /**
         * One shared instance, which keeps no state of its own.
         */
        public static final Holder INSTANCE = new Holder();

        public DeviceInfo getDeviceInfo() {
            return DeviceInfo.getInstance(appContext);
        }
    }
}
