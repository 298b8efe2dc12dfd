/*
 * Delivers JSON results to a web page, and adds helpers for packages, assets and cache size.
 * postToWebView queues callJsFunc on the WebView's thread; callJsFunc Base64-encodes the JSON,
 * shows a loading dialog for large payloads and evaluates the page's onNativeCallback function,
 * whose completion callback dismisses the dialog through onReceiveValue. getCacheSize sums the
 * internal and, when mounted, external cache directories with getDirectorySize and formats the
 * total with formatSize.
 */
package sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Timer;

import org.json.JSONObject;

import app.gamebox.LoadingDialog;

/**
 * webview 方法回调
 */
public class WebCallbackHelper {

    public static Timer timer = new Timer();

    public static WebCallbackHelper instance;

    /**
     * 在 UI 线程中将 JSON 数据回调给网页的 JS 方法
     */
    public static void postToWebView(final JSONObject jsonObj, final WebView webView, final Activity activity) {
        try {
            // evaluateJavascript must run on the UI thread, so the call is queued with post; the
            // catch covers only the queuing, not failures inside callJsFunc, which runs later.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    callJsFunc(jsonObj, activity, webView);
                }
            });
        } catch (Exception e) {
            Log.e("QKCustomService", "Gamebox " + " 调用JS方法出现异常：" + e.toString());
        }
    }

    /**
     * 判断是否安装了某个应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without a query; an unknown package leaves info null,
        // so the result is false.
        if (packageName == null || "".equals(packageName))
            return false;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    public static String[] listAssets(Context context,String path){
        AssetManager assetManager = context.getResources().getAssets();
        String[] files = null;
        try {
            // Returns null if listing fails.
            files = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    public static long getDirectorySize(File path) {
        long size = 0;
        try {
            // listFiles returns null for an unreadable or non-directory path, which throws here
            // and is caught, so such a path counts as 0; a failure partway through keeps the sum
            // so far.
            File flist[] = path.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double size) {
        String bytes = "Byte";
        double kilobytes = size / 1024.00;
        // Below 1024 the raw value is returned with the suffix "Byte", e.g. 512 gives "512.0Byte";
        // otherwise the value in kilobytes is rounded half-up to two decimals with no unit, e.g.
        // 1536 gives "1.50".
        if (kilobytes < 1){
            return size+bytes;
        }else{
            double returnValue = kilobytes;
            return (new BigDecimal(Double.toString(returnValue)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }

    public static WebCallbackHelper getInstance() {
        if (instance == null) {
            instance = new WebCallbackHelper();
        }
        return instance;
    }

    /*
        获取缓存大小
    */
    public static String getCacheSize(Context context){
        long cache_cache = WebCallbackHelper.getDirectorySize(context.getCacheDir());
        long cache_total = cache_cache;
        // External cache is added only when external storage is mounted; a null external cache
        // directory contributes 0 through getDirectorySize's catch.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            long exCache = WebCallbackHelper.getDirectorySize(context.getExternalCacheDir());
            cache_total = cache_cache + exCache ;
        }
        return WebCallbackHelper.formatSize(cache_total) ;
    }

    public static void onReceiveValue(String value) {
        // Called after every evaluation, whether or not callJsFunc showed the dialog.
        LoadingDialog.dismissDialog();
        Log.e("onNativeCallback", "onReceiveValue" + value);
    }

    public static void callJsFunc(JSONObject jsonObj, Activity activity, WebView webView){
        // NO_WRAP keeps the payload free of newlines, and the Base64 alphabet has no quote
        // characters, so it fits inside the single-quoted JavaScript string.
        String base64 = Base64.encodeToString(jsonObj.toString().getBytes(), Base64.NO_WRAP);

        Log.e("callJsFunc", base64.toString());
        // The threshold counts Base64 characters: 512,000 characters correspond to 384,000 bytes
        // of JSON.
        if (base64.length() > 512000) {
            LoadingDialog.showLoading(activity);
        }
        webView.evaluateJavascript("javascript:onNativeCallback('" + base64 + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                WebCallbackHelper.onReceiveValue(value);
            }
        });
    }

}
