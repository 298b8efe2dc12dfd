/*
 * Reads configuration and login values from other SDK classes through reflection, so this code
 * compiles and runs whether or not those classes are present. Each getter loads a class by name,
 * reaches an instance or method, converts the result with String.valueOf and falls back to an
 * empty string on any exception or empty result. getProductCodeOrDefault differs: it keeps a
 * non-empty argument and otherwise returns a configured extra or "0". Every call repeats the class
 * and method lookup; nothing is cached.
 */
package sdk.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class SdkInfoReader {
    
    public static String getChannelType() {
        String channelType = "";
        try {
            // AppConfig is reached through its static getInstance, and getConfigValue is then
            // called with the key "channel_type"; setAccessible lets it be called even when it is
            // not public.
            Class qkclass = Class.forName("com.quicksdk.utility.AppConfig");
            Method qkgetInstance = qkclass.getDeclaredMethod("getInstance");
            Object appConfig = qkgetInstance.invoke(null);
            Method qkgetMethod = qkclass.getDeclaredMethod("getConfigValue", String.class);
            qkgetMethod.setAccessible(true);
            channelType = String.valueOf(qkgetMethod.invoke(appConfig, "channel_type"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }
        
        // Reached on both success and failure, so callers always get a non-null string.
        if (TextUtils.isEmpty(channelType)) {
            channelType = "";
        }
        return channelType;
    }
    
    public static String getProductCode() {
        String productCode = "";
        try {
            Class qkclass = Class.forName("com.quicksdk.utility.AppConfig");
            Method qkgetInstance = qkclass.getDeclaredMethod("getInstance");
            Object appConfig = qkgetInstance.invoke(null);
            Method qkgetMethod = qkclass.getDeclaredMethod("getConfigValue", String.class);
            qkgetMethod.setAccessible(true);
            // Same lookup as getChannelType, for the key "product_code".
            productCode = String.valueOf(qkgetMethod.invoke(appConfig, "product_code"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }
        
        if (TextUtils.isEmpty(productCode)) {
            productCode = "";
        }
        return productCode;
    }
    
    public static String getUserToken() {
        String userToken = "";
        try {
            // The token is reached in three steps: the singleton from getInstance, its getUserInfo
            // result, then getToken on that object's runtime class; if getUserInfo returns null,
            // the next lookup throws and the catch returns empty.
            Class qkclass = Class.forName("com.quicksdk.User");
            Method qkgetInstance = qkclass.getDeclaredMethod("getInstance");
            Object user = qkgetInstance.invoke(null);
            Method qkgetToken = qkclass.getDeclaredMethod("getUserInfo");
            qkgetToken.setAccessible(true);
            Object userInfo = qkgetToken.invoke(user);
            Method qktoken = userInfo.getClass().getDeclaredMethod("getToken");
            qktoken.setAccessible(true);
            userToken = String.valueOf(qktoken.invoke(userInfo));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
            userToken = "";
        }
        
        if (TextUtils.isEmpty(userToken)) {
            userToken = "";
        }
        return userToken;
    }
    
    public static String getUserId() {
        String userId = "";
        try {
            Class qkclass = Class.forName("com.quicksdk.User");
            Method qkgetMethod = qkclass.getDeclaredMethod("getInstance");
            Object user = qkgetMethod.invoke(null);
            Method qkgetInfoMethod = qkclass.getDeclaredMethod("getUserInfo");
            qkgetInfoMethod.setAccessible(true);
            Object userInfo = qkgetInfoMethod.invoke(user);
            // Same chain as getUserToken, ending in getUID instead of getToken.
            Method qkUID = userInfo.getClass().getDeclaredMethod("getUID");
            qkUID.setAccessible(true);
            userId = String.valueOf(qkUID.invoke(userInfo));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
            userId = "";
        }
        
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }
    
    public static String getProductCodeOrDefault(String productCode) {
        
        String newProductCode = productCode;
        // Only a null or empty argument triggers the lookup; a non-empty argument is returned
        // unchanged.
        if (TextUtils.isEmpty(newProductCode)) {
            try {
                Class qkExtendClass = Class.forName("com.quicksdk.Extend");
                Method qkgetInstance = qkExtendClass.getDeclaredMethod("getInstance");
                Object extendObj = qkgetInstance.invoke(null);
                // Reads the "qk_plugin_product_code" extra through Extend's getExtrasConfig; a
                // reflection failure and an empty result both yield "0".
                Method qkgetCode = qkExtendClass.getDeclaredMethod("getExtrasConfig", String.class);
                productCode = String.valueOf(qkgetCode.invoke(extendObj, "qk_plugin_product_code"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("qk.cs", "getProductCode fail,qk class is null");
                productCode = "0";
            }
            if (TextUtils.isEmpty(productCode)) {
                productCode = "0";
            }
        }
        
        return productCode;
    }
    
    public static String getQgProductCode() {
        String qgProductCode = "";
        try {
            Class<?> qg = Class.forName("com.quickgamesdk.QGManager");
            Method qgProductCodeGetMethod = qg.getDeclaredMethod("getProductCode");
            qgProductCodeGetMethod.setAccessible(true);
            // The getter is invoked with the Class object as receiver, which reflection ignores
            // for a static method; for a non-static method the call throws and the empty default
            // is kept.
            qgProductCode = String.valueOf(qgProductCodeGetMethod.invoke(qg));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }
        
        if (TextUtils.isEmpty(qgProductCode)) {
            qgProductCode = "";
        }
        return qgProductCode;
    }
    
    public static String getQgAuthToken() {
        String qgToken = "";
        try {
            Class<?> qg1 = Class.forName("com.quickgamesdk.QGManager");
            Method qgTokenGetMethod = qg1.getDeclaredMethod("getAuthToken");
            qgTokenGetMethod.setAccessible(true);
            // Same static-call pattern as getQgProductCode, for the auth token.
            qgToken = String.valueOf(qgTokenGetMethod.invoke(qg1));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }
        
        if (TextUtils.isEmpty(qgToken)) {
            qgToken = "";
        }
        return qgToken;
    }
    
    public static String getQgUserId() {
        String qgUserId = "";
        try {
            Class<?> qg2 = Class.forName("com.quickgamesdk.QGManager");
            Method qgUserIdMethod = qg2.getDeclaredMethod("getUID");
            qgUserIdMethod.setAccessible(true);
            // Same static-call pattern as getQgProductCode, for the user id.
            qgUserId = String.valueOf(qgUserIdMethod.invoke(qg2));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }
        
        if (TextUtils.isEmpty(qgUserId)) {
            qgUserId = "";
        }
        
        return qgUserId;
    }
    
}
