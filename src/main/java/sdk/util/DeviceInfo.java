/*
 * Collects a snapshot of device properties once into a lazily created singleton and keeps a stable
 * device identifier in private shared preferences. getInstance stores the context in a static
 * field before the first construction, because the constructor and getWifiMacAddress read that
 * static context rather than a parameter. On the first run the constructor derives the identifier
 * with generateDeviceId, which in turn calls getImei and getAndroidId; getImei also writes to the
 * same preference file. Later instances read the stored identifier, so it stays the same across
 * launches while the preferences exist.
 */
package sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Single shared instance, created on the first getInstance call and kept afterwards.
     */
    public static DeviceInfo instance;
    /**
     * Context read by the constructor and getWifiMacAddress; it must be set before a DeviceInfo is
     * built, which getInstance does.
     */
    public static Context appContext;
    public String deviceId = "";
    public String model = "";
    public String osName = "";
    public String sdkVersion = "";
    public String language = "";
    public String simCountry = "";
    public String macAddress = "";
    public String androidId = "";
    public String cpuInfo = "";
    /**
     * Total and available memory are whole mebibytes as decimal text, or "0" when reading fails.
     */
    public String totalMemory = "";
    public String availableMemory = "";
    public boolean simReady;
    /**
     * Pixel size and density of the default display, read once at construction.
     */
    public int screenWidth;
    public int screenHeight;
    public float density;
    
    public DeviceInfo() {
        // The same preference file also holds the stored IMEI from getImei; changing the file or
        // key name means a previously stored identifier is no longer found and a new one is
        // generated.
        SharedPreferences systemSettingNew = appContext.getSharedPreferences("qk_cs_sdk", Context.MODE_PRIVATE);
        deviceId = systemSettingNew.getString("qk_cs_sdk_device_id", "");
        // Generation runs only when no non-empty identifier is stored; otherwise the stored value
        // is used as is.
        if (TextUtils.isEmpty(deviceId)) {
            setDeviceId(deviceId = generateDeviceId(appContext));
            SharedPreferences.Editor editor = systemSettingNew.edit();
            editor.putString("qk_cs_sdk_device_id", deviceId);
            // commit writes synchronously, so the identifier is on disk before the constructor
            // reads the remaining properties.
            editor.commit();
        }
        
        model = Build.MODEL;
        osName = "Android";
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        language = Locale.getDefault().getLanguage();
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        simCountry = tm.getSimCountryIso();
        macAddress = getWifiMacAddress();
        cpuInfo = getCpuInfo();
        totalMemory = getTotalMemory(appContext);
        availableMemory = getAvailableMemory(appContext);
        // True only in the READY state, so an absent, locked or unknown SIM gives false.
        simReady = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills the caller's DisplayMetrics object in place.
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
    }
    
    public static DeviceInfo getInstance(Context context) {
        // The static context is replaced on every call, but an existing instance is not rebuilt,
        // so its fields reflect only the context given on the first call.
        appContext = context;
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }
    
    public static String getAvailableMemory(Context context) {// 获取android当前可用内存大小
        // mi.availMem; 当前系统的可用内存
        long mMemory;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // availMem is in bytes, and integer division truncates to whole mebibytes, e.g.
            // 2,147,483,648 bytes gives 2048; any exception yields "0".
            mMemory = (mi.availMem / (1024 * 1024));
        } catch (Exception e) {
            e.printStackTrace();
            mMemory = 0;
        }
        return String.valueOf(mMemory);
    }
    
    public String getAndroidId(Context context) {
        try {
            // The value is cached in the field, so the system setting is read again only while the
            // cached value is empty.
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }
    
    public String getImei(Context context) {
        try {
            // The stored IMEI serves as a fallback for later calls when the telephony service
            // returns nothing.
            SharedPreferences systemSettingNew = context.getSharedPreferences("qk_cs_sdk", Context.MODE_PRIVATE);
            //本地保存的IMEI,用于兼容
            String localImei = systemSettingNew
                    .getString("qk_cs_sdk_imei", "");
            
            String imei = "";
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class clazz = tm.getClass();
            // The device identifier method is found by reflection on the runtime TelephonyManager
            // class; a security or reflection exception goes to the catch, which returns an empty
            // string without consulting the stored value.
            Method method = clazz.getMethod("getDeviceId");
            imei = (String) method.invoke(tm);
            // Order of preference: the live value, then the stored value, then empty.
            if (!TextUtils.isEmpty(imei)) {
            } else if (!TextUtils.isEmpty(localImei)) {
                imei = localImei;
            } else {
                imei = "";
            }
            // Only non-empty values are written back, so an empty live read never erases a stored
            // IMEI.
            if (!TextUtils.isEmpty(imei)) {
                SharedPreferences.Editor editor =
                        systemSettingNew.edit();
                editor.putString("qk_cs_sdk_imei", imei);
                editor.commit();
            }
            Log.d("qk.ad.sdk.di", "qk imei:" + imei);
            return imei;
        } catch (Exception e) {
            return "";
        }
    }
    
    public final String generateDeviceId(Context context) {
        MessageDigest localMessageDigest;
        try {
            // Without an MD5 implementation the method returns null and no hash is built.
            localMessageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
            localNoSuchAlgorithmException.printStackTrace();
            return null;
        }
        
        String szBoard = "";
        String szBrand = "";
        String szABI = "";
        String szDevice = "";
        String szDisplay = "";
        String szId = "";
        String szManufacturer = "";
        String szSerial = "";
        
        szBoard = Build.BOARD;
        szBrand = Build.BRAND;
        szABI = Build.CPU_ABI;
        szDevice = Build.DEVICE;
        szDisplay = Build.DISPLAY;
        szId = Build.ID;
        szManufacturer = Build.MANUFACTURER;
        
        // These calls have side effects: getImei may write the IMEI to preferences, and
        // getAndroidId caches the Android ID in its field.
        String szImei = getImei(context);
        String szAndroidId = getAndroidId(context);
        try {
            // The serial comes from SystemProperties.get(key, default) by reflection; it is
            // "unknown" when the property is unset and stays empty if reflection fails.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get",
                    new Class[]{String.class, String.class});
            szSerial = (String) method.invoke(clazz, "ro.serialno", "unknown");
        } catch (Exception e) {
        }
        
        // androidId有可能是空字符串
        StringBuffer sb = new StringBuffer();
        sb.append(szBoard);
        sb.append(szBrand);
        sb.append(szABI);
        sb.append(szDevice);
        sb.append(szDisplay);
        sb.append(szId);
        sb.append(szManufacturer);
        // An empty IMEI, Android ID or serial each contributes the literal text "null" instead;
        // changing any part or the order of the appends changes the identifier produced for newly
        // generated devices.
        sb.append((TextUtils.isEmpty(szImei) ? "null" : szImei));
        sb.append((TextUtils.isEmpty(szAndroidId) ? "null" : szAndroidId));
        sb.append((TextUtils.isEmpty(szSerial) ? "null" : szSerial));
        
        String s = sb.toString();
        localMessageDigest.update(s.getBytes(), 0, s.length());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arrayOfByte.length; ++i) {
            // Masking with 255 turns the signed byte into 0–255, and values up to 15 get a leading
            // zero so each byte becomes two hex digits; e.g. byte 10 becomes "0a", and the 16 MD5
            // bytes give 32 characters.
            int j = 255 & arrayOfByte[i];
            if (j <= 15) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(j));
        }
        
        // Upper-casing with the English locale keeps hex letters locale-independent, so "0a"
        // becomes "0A".
        return builder.toString().toUpperCase(Locale.ENGLISH);
    }
    
    public final String getTotalMemory(Context context) {
        
        String str2;
        String str1 = null;
        
        int start, end;
        BufferedReader localBufferedReader = null;
        try {
            str2 = "/proc/meminfo";
            FileReader localFileReader = new FileReader(str2);
            localBufferedReader = new BufferedReader(
                    localFileReader, 8);
            // Only the first line of /proc/meminfo is read, which is the MemTotal entry.
            String line = localBufferedReader.readLine();
            
            if (line != null) {
                str1 = line;
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        long memory;
        try {
            //获取meminfo中的数值
            start = str1.indexOf(':');
            end = str1.indexOf('k');
            //将数值转换成单位MB
            memory = Integer.parseInt(str1.substring(start + 1, end).trim()) / 1024;
        } catch (Exception e) {
            e.printStackTrace();
            memory = 0;
        }
        return String.valueOf(memory);
    }
    
    public final String getWifiMacAddress() {
        String wifiMac = "";
        try {
            WifiManager wifiMgr = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            // Returns empty when there is no Wi-Fi service, when the reported MAC is empty, or
            // when any call throws.
            if (null == wifiMgr)
                return wifiMac;
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (TextUtils.isEmpty(wifiInfo.getMacAddress())) {
                return "";
            }
            wifiMac = wifiInfo.getMacAddress();
        } catch (Exception e) {
        }
        return wifiMac;
    }
    
    public String getCpuInfo() {
        String str1 = "/proc/cpuinfo";
        String str2 = "";
        String cpuInfo = "";
        String[] arrayOfString;
        try {
            FileReader fr = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            str2 = localBufferedReader.readLine();
            // Only the first line of /proc/cpuinfo is used: it is split on whitespace, and the
            // tokens from index 2 on are rejoined with single spaces, dropping the key and the
            // colon, e.g. "processor : 0" gives "0".
            arrayOfString = str2.split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo = cpuInfo + arrayOfString[i];
                if (i < arrayOfString.length - 1) {
                    cpuInfo = cpuInfo + " ";
                }
            }
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return cpuInfo;
    }
    
    public String getDeviceId() {
        return deviceId;
    }
    
    /**
     * Only replaces the in-memory value; the stored preference is written by the constructor
     * alone.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
}
