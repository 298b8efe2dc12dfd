/*
 * Drives the customer-service chat: it holds the user bean, builds a signed chat URL from it,
 * configures one shared WebView and opens the chat screen. openChat is the entry point and needs
 * setBean called first. It creates the WebView only on its first call, then rebuilds the URL and
 * saves the bean before starting the chat activity. The manager is a process-wide singleton that
 * registers itself with EventBus when constructed. onMessage reacts on the main thread to coded
 * ValueHolder events, using the activity stored by the last openChat.
 */
package customservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.qk.plugin.customservice.view.ChatActivity;

import customservice.CustomWebView;

import web.bridge.JsBridge;

import app.gamebox.GameBoxNotifier;

import sdk.util.ActivityUtils;
import sdk.util.DeviceInfo;
import sdk.util.SdkUtils;
import app.util.Md5Util;
import sdk.util.MediaUtils;
import sdk.util.NotificationUtils;
import sdk.util.ResourceUtil;
import sdk.util.ScreenUtils;
import sdk.util.SdkInfoReader;
import sdk.util.ValueHolder;
import sdk.util.WebCallbackHelper;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CustomServiceManager {
    public static String TAG = "QKCustomService";
    /**
     * When true, buildUrl adds connectDebug=1 to the query.
     */
    public boolean connectDebug = false;
    public String channelCode;
    public String deviceName;
    public String deviceOs;
    /**
     * Default base URL. buildUrl replaces it with the CS_URL manifest meta-data unless that value
     * is "0".
     */
    public String serverUrl = "http:////api.service.example";
    public String deviceId = "deviceId";
    public String platform = "android";
    /**
     * Guards initWebView so the WebView and its JavaScript bridge are created once per manager,
     * even across different activities.
     */
    public boolean webViewInited = false;
    public Activity activity;
    /**
     * True when the current URL counts as loaded. buildUrl sets it when the new URL equals
     * lastURL, and onPageFinished sets it after any page finishes.
     */
    public boolean frameLoaded = false;
    public StringBuilder stringBuilder;
    public CustomWebView webView;
    public CustomServiceBean bean;
    public String sessionId;
    /**
     * Static, so the comparison in buildUrl spans every instance and lasts for the life of the
     * process.
     */
    public static String lastURL = "";

    public CustomServiceManager() {
        Log.e("qk.cs", "register ");
        EventBus.getDefault().register(this);
    }

    /**
     * Holder-class idiom: INSTANCE, and with it the EventBus registration, is created only when
     * getInstance is first called. Class initialization runs once even if several threads call it.
     */
    public abstract static class SingletonHolder {
        public static final CustomServiceManager INSTANCE = new CustomServiceManager();

        public static CustomServiceManager getInstance() {
            return INSTANCE;
        }
    }

    public static final CustomServiceManager getInstance() {
        return CustomServiceManager.SingletonHolder.getInstance();
    }

    /**
     * Stores the activity for later use as context and lazily builds the WebView. It then
     * recomputes the URL into lastURL and frameLoaded and saves the bean so it can be reloaded
     * from preferences. It throws if setBean has not been called, because buildUrl reads bean
     * fields without a null check.
     */
    public void openChat(Activity mContext) {
        this.activity = mContext;
        if (!webViewInited) {
            initWebView(mContext);
            webViewInited = true;
        }
        buildUrl(mContext, getBean());
        CustomServiceBean.saveToPreferences(getContext(), getBean());
        Intent intent = new Intent(mContext, ChatActivity.class);
        mContext.startActivity(intent);
        // Slide animations are looked up by resource name at runtime.
        mContext.overridePendingTransition(ResourceUtil.getAnimId(mContext, "qk_cs_slide_in"),
                ResourceUtil.getAnimId(mContext, "qk_cs_slide_out"));
    }

    public Context getContext() {
        return activity;
    }

    public String encodedProductCode;

    /**
     * Builds the query in a fixed order: connection and device fields, role fields from the bean,
     * the resolved productCode, account ids and tokens, the resolved uid, and finally the sign.
     * Values go in as they are, without URL encoding, except iconUrl, which is Base64 encoded
     * first.
     */
    public void buildUrl(Activity mContext, CustomServiceBean customServiceBean) {
        this.stringBuilder = new StringBuilder();
        channelCode = customServiceBean.getChannelCode();
        this.encodedProductCode = SdkInfoReader.getProductCodeOrDefault(customServiceBean.getProductCode());
        // Device fields come from getBean(), not from the customServiceBean argument; openChat
        // passes getBean() so both are the same there.
        this.sessionId = getBean().getSessionId();
        this.deviceName = getBean().getDeviceName();
        this.deviceOs = MediaUtils.getSdkVersion();
        this.deviceId = DeviceInfo.getInstance(mContext).getDeviceId();
        this.platform = getBean().getPlatform();
        String encodedIconUrl = Base64Utils.encodeBase64(customServiceBean.getIconUrl());
        String metaDataValue = SdkUtils.getMetaData(mContext, "CS_URL");
        if (!metaDataValue.equals("0")) {
            serverUrl = SdkUtils.getMetaData(mContext, "CS_URL");
            Log.e("getMetaData3", this.serverUrl);
        }

        stringBuilder.append(serverUrl)
                .append("/service/im").append("?channelCode=").append(channelCode)
                .append(connectDebug ? "&connectDebug=1" : "").append("&deviceId=").append(this.deviceId).append("&deviceName=").append(this.deviceName).append("&deviceOs=").append(this.deviceOs)
                .append("&lang=").append(MediaUtils.getLocaleTag(mContext).toLowerCase()).append("&platform=").append(this.platform).append("&pushToken=").append("&pushType=").append(2)
                .append("&sessionId=").append(this.sessionId).append("&userRoleBalance=").append(customServiceBean.getRoleBalance()).append("&userRoleId=").append(customServiceBean.getRoleId())
                .append("&userRoleName=").append(customServiceBean.getRoleName()).append("&userRoleParty=").append(customServiceBean.getRolePartyName()).append("&extend=").append(customServiceBean.getExtend()).append("&userRoleServer=").append(customServiceBean.getRoleServerName())
                .append("&userVipLevel=").append(customServiceBean.getVipLevel()).append("&username=").append(customServiceBean.getUsername()).append("&statusBarHeight=").append(ScreenUtils.getStatusBarHeight(activity))
                .append("&iconUrl=").append(encodedIconUrl).append("&title=").append(getBean().getTitle()).append("&uid=").append(getBean().getUid());

        SdkInfoReader.getChannelType();
        String quickProductCode = SdkInfoReader.getQgProductCode();
        String quickGameUid = SdkInfoReader.getQgUserId();
        String token = SdkInfoReader.getQgAuthToken();

        String getJuHeUid = SdkInfoReader.getUserId();
        String getJuHeToken = SdkInfoReader.getUserToken();
        String quickSdkProductCode = SdkInfoReader.getProductCode();
        Log.e(TAG, "quickProductCode " + quickProductCode);
        Log.e(TAG, "quickGameUID " + quickGameUid);
        Log.e(TAG, "token " + token);
        Log.e(TAG, "getJuHeUid uid " + getJuHeUid);
        Log.e(TAG, "getJuHeToken token " + getJuHeToken);
        Log.e(TAG, "quickProductCode quickProductCode " + quickSdkProductCode);

        String productCode = getBean().getProductCode();
        String localLang = MediaUtils.getLocaleTag(getContext());
        Map extras = getBean().getExtras();
        Log.e(TAG, "localLang " + localLang);

        // Collapses regional variants so extras needs only one key per language. For example,
        // "en-GB" becomes "en-us" and "ja-JP" becomes "ja-jp", while "zh-CN" is only lowercased to
        // "zh-cn" for the lookup.
        if (localLang.startsWith("en-")) {
            localLang = "en-us";
        } else if (localLang.startsWith("ja-")) {
            localLang = "ja-jp";
        }

        String extraProductCode = (String) extras.get(localLang.toLowerCase());

        Log.e(TAG, "getCustomServiceBean().getProductCode() " + productCode + " localLang " + localLang + " langProductCode " + extraProductCode);
        // A non-empty per-language code from extras overrides the bean's productCode. For example,
        // extras {"en-us": "42"} with bean code "7" on an en-GB device sends productCode=42.
        if (!TextUtils.isEmpty(extraProductCode)) {
            productCode = extraProductCode;
        }
        stringBuilder.append("&productCode=").append(productCode).append("&quickgameProductCode=").append(quickProductCode)
                .append("&quickgameUid=").append(quickGameUid).append("&authToken=").append(token).append("&quicksdkProductCode=").append(quickSdkProductCode).append("&quicksdkUid=").append(getJuHeUid).append("&checkToken=").append(getJuHeToken);
        // The uid falls back in this order, each taken only if non-empty: getQgUserId, then
        // getUserId, then the bean uid, then deviceId. This appends a second uid parameter, and
        // the one added earlier from the bean stays in the query.
        if (TextUtils.isEmpty(quickGameUid)) {
            quickGameUid = !TextUtils.isEmpty(getJuHeUid) ? getJuHeUid : TextUtils.isEmpty(customServiceBean.getUid()) ? deviceId : customServiceBean.getUid();
        }
        stringBuilder.append("&uid=").append(quickGameUid);
        String url = stringBuilder.toString();

        // the query string plus the shared secret is signed with md5
        String query = url.substring(url.indexOf("?") + 1);
        // The signed text is everything after the first "?" as built so far, so a parameter must
        // be appended before this point to be covered; only the sign follows. For example,
        // "…/service/im?channelCode=a&…&uid=9" signs "channelCode=a&…&uid=9" plus the fixed
        // suffix.
        String md5String = query + "&YOUR_SIGN_SECRET";
        Log.e("qk.cs", "md5String===" + query);
        String md5 = Md5Util.INSTANCE.md5(md5String);
        stringBuilder.append("&sign=").append(md5);
        // Compares with the previous URL before replacing it. An identical URL sets frameLoaded to
        // true, and a changed one sets it to false until the next onPageFinished.
        frameLoaded = stringBuilder.toString().equals(lastURL);
        lastURL = stringBuilder.toString();
        Log.e("stringBuilderURL", lastURL);
    }

    /**
     * Enables JavaScript and DOM storage, sets up an app cache under the external cache directory,
     * and turns off zoom and scroll bars. It then installs clients that log console output, flag
     * page completion and serve matching bundled assets.
     */
    public final void initWebView(final Activity context) {
        webView = new CustomWebView(context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ",QuickBrowserAndroid");
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        String str = context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/webcache";
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.webView.getSettings().setAppCachePath(str);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT: cached resources are used while valid, otherwise the
        // network.
        this.webView.getSettings().setCacheMode(-1);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        // The WebView will not load HTTP subresources into an HTTPS page.
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        this.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e(CustomServiceManager.getTag(), "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.e(CustomServiceManager.getTag(), message + "(" + sourceID + ":" + lineNumber + ")");
                super.onConsoleMessage(message, lineNumber, sourceID);
            }
        });


        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(CustomServiceManager.getTag(), "onPageFinished");
                // Set for every finished page, including later navigations inside the same
                // WebView.
                frameLoaded = true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // serve bundled assets whose file name matches the requested one
                try {
                    String[] vcs = WebCallbackHelper.listAssets(context, "localwebsource");
                    String[] strings = url.split("/");
                    if (vcs.length != 0) {
                        for (int i = 0; i < vcs.length; ++i) {
                            if (strings[strings.length - 1].equalsIgnoreCase(vcs[i])) {
                                // The MIME type is picked by the first substring found, checked in
                                // the order png, jpg, css, js, gif. A matching asset with none of
                                // these goes on to the next asset and then to the network.
                                if (vcs[i].contains(".png")) {
                                    return new WebResourceResponse("image/png", "utf-8", context.getBaseContext().getAssets().open("localwebsource" + "/" + vcs[i]));
                                }
                                if (vcs[i].contains(".jpg")) {
                                    return new WebResourceResponse("image/jpg", "utf-8", context.getBaseContext().getAssets().open("localwebsource" + "/" + vcs[i]));
                                }
                                if (vcs[i].contains(".css")) {
                                    return new WebResourceResponse("text/css", "utf-8", context.getBaseContext().getAssets().open("localwebsource" + "/" + vcs[i]));
                                }
                                if (vcs[i].contains(".js")) {
                                    return new WebResourceResponse("application/x-javascript", "utf-8", context.getBaseContext().getAssets().open("localwebsource" + "/" + vcs[i]));
                                }
                                if (vcs[i].contains(".gif")) {
                                    return new WebResourceResponse("image/gif", "utf-8", context.getBaseContext().getAssets().open("localwebsource" + "/" + vcs[i]));
                                }
                            }
                        }
                    } else {
                        Log.e("gamebox", "未导入assets资源");
                    }
                } catch (Exception e) {
                    // Any failure, such as an asset that cannot be opened, is printed and the
                    // request falls through to the network.
                    e.printStackTrace();
                }
                return super.shouldInterceptRequest(view, url);
            }

        });
        // Exposes JsBridge to page scripts as the global object JObject.
        this.webView.addJavascriptInterface(new JsBridge(context, this.webView), "JObject");
    }

    /**
     * Dispatches by event code in separate if blocks. Each block casts getValue to the type its
     * code carries (JSONObject, Boolean or String), so a sender using another type for a code
     * causes a ClassCastException. Every block uses the activity from the last openChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ValueHolder watchEvent) {
        // new message: notify unless the chat screen is open
        if (171 == watchEvent.getCode()) {
            final JSONObject message = (JSONObject) watchEvent.getValue();

            // Each field is an empty string if absent. The notification uses the package name as
            // its channel id. When notifications are disabled, the message is only logged.
            final String title = message.optString("title");
            final String content = message.optString("msg");
            final String imgurl = message.optString("icon");
            final String title2 = message.optString("id");
            final Context ctx = activity;
            boolean isRunning = ActivityUtils.isActivityRunning(ctx, "com.qk.plugin.customservice.view.ChatActivity");
            if (!isRunning) {

                if (NotificationUtils.isNotificationEnabled(ctx)) {
                    Log.e("AABC ", "showNotify system ");
                    String channelId = ctx.getPackageName();
                    GameBoxNotifier.sendNotificationWithImage(ctx, channelId, title, content, imgurl, title2);
                } else {
                    Log.e("AABC ", "showNotify");
                }
            }
        }

        // open the chat screen
        if (172 == watchEvent.getCode()) {
            // Avoids starting a second chat screen when one is already running.
            boolean isRunning = ActivityUtils.isActivityRunning(activity, "com.qk.plugin.customservice.view.ChatActivity");
            if (!isRunning) {
                openChat(activity);
            }
        }

        // floating button dragged to x/y
        if (176 == watchEvent.getCode()) {
            JSONObject message = (JSONObject) watchEvent.getValue();
            int x = message.optInt("x");
            int y = message.optInt("y");
            // Clamps each coordinate to the range from 0 to the screen size. For example, x = -5
            // gives 0, and x = 2000 on a 1080-pixel-wide screen gives 1080.
            int startX = x < 0 ? 0 : x;
            if (startX > ScreenUtils.getScreenWidth(activity)) {
                startX = ScreenUtils.getScreenWidth(activity);
            }

            int startY = y < 0 ? 0 : y;
            if (startY > ScreenUtils.getScreenHeight(activity)) {
                startY = ScreenUtils.getScreenHeight(activity);
            }
        }

        if (178 == watchEvent.getCode()) {
            boolean drag = (boolean) watchEvent.getValue();
        }

        // open a link in the browser
        if (180 == watchEvent.getCode()) {
            // The value must be a URL string. startActivity throws ActivityNotFoundException if no
            // app handles the view intent.
            String url = (String) watchEvent.getValue();
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        }

        if (181 == watchEvent.getCode()) {
            Toast.makeText(getContext(), "插件内移除扫码功能", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns null until setBean is called.
     */
    public CustomServiceBean getBean() {
        return bean;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public void setBean(CustomServiceBean bean) {
        this.bean = bean;
    }
}
