package com.syraria;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.config.ApiUrls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sdk.util.DeviceInfo;

/**
 * Sends the network-change records that NetChangeTask read from the cache, with the device's
 * details, to the server.
 */
public final class NetChangeReporter {

    public static JSONObject buildPayload(Context context, DeviceInfo deviceInfo, JSONArray points) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("device_id", deviceInfo.getDeviceId());
        payload.put("model", deviceInfo.model);
        payload.put("os", deviceInfo.osName);
        payload.put("sdk_version", deviceInfo.sdkVersion);
        payload.put("package", context.getPackageName());
        // A null array is sent as [], so "points" is always in the payload.
        payload.put("points", points == null ? new JSONArray() : points);
        return payload;
    }

    /**
     * Posts the payload. Once the server has taken it, records read from the cache are removed so
     * that they are not sent again.
     */
    public static void report(Context context, JSONObject payload, boolean hasPoints) throws IOException {
        Request request = new Request.Builder().url(ApiUrls.INSTANCE.netChangeUrl())
                .post(RequestBody.create(payload.toString(), MediaType.parse("application/json; charset=utf-8")))
                .build();
        // execute() blocks, so this must run off the main thread; try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The cache file is kept after a failed response, so its records stay for a later
            // send; with no points nothing was read, so nothing is deleted.
            if (response.isSuccessful() && hasPoints) {
                new File(context.getCacheDir() + File.separator + "net_change").delete();
            }
        }
    }
}
