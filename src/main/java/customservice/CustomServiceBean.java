/*
 * Carries the user, role, product and display settings for the customer-service chat, with a
 * default for every field. The bean moves between components as a Parcelable and is persisted to a
 * private SharedPreferences file by saveToPreferences. The two paths cover different field sets.
 * The parcel does not carry roleServerName, productName, extend or channelCode, so a bean rebuilt
 * from a parcel holds their defaults. The preferences copy has no extras or productName.
 */
package customservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import sdk.util.ThemeColor;

import java.util.HashMap;
import java.util.Map;

public class CustomServiceBean implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later value. The upload-photo flag
     * travels as the string "1" or "0", and any other string reads as false.
     */
    public static Parcelable.Creator CREATOR = new Creator() {
        @Override
        public CustomServiceBean createFromParcel(Parcel source) {
            CustomServiceBean bean = new CustomServiceBean();
            bean.setUid(source.readString());
            bean.setUsername(source.readString());
            bean.setRoleBalance(source.readString());
            bean.setRoleId(source.readString());
            bean.setRoleName(source.readString());
            bean.setRolePartyName(source.readString());
            bean.setProductCode(source.readString());
            bean.setVipLevel(source.readString());
            // The theme travels as its enum ordinal, so reordering ThemeColor constants changes
            // which theme a stored bean restores. An ordinal beyond the current constants throws
            // ArrayIndexOutOfBoundsException.
            bean.setMainColor(ThemeColor.values()[source.readInt()]);
            bean.setColor(source.readInt());
            bean.setExtras(source.readHashMap(null));
            bean.setPlatform(source.readString());
            bean.setDeviceName(source.readString());
            bean.setSessionId(source.readString());
            bean.setTitle(source.readString());
            bean.setUploadPhotoEnabled("1".equals(source.readString()));
            bean.setIconUrl(source.readString());
            return bean;
        }

        @Override
        public CustomServiceBean[] newArray(int size) {
            return new CustomServiceBean[size];
        }
    };
    /**
     * These defaults let a bean built with no setters still fill every URL and parcel field, e.g.
     * balance "0", role id "1", and party and server "default".
     */
    public String uid = "";
    public String username = "游客";
    public String roleBalance = "0";
    public String roleId = "1";
    public String roleName = "游客";
    public String productName = "";
    public String rolePartyName = "default";
    public String roleServerName = "default";
    public String productCode = "0";
    public String platform = "";
    public String title = "";
    public String sessionId = "";
    public String deviceName = "";
    public String userLevel = "0";
    /**
     * Raw map that the manager reads with lowercase language tags such as "en-us" as keys and
     * product codes as values. A non-String value under such a key makes the manager's cast fail.
     */
    public Map extras = new HashMap();
    public String vipLevel = "0";
    /**
     * themeColor is the enum theme choice and colorValue a separate int color. They are exposed
     * through getMainColor and getColor and stored under the keys mainColor and color.
     */
    public ThemeColor themeColor = ThemeColor.DARK_BLUE;
    public int colorValue = Color.BLUE;
    public boolean uploadPhotoEnabled = true;
    public String iconUrl = "";
    public String extend = "";
    public String channelCode = "";

    /**
     * Writes to a private preferences file named CustomServiceBean and uses commit, which returns
     * only after the write finishes. Every listed key is overwritten on each call. The theme is
     * stored as its ordinal, so the same ordering rule as the parcel applies.
     */
    public static void saveToPreferences(Context context, CustomServiceBean bean) {
        SharedPreferences prefs = context.getSharedPreferences("CustomServiceBean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("uid", bean.getUid());
        editor.putString("username", bean.getUsername());
        editor.putString("roleBalance", bean.getRoleBalance());
        editor.putString("roleId", bean.getRoleId());
        editor.putString("roleName", bean.getRoleName());
        editor.putString("rolePartyName", bean.getRolePartyName());
        editor.putString("roleServerName", bean.getRoleServerName());
        editor.putString("productCode", bean.getProductCode());
        editor.putString("vipLevel", bean.getVipLevel());
        editor.putInt("mainColor", bean.getMainColor().ordinal());
        editor.putInt("color", bean.getColor());
        editor.putString("channelCode", bean.getChannelCode());
        // Stored as the string "1" or "0" rather than a boolean, matching the parcel encoding.
        editor.putString("isShowUploadPhoto", bean.isUploadPhotoEnabled() ? "1" : "0");
        editor.putString("iconUrl", bean.getIconUrl());
        editor.putString("title", bean.getTitle());
        editor.putString("extend", bean.getExtend());
        editor.putString("platform", bean.getPlatform());
        editor.putString("deviceName", bean.getDeviceName());
        editor.putString("sessionId", bean.getSessionId());
        editor.commit();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that CREATOR reads back, so keep both lists
     * aligned. extras goes through writeMap, so its values must be types a Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.roleBalance);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.rolePartyName);
        dest.writeString(this.productCode);
        dest.writeString(this.vipLevel);
        dest.writeInt(this.themeColor.ordinal());
        dest.writeInt(this.colorValue);
        dest.writeMap(this.extras);
        dest.writeString(this.platform);
        dest.writeString(this.deviceName);
        dest.writeString(this.sessionId);
        dest.writeString(this.title);
        dest.writeString(this.uploadPhotoEnabled ? "1" : "0");
        dest.writeString(this.iconUrl);
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setExtend(String str) {
        this.extend = str;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setColor(int i) {
        this.colorValue = i;
    }

    public void setMainColor(ThemeColor color) {
        this.themeColor = color;
    }

    public void setRoleName(String str) {
        this.roleName = str;
    }

    public void setRoleId(String str) {
        this.roleId = str;
    }

    public void setRolePartyName(String str) {
        this.rolePartyName = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setProductCode(String str) {
        this.productCode = str;
    }

    public void setRoleServerName(String str) {
        this.roleServerName = str;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
    }

    public void setUploadPhotoEnabled(boolean z) {
        this.uploadPhotoEnabled = z;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }

    public void setRoleBalance(String str) {
        this.roleBalance = str;
    }

    public void setUsername(String str) {
        this.username = str;
    }

    public void setVipLevel(String str) {
        this.vipLevel = str;
    }

    public Map getExtras() {
        return this.extras;
    }

    public String getProductName() {
        return productName;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public int getColor() {
        return this.colorValue;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getExtend() {
        return this.extend;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public ThemeColor getMainColor() {
        return this.themeColor;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public String getRolePartyName() {
        return this.rolePartyName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public String getRoleServerName() {
        return this.roleServerName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUid() {
        return this.uid;
    }

    public String getRoleBalance() {
        return this.roleBalance;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVipLevel() {
        return this.vipLevel;
    }

    public boolean isUploadPhotoEnabled() {
        return this.uploadPhotoEnabled;
    }

    public void setExtras(Map map) {
        this.extras = map;
    }

    /**
     * Has the same effect as setProductCode, since both assign productCode directly.
     */
    public void setProductCodeRaw(String str) {
        this.productCode = str;
    }

    public void setProductName(String str) {
        this.productName = str;
    }

    public void setChannelCode(String str) {
        this.channelCode = str;
    }
}
