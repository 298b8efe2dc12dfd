/*
 * Receives JSON messages from page script through callAndroidFunction. It answers query actions
 * directly and turns most other actions into ValueHolder events on the default EventBus, each
 * tagged with a numeric code. Download actions go through DownloadManager to destinations built by
 * getDownloadUri, and each download id is stored in downloadInfo with its file name and path. The
 * constructor registers DownloadCompleteReceiver, which removes that entry when a download
 * completes and posts a JSON status object back to the page. Network, version and app-label
 * helpers back the query actions and the download folder name.
 */
package web.bridge;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import customservice.CustomServiceManager;

import sdk.util.ValueHolder;

import sdk.util.WebCallbackHelper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供 WebView 调用的 JavaScript 桥接类。
 * <p>
 * 网页端通过它调用各类原生能力，如下载文件、加入 QQ 群等。
 */
public class JsBridge {
    /** 上下文对象。 */
    public Context context;
    /** WebView 实例。 */
    public final WebView webView;
    /** 下载文件名。 */
    public String downloadFileName = "";
    /** 下载文件路径。 */
    public String downloadFilePath = "";
    /** 下载 ID 与文件名、路径的对应关系。 */
    private final Map<Long, String[]> downloadInfo = new ConcurrentHashMap<>();

    /**
     * 构造函数。
     *
     * @param context 上下文
     * @param webView WebView 实例
     */
    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // The receiver hears every completed download and then filters by the ids in downloadInfo,
        // so downloads not started by this bridge produce no callback.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(new DownloadCompleteReceiver(), intentFilter);
    }

    public static String getAppTag(Context context) {
        // Becomes quick_ plus the application label. Any failure restores the quick_service
        // default, so a non-null folder name is always returned.
        String appTag = "quick_service";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = "" + applicationInfo.loadLabel(packageManager);
            appTag = "quick_" + name;
        } catch (Exception e) {
            e.printStackTrace();
            appTag = "quick_service";
        }
        return appTag;
    }

    public boolean isPackageInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        // A lookup that succeeds counts as installed; NameNotFoundException is the only answer
        // that means not installed.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 网页端调用的统一入口。
     * <p>
     * 消息为 JSON，包含 action、params、data 字段。
     *
     * @param message 消息字符串
     * @return "1" 成功，"0" 失败，查询类动作返回查询结果
     */
    @JavascriptInterface
    public String callAndroidFunction(String message) {
        try {
            // Any exception, such as malformed JSON or a missing data object for an action that
            // reads it, is caught and the call returns 0. An unknown or absent action falls to
            // default and returns 1.
            JSONObject rootJson = new JSONObject(message);
            String action = rootJson.optString("action");
            Log.e("qk.cs", "action is: " + action);
            Log.e("qk.cs", "params is: " + message);
            JSONObject params = rootJson.optJSONObject("params");
            JSONObject data = rootJson.optJSONObject("data");
            String filename;
            // Query actions return their value as a string. Every other action returns 1 once its
            // event is posted or its download call returns; download failures are caught inside
            // startDownload and enqueueDownloadFile, so they still give 1.
            switch (action) {
                case "getNetType":
                    // 0 means no connection and 5 means Wi-Fi; mobile values come from
                    // getMobileNetworkType.
                    return Integer.toString(getNetworkType2(context));
                case "showFloatPoint":
                    boolean show = data.optBoolean("show");
                    EventBus.getDefault().post(new ValueHolder(show, 178));
                    break;
                case "callCamera":
                    EventBus.getDefault().post(new ValueHolder(params, 162));
                    break;

                case "pageLoaded":
                    EventBus.getDefault().post(new ValueHolder("", 161));
                    break;
                case "getVersion":
                    return getAppVersionCode(context);
                case "getWebViewCacheSize":
                    WebCallbackHelper.getInstance();
                    Log.e("gamebox", "cacheSize" + WebCallbackHelper.getCacheSize(context));
                    WebCallbackHelper.getInstance();
                    // getCacheSize is called statically, once for the log and again for the
                    // returned string.
                    return "" + WebCallbackHelper.getCacheSize(context);
                case "setActionBarColor":
                    EventBus.getDefault().post(new ValueHolder(params, 166));
                    break;
                case "setNavigationBarColor":
                    EventBus.getDefault().post(new ValueHolder("", 167));
                    break;
                case "copyText":
                    EventBus.getDefault().post(new ValueHolder(rootJson, 168));
                    break;
                case "hideSoftInput":
                    EventBus.getDefault().post(new ValueHolder("", 165));
                    break;
                case "showSoftInput":
                    EventBus.getDefault().post(new ValueHolder("", 164));
                    break;
                case "selectImage":
                    EventBus.getDefault().post(new ValueHolder(params, 175));
                    break;
                case "download":
                    // Unlike the other data-reading actions, download takes its name and url from
                    // params and overwrites data with it.
                    data = rootJson.optJSONObject("params");
                    filename = data.optString("name");
                    String url_download = data.optString("url");
                    startDownload(context, url_download, filename);
                    break;
                case "openUrl":
                    String url = data.optString("url");
                    EventBus.getDefault().post(new ValueHolder(url, 180));
                    break;
                case "playSound":
                    String sound_name = data.optString("data");
                    EventBus.getDefault().post(new ValueHolder(sound_name, 184));
                    break;
                case "closeService":
                    EventBus.getDefault().post(new ValueHolder("", 174));
                    break;
                case "clearCache":
                // Both cache actions post the same event, carrying params.
                case "clearWebViewCache":
                    EventBus.getDefault().post(new ValueHolder(params, 169));
                    break;
                case "showNotification":
                    EventBus.getDefault().post(new ValueHolder(params, 170));
                    break;
                case "downloadFile":
                    // The file name comes from the last path segment of the URL, not from the
                    // message; MimeType, Title and Description are passed through as given.
                    enqueueDownloadFile(context, data.optString("url"), data.optString("MimeType"),
                            data.optString("Title"), data.optString("Description"));
                    break;
                case "QQ_joinGroup":
                    String joinGroupCode = data.optString("key");
                    joinQQGroup(context, joinGroupCode);
                    break;
                case "pushMessage":
                    EventBus.getDefault().post(new ValueHolder(data, 171));
                    // pushMessage posts two events: the message data, then a true value under the
                    // same code that showFloatPoint uses.
                    EventBus.getDefault().post(new ValueHolder(Boolean.TRUE, 178));
                    break;
                case "showFloat":
                    EventBus.getDefault().post(new ValueHolder(data, 176));
                    break;
                case "hideFloat":
                    EventBus.getDefault().post(new ValueHolder("", 177));
                    break;
                case "qrcode":
                    EventBus.getDefault().post(new ValueHolder("", 181));
                    break;
                case "setBottomViewColor":
                    EventBus.getDefault().post(new ValueHolder(data.toString(), 183));
                    break;
                case "showWaitPage":
                    EventBus.getDefault().post(new ValueHolder("", 185));
                    break;
                case "setMedia":
                    EventBus.getDefault().post(new ValueHolder(data.toString(), 186));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

        return "1";
    }

    public final void enqueueDownloadFile(Context context, String url, String mime,
                                     String title, String desc) {
        try {
            // Everything after the last slash becomes the file name, so a URL ending in
            // /files/report.pdf gives report.pdf. A URL without a slash keeps the whole string.
            String filename = url.substring(url.lastIndexOf("/") + 1);

            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // getDownloadUri throws IllegalArgumentException for a name that leaves the folder;
            // the catch below swallows it, and nothing is enqueued.
            Uri path = getDownloadUri(context, filename);
            Log.e("path", path.toString());
            request.setDestinationUri(path);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setShowRunningNotification(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(title);
            request.setDescription(desc);
            request.setMimeType(mime);
            // The id from enqueue keys the name and path that the receiver later sends back to the
            // page.
            downloadInfo.put(dManager.enqueue(request), new String[]{filename, path.toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // A missing EXTRA_DOWNLOAD_ID gives -1, which has no downloadInfo entry, so
                // nothing is sent.
                long dId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.e("qk.cs", "download sucess： " + dId);
                // DownloadManager returns a null URI for a download that did not succeed, and such
                // downloads send nothing. remove runs before the check, so the entry is dropped in
                // either case.
                Uri path = dManager.getUriForDownloadedFile(dId);
                String[] info = downloadInfo.remove(dId);
                if (path != null && info != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("action", "download");
                        data.put("rate", "100");
                        data.put("filename", info[0]);
                        data.put("status", "1");
                        data.put("path", info[1]);
                        // The status object goes to the web view held by CustomServiceManager, not
                        // to this bridge's webView field.
                        WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(), (Activity) context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Unlike enqueueDownloadFile, the name comes from the message, the title is that name, and the
     * MIME type is derived from its extension. The name and path are also kept in downloadFileName
     * and downloadFilePath, which each later call overwrites.
     */
    public final void startDownload(Context context, String url, String filename) {
        try {
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUrl = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUrl);

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            Uri path = getDownloadUri(context, filename);
            Log.e("path", path.toString());
            request.setDestinationUri(path);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setShowRunningNotification(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(filename);
            request.setDescription("下载中");
            request.setMimeType(getMimeType(filename));
            downloadFilePath = path.toString();
            downloadFileName = filename;
            long id = dManager.enqueue(request);
            downloadInfo.put(id, new String[]{filename, path.toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When external storage is mounted, uses the app-specific external Downloads folder under a
     * subfolder named by getAppTag; otherwise uses the internal files directory. A missing folder
     * is created.
     */
    public final Uri getDownloadUri(Context context, String filename) {
        File directory = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), getAppTag(context));
        } else {
            directory = context.getApplicationContext().getFilesDir();
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = new File(directory, filename);
        try {
            // The canonical path must start with the folder path plus a separator. With folder /d,
            // the name ../x resolves to /x and is rejected, and an empty name resolves to /d
            // itself and is also rejected. An IOException while resolving is rejected the same
            // way.
            String basePath = directory.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid file name: " + filename);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + filename, e);
        }
        Uri uri = Uri.fromFile(file);

        return uri;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getAppVersionCode(Context context) {
        // Returns "0" when the package info cannot be read.
        int versionCode = 0;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        //获取包信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.toString(versionCode);
    }

    /**
     * 获取文件mime type
     *
     * @param param 文件名
     * @return 对应的 MIME 类型
     */
    public String getMimeType(String param) {
        // The text after the last dot is lowercased, so Report.PDF gives pdf; with no dot, the
        // whole name is used as the extension. The lookup result can be null for extensions
        // MimeTypeMap does not know.
        String suffix = param.substring(param.lastIndexOf(".") + 1, param.length()).toLowerCase();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(suffix);
    }

    public boolean joinQQGroup(Context context, String key) {
        // Returns false without launching when the named package is not installed or when starting
        // the activity throws. The key is appended as the final value of the encoded URI.
        if (isPackageInstalled(context, "com.tencent.mobileqq")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public int getNetworkType2(Context context) {
        // 0 means no active connected network and 5 means Wi-Fi. Any other connection type also
        // gives 0, and mobile defers to getMobileNetworkType.
        int netType = 0;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return netType;
        }

        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 5;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = getMobileNetworkType(context);
        }
        return netType;
    }

    public int getMobileNetworkType(Context context) {

        int type = 0;
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int subType = telManager.getNetworkType();

        // Three specific subtype codes map to 2, 3 and 4, and every other subtype gives 6, so 6 is
        // a catch-all rather than a distinct value.
        switch (subType) {
            case 0x000B:
                type = 2;
                break;
            case 0x000F:
                type = 3;
                break;
            case 0x000D://4g
                type = 4;
                break;
            default:
                type = 0x0006;
                break;
        }

        return type;
    }
}
