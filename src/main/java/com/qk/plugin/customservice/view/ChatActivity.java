/*
 * Hosts a shared chat web view in a full-screen activity and serves as its native bridge. The
 * page's requests arrive as EventBus ValueHolder messages identified by integer codes, and replies
 * go back as JSON objects with an "action" field through WebCallbackHelper.postToWebView.
 * onMessage handles codes on the main thread, while onMsg is declared with ThreadMode.BACKGROUND
 * and does the blocking media work. Picking media is a round trip: openPicker stores the caller's
 * type in mediaType, onActivityResult reposts the selection with that tag as code 179, and onMsg
 * sends images as base64 and videos as a thumbnail plus an upload, compressing videos of 21 MB or
 * more first. Load state is kept in the static pageLoaded flag and checked by a 30-second
 * uiHandler timeout that can show the error page.
 */
package com.qk.plugin.customservice.view;

import sdk.util.VideoCompressor;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.gamebox.GameBoxNotifier;
import app.gamebox.LoadingDialog;

import com.bumptech.glide.Glide;

import customservice.CustomServiceManager;
import customservice.ImageCompressor;
import customservice.ImageLoader;
import customservice.TaggedList;

import customservice.CustomWebView;

import sdk.util.AppStateUtil;
import sdk.util.ScreenUtils;
import sdk.util.SdkUtils;
import sdk.util.KeyboardHelper;
import sdk.util.MediaUtils;
import sdk.util.NotificationUtils;
import sdk.util.ResourceUtil;
import sdk.util.ValueHolder;
import sdk.util.WebCallbackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements CustomWebView's scroll listener with empty bodies; onClick serves the reconnect text
 * and the close container, both wired up in bindViews.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener,CustomWebView.ScrollListener {
    /**
     * Tag for most log calls; getSimpleName gives "ChatActivity" here, or a subclass's own name.
     */
    public String logTag = getClass().getSimpleName();
    
    public boolean active = true;

    /**
     * Holds the type argument given to openPicker. It is kept because the picker result arrives
     * later in onActivityResult, which attaches it to the TaggedList so that onMsg can return it
     * as the "type" of the selectImage reply. A second picker call made before the first returns
     * overwrites it.
     */
    public String mediaType;

    /**
     * Static, so it outlives this instance. Code 161 sets it true, reload resets it to false, and
     * loadChatPage and uiHandler's timeout read it to decide whether the loading view or the error
     * view is shown.
     */
    public static boolean pageLoaded;
    public int pageState = 0;
    /**
     * Folder name passed to createExternalDir for downloads and to MediaUtils.saveBase64ToFile for
     * saved images.
     */
    public String sdkName = "customsdk";

    public LinearLayout webChatContainer;
    public RelativeLayout errorPage;
    public ImageView loadMoreImage, noSingleImage;
    public TextView reconnectText;
    public ImageView closeImage;
    public RelativeLayout closeContainer;
    public RelativeLayout loadPageView;
    
    /**
     * Upload endpoint used for videos by onMsg and compressVideo. It starts empty and is replaced
     * only when a code 175 message carries an "api" key, so a later request without that key
     * reuses the previous value.
     */
    public String apiUrl = "";
    public InputMethodManager inputMethodManager;
    public Timer reloadTimer; 

    
    /**
     * Clears FLAG_FULLSCREEN so the status bar appears, then lets the layout extend under it with
     * a transparent status bar and light-status-bar styling. onCreate pushes the close container
     * down by the status bar height for this reason. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
     * for the bar colors set here to take effect, and clearing FLAG_TRANSLUCENT_STATUS keeps the
     * system from drawing its own scrim over the transparent color.
     */
    public void configureWindow() {
        WindowManager.LayoutParams lp = getWindow()
            .getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);

        Window window = getWindow();
        View decorView = window.getDecorView();

        decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(Color.parseColor("#EFEFF4"));
        // 设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // On API 28 and above, lets the window draw into the display-cutout area along the short
        // edges, so the transparent status bar region can reach the cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(wlp);
        }

    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("ChatActivity", "onCreate");
        super.onCreate(savedInstanceState);
        
        // Registers before the layout is built, so both @Subscribe handlers receive page messages
        // from here until onDestroy. Every ValueHolder goes to both onMessage and onMsg, and each
        // one acts only on its own codes.
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The layout is looked up by name at runtime through ResourceUtil. bindViews has to follow
        // because it finds its views in this layout, and loadChatPage below relies on the views it
        // binds.
        setContentView(ResourceUtil.getLayout(this,"qk_cs_activity_chat"));
        bindViews();
        configureWindow();

        // Pixels per dp. The close area is sized 60×45 dp and its icon 18×18 dp by multiplying by
        // this value; at density 2.625, for example, 60 dp is 157.5 and the int cast truncates it
        // to 157 px.
        float dpi = getApplicationContext().getResources().getDisplayMetrics().density;//屏幕密度

        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams((int) (60 * dpi), (int) (45 * dpi));
        
        // Moves the close area below the status bar that the layout now extends under; the
        // helper's result is multiplied by density like the dp sizes above.
        layoutParams.topMargin = (int) (ScreenUtils.getStatusBarHeight(this) * dpi);
        closeContainer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 =
            new RelativeLayout.LayoutParams((int) (18 * dpi), (int) (18 * dpi));
        // Centers the icon vertically in its 45 dp container and insets it 16 dp from the left.
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams1.leftMargin = (int) (16 * dpi);
        closeImage.setLayoutParams(layoutParams1);
        closeImage.setImageResource(ResourceUtil.getDrawableId(this,"qk_image_close"));
        Glide.with(this).load(ResourceUtil.getDrawableId(this,"qk_load_more")).into(loadMoreImage);

        // Starts the page load, or reuses the shared web view if it is already loaded, and arms
        // the 30-second error timeout.
        loadChatPage();
        boolean isOpen = NotificationUtils.isNotificationEnabled(this);
        Log.e(logTag, "notificationEnabled " + isOpen);

        // Show and hide events from the soft keyboard are forwarded to the page by
        // keyboardListener, which is already set because field initializers run before onCreate.
        KeyboardHelper.register(this, keyboardListener);

        String localLang = MediaUtils.getLocaleTag(ChatActivity.this);
        Log.e(logTag, "localLang " + localLang);
        // Listens for connectivity changes while the activity lives; NetworkReceiver reports each
        // change to the page, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, filter);

    }

    /**
     * Keeps the page's input area above the soft keyboard by sending the keyboard height in dp
     * with action setInputArea, and sends keyboardHide when it closes.
     */
    public KeyboardHelper.Listener keyboardListener = new KeyboardHelper.Listener() {
        @Override
        public void onKeyboardShow(int height) {
            Log.e("keyBoardShow",height+"");
            JSONObject data = new JSONObject();
            JSONObject params = new JSONObject();
            try {
                DisplayMetrics dm = ScreenUtils.getDisplayMetrics(ChatActivity.this);
                data.put("action", "setInputArea");
                // Converts pixels to dp so the page receives density-independent units; an 840 px
                // keyboard at density 2.625 is sent as 320.
                params.put("height", (int) (height / dm.density));
                data.put("params", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(logTag, "keyBoardShow " + data.toString());
            WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
        }

        @Override
        public void onKeyboardHide(int height) {
            Log.e("keyBoardHide",height+"");
            JSONObject data = new JSONObject();

            try {
                data.put("action", "keyboardHide");
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
        }
    };

    /**
     * Triggered by the reconnect text. It hides the error page and clears pageLoaded before
     * calling loadChatPage, so the loading view appears again and the new 30-second timeout judges
     * this attempt rather than an earlier success.
     */
    public final void reload() {

        errorPage.setVisibility(View.GONE);
        pageLoaded = false;
        try {
            if(reloadTimer != null){
                reloadTimer.cancel();
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
        loadChatPage();
    
    }

    /**
     * Returns the absolute path of <external storage>/<dirName>, creating the directory when
     * needed.
     */
    public final String createExternalDir(String dirName) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
        // mkdirs returns false both on failure and when the directory already exists. In the
        // second case createNewFile finds the path taken and returns false without changing
        // anything, so the existing directory's path is returned.
        boolean success = folder.mkdirs();
        if (!success) {
            try {
                folder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return folder.getAbsolutePath();
    }


    /**
     * Downloads url into the sdkName folder under the name dest and reports progress, success and
     * failure to the page as setMediaRate, setMediaSuccess and setMediaFail; the callbacks run on
     * OkHttp's worker thread.
     */
    public final void downloadMedia(String url, String dest) {
        // The pattern "######0" prints whole numbers only; 37.6, for example, is printed as 38.
        DecimalFormat decimalFormat = new DecimalFormat("######0");
        downloadFile(url, sdkName, dest, new TransferCallback() {

            @Override
            public void onProgress(long total, long remaining, boolean completed) {
                JSONObject data = new JSONObject();
                try {

                    data.put("action", "setMediaRate");
                    JSONObject params = new JSONObject();
                    params.put("rate",
                            "下载" + decimalFormat.format(100.0 - (remaining * 100.0 / total)));
                    data.put("params", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
            }

            @Override
            public void onSuccess(String data2) {
                JSONObject data = new JSONObject();
                try {
                    data.put("action", "setMediaSuccess");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
            }

            @Override
            public void onError(Exception e) {
                JSONObject data = new JSONObject();
                try {
                    data.put("action", "setMediaFail");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
            }
        });
    }

    /**
     * Streams the response body to <external storage>/<dirName>/<fileName> in reads of 2048 bytes,
     * overwriting any file of that name. After each write it calls onProgress with the bytes still
     * to come, and reports completed when the running sum equals the content length.
     */
    public void downloadFile(String url, String dirName, String fileName, TransferCallback callback) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] buf = new byte[2048];
                // The folder is created only inside the response handler, so it is made only once
                // a response has arrived.
                String savePath = createExternalDir(dirName);
                Log.e(logTag, "savePath " + savePath);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(savePath, fileName);
                    fos = new FileOutputStream(file);
                    Log.e(logTag, "savePath " + savePath + "total" + total);
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        callback.onProgress(total, total - sum, sum == total);
                    }
                    // onSuccess follows the end of the stream; the finally block closes both
                    // streams whether the copy succeeded or failed.
                    fos.flush();
                    callback.onSuccess("");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Deletes a file, or a whole tree depth-first. Children are removed first because File.delete
     * cannot remove a directory that still has contents, and the directory itself is removed
     * afterwards. A path that does not exist is ignored.
     */
    public void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }


    /**
     * Bitrates indexed by compression level 0 to 8. compressVideo starts at level 5 (2000000) and
     * drops one level on each retry, down to 500000 at level 0.
     */
    public static final int[] bitrateTable =
        { 500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000 };


    /**
     * index must lie in 0..8; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static int getBitrate(int index) {
        return bitrateTable[index];
    }


    /**
     * Posts a reply to the page through the shared web view; onMsg calls it on the UI thread.
     */
    private void sendToWeb(JSONObject data) {
        WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(),this);
    }

    /**
     * Compresses src at the bitrate for level, then uploads the output under key. If the output is
     * still over 20 MB it compresses that output again at the next lower level, so calls chain
     * through levels 5, 4 and so on down to 0.
     */
    public void compressVideo(Context context, String src, int level, String key) {


        // Each pass writes a new sibling file. "a.mp4" becomes "a_quick_copy_1.mp4", and
        // "a_quick_copy_1.mp4" becomes "a_quick_copy_2.mp4": the 12 characters of "_quick_copy_"
        // are skipped and the last 4 (".mp4") are dropped, which leaves the counter "1".
        String dest = null;
        if (!src.contains("_quick_copy")) {
            dest = src.replace(".mp4", "_quick_copy_1.mp4");
        } else {
            int start = src.indexOf("_quick_copy_");
            String id = src.substring(start + 12, src.length() - 4);
            Integer r = Integer.valueOf(id);
            int j = r.intValue() + 1;
            dest = src.substring(0, start) + "_quick_copy_" + j + ".mp4";
            Log.e(logTag, "substring " + id);
            Log.e(logTag, "dest " + dest);
        }
        VideoCompressor ffmpegHelper =
            new VideoCompressor(context, src, dest);


        // Despite the names, time reads the height key and heights reads the width key; they are
        // parsed into height and width accordingly below.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(src);
        String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String heights = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        Log.e(logTag, "destPath " + dest);


        // parseInt throws if the retriever returned null, for example for a file without a video
        // track.
        int width = Integer.parseInt(heights);
        int height = Integer.parseInt(time);
        int bitrate = getBitrate(level);

        VideoCompressor.Callback callback = new VideoCompressor.Callback() {

            // Time of the last progress update sent to the page, used to throttle those updates.
            public long lastUpdate = 0;

            @Override
            public void onSuccess(String destPath) {
                Log.e(logTag, "plandroid " + destPath);
                final File tempDest = new File(destPath);
                int newlevel = level;
                Log.e(logTag, "len " + (long) tempDest.length() / 1024 / 1024);
                // 仍大于20M时降低码率重新压缩
                if ((long) tempDest.length() / 1024 / 1024 > 20) {
                    // Sizes are compared in whole megabytes after integer division, so 20.9 MB
                    // counts as 20 and is not compressed again. At level 0 a toast is shown and
                    // control falls through, so the oversized file is still uploaded.
                    if (newlevel >= 1) {
                        // The retry compresses the previous output rather than the original, and
                        // returns so that only the final pass uploads.
                        compressVideo(context, destPath, newlevel - 1, key);
                        return;
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(context, "无法压缩到小于20M", Toast.LENGTH_SHORT).show();
                            }

                        });
                    }
                }

                // shouldDelete is true here, so the compressed copy is deleted once its upload
                // body has been fully written.
                uploadWithProgress(apiUrl, destPath, tempDest, key, true);
            }

            @Override
            public void onProgress(float progress) {

                //Ignore unnecessary/unwanted intermittent calls
                if (progress < 100 && (System.currentTimeMillis() - lastUpdate < 500)) {
                    // Drops updates that arrive within 500 ms of the previous one unless progress
                    // has reached 100, so the final update always goes through.
                    return;
                }
                lastUpdate = System.currentTimeMillis();
                DecimalFormat decimalFormat = new DecimalFormat("######0");
                JSONObject data = new JSONObject();
                try {
                    data.put("action", "uploadVideoRate");

                    JSONObject params = new JSONObject();

                    params.put("messageKey", key);

                    // The rate is 100 × progress with no decimals, sent as 压缩中<n>% under the same
                    // messageKey as the thumbnail and upload messages.
                    params.put("rate", "压缩中" + decimalFormat.format(100 * progress) + "%");
                    data.put("params", params);
                    Log.d("QKCustomService",
                        "onProgressUpdate:压缩中" + decimalFormat.format(100 * progress) + "%");
                } catch (Exception e) {
                    Log.e("QKCustomService", "onProgressUpdate err");
                    e.printStackTrace();
                }

                WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(int errorCode) {

                Log.e(logTag, "save failed: " + errorCode);
            }
        };

        // Passes width, height and the bitrate from the table; the compressor reports back through
        // callback.
        ffmpegHelper.compress(width, height, bitrate, false, callback);
    }

    /**
     * Sends a representative frame of the video as a base64 image with action sendVideo. The later
     * uploadVideoRate, uploadVideoSuccess and uploadVideoFail messages carry the same messageKey.
     */
    public final void sendVideoThumbnail(String src, String key) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(src);
        Bitmap b = retr.getFrameAtTime();
        JSONObject object = new JSONObject();
        try {
            object.put("action", "sendVideo");
            JSONObject params = new JSONObject();
            params.put("messageKey", key);
            params.put("type", "sendImage");
            params.put("fileType", "video");
            params.put("data", MediaUtils.bitmapToBase64(b, 1));
            object.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebCallbackHelper.postToWebView(object, CustomServiceManager.getInstance().getWebView(),this);
    }

    /**
     * Posts the file as a single-chunk multipart form (fileType video, chunk 0 of 1) and reports
     * progress while the body is written. The raw response text is returned through callback.
     */
    public final void uploadFile(String uploadUrl, String file1, TransferCallback callback) {
        OkHttpClient mHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("fileType", "video")
            .addFormDataPart("chunk", "0")
            .addFormDataPart("chunks", "1");
        File file = new File(file1);
        // Strips the compression suffix from the uploaded name, so "a_quick_copy_2.mp4" is sent as
        // "a2.mp4"; the fileName field adds an underscore and the current milliseconds to that
        // name.
        String name = file.getName().replace("_quick_copy_", "");
        builder.addFormDataPart("fileName", name + "_" + System.currentTimeMillis());
        builder.addFormDataPart("selectImage", name,
            new RequestBody() {

                        // 创建RequestBody

                        @Override
                        public MediaType contentType() {
                            return MultipartBody.FORM;
                        }

                        @Override
                        public long contentLength() {
                            return file.length();
                        }

                        @Override
                        public void writeTo(BufferedSink sink) {
                            try {
                                Source source;
                                source = Okio.source(file);
                                Buffer buf = new Buffer();
                                long remaining = contentLength();
                                // Copies the file 4096 bytes at a time. Java evaluates arguments
                                // left to right, so remaining is decremented before the completed
                                // test: a 10000-byte file reports 5904, 1808 and 0 remaining, and
                                // completed is true only on the last read.
                                for (long readCount; (readCount = source.read(buf, 4096)) != -1;) {
                                    sink.write(buf, readCount);
                                    callback.onProgress(
                                        contentLength(), remaining -= readCount, remaining == 0
                                    );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        //构造Request->Call->发起请求
        Request request = new Request.Builder().url(uploadUrl).post(builder.build()).build();
        Call call = mHttpClient.newCall(request);
        // Both callbacks run on OkHttp's dispatcher thread, not the UI thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(logTag, "onFailure " + e.getMessage());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response)
                throws
                IOException {

                // The body is read once as bytes and decoded as UTF-8 for both the log and
                // onSuccess; a response with any HTTP status reaches onSuccess.
                byte[] buf = response.body().bytes();
                Log.e(logTag, new String(buf, "UTF-8"));
                if (callback != null) {
                    callback.onSuccess(new String(buf, "UTF-8"));
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(logTag, "result size " + resultCode);
        // Only RESULT_OK is handled. Request 188 is the picker started by openPicker, from the
        // camera or the gallery; its selection is reposted with the mediaType tag as code 179, so
        // the conversion in onMsg runs off the main thread. Request 181 only shows a toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 181) {
                Toast.makeText(this, "插件内移除扫码功能", Toast.LENGTH_SHORT).show();
            } else if (requestCode == 188) {
                List list = PictureSelector.obtainSelectorList(data);
                Log.e(logTag, "result size " + list.size());
                EventBus.getDefault().post(new ValueHolder(new TaggedList(list, mediaType), 179));
            }
        }
    }

    /**
     * fileType is the string form of the page's fileType JSON array and is checked by substring.
     * ["image","video"] opens all media and ["video"] opens videos only. Every other mix,
     * including gif alone or an empty array, keeps the image picker, and GIFs are allowed whenever
     * "gif" appears. rate is only logged.
     */
    public final void openPicker(boolean showCamera, String maxNum, String type, String rate,
                            String fileType) {

        Log.e(logTag, "camera " + showCamera + "maxNum" + maxNum + "type = " + type + " rate " +
            rate);
        // Saved for onActivityResult, which runs after the picker returns.
        mediaType = type;

        int pickerType = SelectMimeType.ofImage();
        boolean gif = fileType.contains("gif");
        boolean jpeg = fileType.contains("image");
        boolean video = fileType.contains("video");
        if (jpeg && video) {
            pickerType = SelectMimeType.ofAll();
        }
        if (video && !gif && !jpeg) {
            pickerType = SelectMimeType.ofVideo();
        }
        if (jpeg && !gif && !video) {
            pickerType = SelectMimeType.ofImage();
        }
        
        // The camera path ignores maxNum and the type filter and always offers all media; code 162
        // passes an empty fileType for it.
        if (showCamera) {
            List<LocalMedia> selectList = new ArrayList<>();
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofAll())
                .forResultActivity(188);
        } else {

            // maxNum must be a decimal integer string; an empty or missing maxSelectNum makes
            // parseInt throw before the gallery opens. Picked images go through ImageCompressor,
            // so onMsg may find a compressed path on a LocalMedia.
            PictureSelector
                .create(this)
                .openGallery(pickerType)
                .setImageEngine(ImageLoader.getInstance())
                .setMaxSelectNum(Integer.parseInt(maxNum))//最大选择张数
                .isGif(gif)
                .setCompressEngine(new ImageCompressor())
                .forResult(188);

        }
        // Custom enter and exit animations for the move to the picker, resolved by name.
        overridePendingTransition(
            ResourceUtil.getAnimId(this, "qk_cs_in_from_bottom"), ResourceUtil.getAnimId(this, "qk_cs_out_from_right")
        );

    }

    /**
     * Uploads src to url and turns TransferCallback events into uploadVideoRate,
     * uploadVideoSuccess and uploadVideoFail messages tagged with key. When shouldDelete is true,
     * tempDest is removed at the completed progress report. onMsg passes false for an original
     * gallery file, and compressVideo passes true for its compressed copy.
     */
    public final void uploadWithProgress(String url, String src, File tempDest, String key,
                                    boolean shouldDelete) {
        uploadFile(url, src,
            new TransferCallback() {

                public long lastUpdate = 0;

                @Override
                public void onProgress(long total, long remaining, boolean completed) {
                    Log.d("QKCustomService", "upLoadFile onProgress total： " + total);
                    //Ignore unnecessary/unwanted intermittent calls
                    if (!completed && (System.currentTimeMillis() - lastUpdate < 500)) {
                        // Allows one update every 500 ms but always lets the completed report
                        // through, and that report also triggers the deletion below.
                        return;
                    }
                    lastUpdate = System.currentTimeMillis();
                    DecimalFormat decimalFormat = new DecimalFormat("######0");
                    JSONObject data = new JSONObject();
                    try {
                        // Percent is 100 minus the remaining share: with total 8000 and remaining
                        // 2000 this gives 75, sent as 上传中75%.
                        data.put("action", "uploadVideoRate");
                        JSONObject params = new JSONObject();
                        params.put("messageKey", key);
                        params.put("type", "sendImage");
                        params.put(
                            "rate", "上传中" + decimalFormat.format(
                                100.0 - ((double) remaining * 100.0 / (double) total)
                            ) + "%"
                        );
                        data.put("params", params);
                        Log.d(
                            "QKCustomService", "upLoadFile onProgress 上传中" + decimalFormat.format(
                                100.0 - ((double) remaining * 100.0 / (double) total)
                            ) + "%"
                        );
                    } catch (Exception e) {
                        Log.e("QKCustomService", "upLoadFile onProgress err");
                        e.printStackTrace();
                    }
                    WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                    // Deletion happens as soon as the body is fully written, before the server has
                    // replied.
                    if (completed && shouldDelete) {
                        if (tempDest.exists()) {
                            tempDest.delete();
                        }
                    }
                }

                @Override
                public void onSuccess(String result) {

                    Log.e(logTag, "sss" + result);
                    JSONObject resultJson = null;
                    JSONObject object = new JSONObject();

                    try {
                        resultJson = new JSONObject(result);
                        // Reads data.url from the server's reply. If data is missing,
                        // optJSONObject returns null and the call throws; the exception is caught,
                        // and the object posted below then has neither action nor params.
                        String finalUrl = resultJson.optJSONObject("data").optString("url");
                        object.put("action", "uploadVideoSuccess");
                        JSONObject params = new JSONObject();
                        params.put("messageKey", key);
                        params.put("type", "sendImage");
                        params.put("url", finalUrl);
                        Log.e("QKCustomService", "onProgress onSuccess" + finalUrl);
                        object.put("params", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WebCallbackHelper.postToWebView(object,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                }

                @Override
                public void onError(Exception e) {
                    // Reached only on network failure; a server reply of any kind goes through
                    // onSuccess.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", "uploadVideoFail");
                        JSONObject params = new JSONObject();
                        params.put("messageKey", key);
                        params.put("type", "sendImage");
                        object.put("params", params);
                    } catch (Exception e2) {
                        Log.e("QKCustomService", "onProgress onFailure");
                        e2.printStackTrace();
                    }
                    WebCallbackHelper.postToWebView(object,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                }
    
            });
    }

    /**
     * Runs on the main thread, so it may change views and the web view directly. Each if block
     * handles one code, and the value's type depends on the code: a JSONObject for 175, 162, 168,
     * 170 and 171, and a JSON string for 186.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ValueHolder msg) {
        int code = msg.getCode();
        // 关闭页面
        if (code == 174) {
            // Codes 174 and 163 both finish the activity; isTaskRoot is only logged.
            Log.e("root", "" + isTaskRoot());
            finish();
        }
        // 选择图片
        if (code == 175) {
            Log.e("MSG_SELECT_IMAGE1", msg.toString());
            // The value must be a JSONObject. fileType is optional; a missing one becomes an empty
            // array, which openPicker treats as images only.
            JSONObject jsonParamArray = (JSONObject) msg.getValue();
            String type = jsonParamArray.optString("type");
            String max = jsonParamArray.optString("maxSelectNum");
            String rate = jsonParamArray.optString("rate");
            // api replaces apiUrl only when the key is present.
            if (jsonParamArray.has("api")) {
                apiUrl = jsonParamArray.optString("api");
            }
            JSONArray fileTypeArray = jsonParamArray.optJSONArray("fileType");
            if (fileTypeArray == null) {
                fileTypeArray = new JSONArray();
            }

            openPicker(false, max, type, rate, fileTypeArray.toString());
        }

        // 调用相机
        if (code == 162) {
            Log.e("MSG_CALL_CAMERA", msg.toString());
            JSONObject jsonParams = (JSONObject) msg.getValue();
            String type = jsonParams.optString("type");
            String max = jsonParams.optString("maxSelectNum");
            String rate = jsonParams.optString("rate");
            openPicker(true, max, type, rate, "");
        }
        // 页面加载完成
        if (code == 161) {
            Log.e(logTag, "qkLoadMore MSG_PAGE_LOADED");
            // Code 161 hides every loading view and marks the page loaded, so a pending uiHandler
            // timeout will hide the error page instead of showing it.
            loadMoreImage.setVisibility(View.GONE);
            loadPageView.setVisibility(View.GONE);
            closeContainer.setVisibility(View.GONE);
            pageLoaded = true;

        }


        // 会话结束
        if (code == 163) {

            Log.e(logTag, "chat end ");
            finish();

        }

        if (code == 164) {
            // Codes 164 and 165 show or hide the soft keyboard for the shared web view.
            inputMethodManager.showSoftInput(CustomServiceManager.getInstance().getWebView(), 0);
        }
        if (code == 165) {
            inputMethodManager.hideSoftInputFromWindow(CustomServiceManager.getInstance().getWebView().getWindowToken(), 0);
        }

        // 复制文本
        if (code == 168) {
            // The text is read from the value's nested data object; if data is missing, params is
            // null and the optString call throws.
            JSONObject data = (JSONObject) msg.getValue();
            JSONObject params = data.optJSONObject("data");
            String text = params.optString("text");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
        }

        // 清除 WebView 缓存
        if (code == 169) {
            // Deletes the WebView database files and the two cache folders under the external and
            // internal cache directories; folders that do not exist are skipped.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
            File file = new File(getExternalCacheDir().getAbsolutePath() + "/webcache");
            File fileCusKey = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
            if (fileCusKey.exists()) {
                deleteRecursively(fileCusKey);
            }
            if (file.exists()) {
                deleteRecursively(file);
            }
        }




        if (code == 170) {
            JSONObject param = (JSONObject) msg.getValue();
            String type = param.optString("title");
            String json = param.optString("content");
            String appName = param.optString("package");

        }


        //发送通知进行弹框
        if (code == 171) {

            JSONObject param = (JSONObject) msg.getValue();
            String title = param.optString("title");
            String msgs  = param.optString("msg");
            String icon  = param.optString("icon");
            String id   = param.optString("id");
            Log.e("AABC", "再来大哥1" + AppStateUtil.isForeground(this));
            // A notification is posted only while the app is not in the foreground.
            if (!AppStateUtil.isForeground(this)) {

                GameBoxNotifier.sendNotificationWithImage(this,getPackageName(),title,msgs,icon,id);
            }

        }



        // 保存媒体文件
        if(code == 186) {
            // Saving requires WRITE_EXTERNAL_STORAGE to be granted already; without it the request
            // is dropped and no reply is sent.
            if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String paramString = (String) msg.getValue();
                JSONObject param = null;
                try {
                    param = new JSONObject(paramString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String type = param.optString("type");
                String src = param.optString("src");

                // Type "2" saves a video as <built name>.mp4. Type "1" saves an image, either
                // decoded from a data:image/png;base64 URL or downloaded from src. An empty src
                // replies setMediaFail, and other types are ignored.
                if ("2".equals(type)) {
                    
                    String dest = SdkUtils.buildName(src, "key") + ".mp4";
                    if (TextUtils.isEmpty(src)) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("action", "setMediaFail");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                    } else {
                        downloadMedia(src, dest);
                    }
                   
                }  else if ("1".equals(type)) {
                    if (TextUtils.isEmpty(src)) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("action", "setMediaFail");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                    } else if (src.startsWith("data:image/png;base64")) {
                        
                        try {
                            // The base64 payload is whatever follows the first comma of the data
                            // URL.
                            String base64 = src.split(",")[1];
                            MediaUtils.saveBase64ToFile(base64, sdkName, "qk_" + System.currentTimeMillis()+".jpg");
                            JSONObject data = new JSONObject();
                            try {
                                data.put("action", "setMediaSuccess");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(),ChatActivity.this);

                        } catch (IOException e) {

                            JSONObject data = new JSONObject();
                            try {
                                data.put("action", "setMediaFail");
                            } catch (Exception e2) {
                                e.printStackTrace();
                            }

                            WebCallbackHelper.postToWebView(data,CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                           
                        }

                    } else {

                        String dest = SdkUtils.buildName(src);
                        if (TextUtils.isEmpty(src)) {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("action", "setMediaFail");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            WebCallbackHelper.postToWebView(data, CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
                        } else {
                            downloadMedia(src, dest);
                        }
                        
                    } 
                }

            }
        }
    }

    /**
     * EventBus BACKGROUND mode delivers on a background thread when the event is posted from the
     * main thread, and on the posting thread otherwise. View changes here are therefore wrapped in
     * runOnUiThread, and code 179 may block on Glide's submit().get().
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMsg(ValueHolder msg) {
        int code = msg.getCode();
        // Code 185 shows the loading and close views again, the reverse of code 161.
        if (code == 185) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreImage != null) {
                        loadMoreImage.setVisibility(View.VISIBLE);
                        loadPageView.setVisibility(View.VISIBLE);
                        closeContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // 图片/视频选择完成
        if (code == 179) {
            // Posted by onActivityResult with the picker list and the mediaType tag.
            TaggedList result = (TaggedList) msg.getValue();
            if (result.items == null) {
                Log.e("aa =", "+result.size()");
                return;
            }
            // One slot per picked item, filled in order for images only. A video reaches continue
            // before i++, so it is sent through sendVideoThumbnail and an upload instead, and
            // unused trailing slots stay null to be filtered out below. For [image, video, image]
            // the slots end as [img1, img2, null].
            final String[] content = new String[result.items.size()];
            int i = 0;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The loading dialog covers the whole conversion and is dismissed after the
                    // loop, before the reply is built.
                    LoadingDialog.showLoading(ChatActivity.this);
                }
            });

            for (LocalMedia localMedia : (List<LocalMedia>) result.items) {
                Log.e("LocalMediatag", localMedia.getRealPath());
                String base64Data = "";
                String localurl = "";
                // Uses the compressed output from ImageCompressor when the picker produced one.
                if (localMedia.isCompressed()) {
                    localurl = localMedia.getCompressPath();
                } else {
                    localurl = localMedia.getRealPath();
                }

                Log.e("LocalMediatag1", localMedia.getMimeType());
                try {

                    if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                        // Glide's submit().get() blocks, which is why this runs off the main
                        // thread; for images, the bitmap encoding at the end of the try block
                        // later replaces this file-based string.
                        File file = Glide.with(this).asFile().load(localurl).submit().get();
                        base64Data = MediaUtils.fileToBase64(file);
                    }

                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        final String videoPath = localurl;

                        // 视频流程：先发送缩略图，再压缩（超过20M时）并上传
                        File videoFile = new File(videoPath);
                        // Size in whole megabytes after integer division: a 20.9 MB video counts
                        // as 20 and is uploaded without compression, while 21 MB or more starts
                        // compression at level 5.
                        long len = videoFile.length() / 1024 / 1024;
                        Log.e(logTag, "len is " + len);
                        String fileName = videoFile.getName();
                        // Drops the last four characters before building the message key, so
                        // "clip.mp4" gives "clip".
                        String fileK = fileName.substring(0, fileName.length() - 4);
                        final String key = SdkUtils.buildKey(fileK);
                        // The thumbnail message is sent before compression or upload begins, under
                        // the same key.
                        sendVideoThumbnail(videoPath, key);
                        if (len > 20) {
                            compressVideo(this, videoPath, 5, key);
                        } else {
                            uploadWithProgress(apiUrl, videoPath, videoFile, key, false);
                        }

                        Log.e("CHAT", "len s" + (long) videoFile.length() / 1024 / 1024);

                        continue;

                    }
                    // Any item that reaches here is decoded to a Bitmap and encoded to base64. If
                    // an exception is thrown, base64Data keeps whatever it already held, and empty
                    // strings are dropped below.
                    Bitmap bitmap = Glide.with(this).asBitmap().load(localurl).submit().get();
                    Log.e("LocalMediatag5", bitmap.toString());
                    base64Data = MediaUtils.bitmapToBase64(bitmap, result.items.size());
                    Log.e("LocalMediatag6", base64Data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.e("LocalMediatag2", base64Data.toString());

                content[i] = base64Data;

                i++;

            }

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    LoadingDialog.dismissDialog();
                }

            });

            try {
                JSONObject data = new JSONObject();
                JSONArray array = new JSONArray();
                for (int j = 0; j < content.length; j++) {
                    String str = content[j];
                    if (str != null && str.length() > 0) {
                        array.put(str);
                    }
                }
                Log.e("LocalMediatag3", array.toString());
                // No reply is sent when every item was a video or failed; by then the loading
                // dialog has already been dismissed.
                if (array.length() == 0) {
                    return;
                }
                Log.e("LocalMediatag4", array.toString());
                JSONObject object = new JSONObject();
                object.put("type", result.getTag());
                object.put("path", array);
                Log.e("gamebox params ", object.toString());
                data.put("action", "selectImage");
                data.put("params", object);
                // The reply carries the picker tag as type and the base64 strings as path, and is
                // posted on the UI thread.
                runOnUiThread(() -> sendToWeb(data));
            } catch (Exception e) {
                Log.e("gamebox params1 ", e.toString());
                e.printStackTrace();
            }

        }

        // 设置导航栏颜色
        if (code == 183) {
            // The value is a JSON string with integer components a, r, g and b. Missing ones read
            // as 0, and Color.argb expects each in 0..255.
            String param = (String) msg.getValue();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(param);
                int a = jsonObject.optInt("a");
                int r = jsonObject.optInt("r");
                int g = jsonObject.optInt("g");
                int b = jsonObject.optInt("b");
                int color = Color.argb(a, r, g, b);
                getWindow().setNavigationBarColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // 新消息提醒：振动和提示音
        if (code == 184) {
            String param = (String) msg.getValue();
            JSONObject jsonObject = null;
            try {
                // Alerts for a new message according to the ringer mode. Normal mode vibrates for
                // 500 ms and plays a sound, vibrate mode only vibrates, and silent mode does
                // nothing; stopVibration or stopVoice equal to "1" suppresses the matching part.
                jsonObject = new JSONObject(param);
                String voiceURl = jsonObject.optString("data");
                AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                int currentrMode = audioManager.getRingerMode();

                boolean closeVibrator = "1".equals(jsonObject.optString("stopVibration"));
                boolean closeVoice = "1".equals(jsonObject.optString("stopVoice"));

                if (currentrMode == AudioManager.RINGER_MODE_NORMAL) {
                    // 获取系统振动服务
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    //震动500 毫秒
                    if(!closeVibrator) {
                        vibrator.vibrate(500);
                    }

                    if(!closeVoice) {
                        // data names a raw resource, which is resolved to an id and played as a
                        // Ringtone through an android.resource URI.
                        int resId = ResourceUtil.getRaw(this, voiceURl);
                        Uri soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + resId);
                        Ringtone ringtone = RingtoneManager.getRingtone(this, soundUri);
                        ringtone.play();
                    }
                } else if (currentrMode == AudioManager.RINGER_MODE_SILENT) {

                } else if (currentrMode == AudioManager.RINGER_MODE_VIBRATE) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    //震动500 毫秒
                    if(!closeVibrator) {
                        vibrator.vibrate(500);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 182 only shows a toast. For 186 the first result is checked, and a denial shows
        // a hint to enable the file permission in settings.
        if (requestCode == 182) {
            Toast.makeText(this, "插件内移除扫码功能", Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 186) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "文件权限已被禁止,请在设置中打开", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // View ids are resolved by name at runtime, the same way bindViews does when it registers
        // this listener on both views.
        if (v.getId() == ResourceUtil.getId(this, "tv_reconnect")) {
            reload();
        } else if (v.getId() == ResourceUtil.getId(this, "close_container")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("qk.cs", "onDestroy");
        // Undoes the receiver and EventBus registrations from onCreate; clearing uiHandler keeps
        // the timeout from touching views after destroy.
        unregisterReceiver(networkReceiver);
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        Log.e("qk.cs", "2222");
        // Back does not call super, so it never closes the activity by itself; the press is passed
        // to the page's onBackButtonClick() and its return value is ignored.
        CustomServiceManager.getInstance().getWebView()
            .evaluateJavascript("onBackButtonClick()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        return;

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Binds views by runtime resource names, sizes noSingleImage, and moves the shared web view
     * into this activity's container.
     */
    public final void bindViews() {
        loadMoreImage = findViewById(ResourceUtil.getId(this,"img_load_more"));
        loadPageView = findViewById(ResourceUtil.getId(this,"load_page"));
        closeImage = findViewById(ResourceUtil.getId(this,"image_close"));
        closeContainer = findViewById(ResourceUtil.getId(this,"close_container"));

        errorPage = findViewById(ResourceUtil.getId(this,"error_page"));
        noSingleImage = findViewById(ResourceUtil.getId(this,"no_single"));
        reconnectText = findViewById(ResourceUtil.getId(this,"tv_reconnect"));
        closeContainer.setOnClickListener(this);
        reconnectText.setOnClickListener(this);
        // A square whose side is screen width / 2.5 (432 px on a 1080 px wide screen), centered
        // horizontally with a top margin of one sixth of the screen height.
        int height = (int) (ScreenUtils.getScreenWidth(this) /2.5);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height, height);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.topMargin = ScreenUtils.getScreenHeight(this)/6;
        noSingleImage.setLayoutParams(lp);
        webChatContainer = findViewById(ResourceUtil.getId(this,"rl_wb_chat"));
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = CustomServiceManager.getInstance().getWebView();
        // The web view comes from the CustomServiceManager singleton and may still sit in another
        // container; Android will not add a view that already has a parent, so it is detached
        // first.
        ViewParent parent = view.getParent();
        if (parent != null) {
            if (parent != webChatContainer) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        webChatContainer.addView(CustomServiceManager.getInstance().getWebView(),params);

    }

    /**
     * Shows the error page at once when there is no network and hides it otherwise. The web view
     * loads CustomServiceManager.lastURL only if the manager reports the frame as not yet loaded;
     * otherwise the existing page is reused and the loading and close views are hidden.
     */
    public void loadChatPage() {

        boolean reachable = MediaUtils.isNetworkAvailable(this);
        if (reachable) {
            errorPage.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            errorPage.setVisibility(View.VISIBLE);
        }

        Log.e(logTag, "isLoaded " + pageLoaded);
        if (!pageLoaded) {
            loadPageView.setVisibility(View.VISIBLE);
        }

        Log.e("Chat URL", CustomServiceManager.lastURL);
        Log.e("Chat URL isLoad ", " " + CustomServiceManager.getInstance().frameLoaded);
        if (!CustomServiceManager.getInstance().frameLoaded) {
            CustomServiceManager.getInstance().getWebView().loadUrl(CustomServiceManager.lastURL);
            loadPageView.setVisibility(View.VISIBLE);
            closeContainer.setVisibility(View.VISIBLE);
        } else {
            loadPageView.setVisibility(View.GONE);
            closeContainer.setVisibility(View.GONE);
        }

        // 30 秒后仍未加载完成则显示错误页
        uiHandler.removeCallbacksAndMessages(null);
        // Clearing first leaves only one pending timeout. After 30 s, uiHandler shows the error
        // page unless pageLoaded has been set; the message's what value of 1 is not checked.
        uiHandler.sendEmptyMessageDelayed(1, 30 * 1000);
    }


    /**
     * Progress contract shared by downloadFile and uploadFile: remaining is total minus the bytes
     * transferred so far, and completed is true for the report that reaches zero remaining.
     */
    public interface TransferCallback {

        void onError(Exception e);

        void onProgress(long total, long remaining, boolean completed);

        void onSuccess(String result);
    }

    /**
     * Main-looper handler for the load timeout; any message it receives shows or hides the error
     * page according to the current pageLoaded value.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pageLoaded) {
                errorPage.setVisibility(View.GONE);
            } else {
                errorPage.setVisibility(View.VISIBLE);
            }
        }
    };

    
    /**
     * Scroll callbacks from CustomWebView are accepted and ignored.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onOverScrolled(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrollStopped(int l, int t, int oldl, int oldt) {

    }

    public NetworkReceiver networkReceiver;


    /**
     * Reports each connectivity broadcast to the page: "networkdisable" when there is no active
     * network or it is unavailable, and "networdenable" otherwise, spelled exactly so.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        public NetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            JSONObject param = new JSONObject();
            try {
                if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
                    param.put("action", "networkdisable");
                } else {
                    param.put("action", "networdenable");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebCallbackHelper.postToWebView(param, CustomServiceManager.getInstance().getWebView(),ChatActivity.this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(logTag, "onConfigurationChanged ");
    }

    @Override
    public void finish() {
        super.finish();
    }
}
