/*
 * Reads newline-separated JSON records from a "net_change" file in the app cache directory and
 * collects them into a JSONArray. It then builds a payload from those records and the device info
 * and passes it to the reporter. All of this runs synchronously on whichever thread executes this
 * Runnable.
 */
package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.util.DeviceInfo;

public final class NetChangeTask implements Runnable {

    public final Context context;

    public NetChangeTask(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Stays null when the file text is empty, so the payload is built without records.
            JSONArray points = null;

            final String netChangeString = TextFiles.readText(new File(context.getCacheDir() + File.separator + "net_change"));
            if (!TextUtils.isEmpty(netChangeString)) {
                final String[] lines = netChangeString.split("\n");
                if (lines.length > 0) {
                    points = new JSONArray();

                    for (final String line : lines) {
                        // Each line must be a complete JSON object, and one malformed line
                        // abandons the whole run through the catch below.
                        final JSONObject jsonLine = new JSONObject(line);
                        points.put(jsonLine);
                    }
                }
            }

            // Remember the application context on first use
            if (AppEnv.appContext == null && context != null) {
                AppEnv.appContext = context.getApplicationContext();
            }
            final DeviceInfo deviceInfo = AppEnv.Holder.INSTANCE.getDeviceInfo();
            final JSONObject jsonObject = NetChangeReporter.buildPayload(context,
                    deviceInfo, points);

            // The flag tells the reporter whether any records were read, true only when points was
            // created.
            NetChangeReporter.report(context, jsonObject, points != null);
        } catch (final Throwable t) {
            // Any Throwable is printed and swallowed, so a failed read, parse or report ends the
            // task quietly instead of reaching the executing thread.
            t.printStackTrace();
        }

    }
}
