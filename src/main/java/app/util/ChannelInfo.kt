/*
 * Holds the channel values invite id, promote id and version code, and fills them from a payload
 * read out of the installed APK. loadChannelInfo gets the payload from readChannelFromApk, which
 * unscrambles it with decodeChannel when it can. getValueByKey then pulls each key from the
 * resulting JSON, falling back to the manifest's promote_id meta-data or "0". Until
 * loadChannelInfo runs, the fields keep their initial values.
 */
package app.util

import com.xq.qcsy.application.QinCaiGameApplication
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * 渠道信息
 */
object ChannelInfo {
    // 邀请码
    var inviteId: String = "0"
    /**
     * This initialiser runs when the object is first touched, so QinCaiGameApplication.context
     * must already be usable at that point.
     */
    var promoteId: String = getPromoteIdFromManifest(QinCaiGameApplication.context)

    var versionCode: String = "0"



    /**
     * Reverses a split-and-swap: for the made-up input "CDAB2==" it counts 2 '=', strips them to
     * "CDAB2", reads split point 2, and splits "CDAB" into part1 "CD" and part2 "AB". It joins
     * them as "AB"+"DC" and appends the '=' again to give "ABDC==" before Base64 decoding. A last
     * character that is not a digit, a split point past the length, or empty input throws, and the
     * caller catches it.
     */
    private fun decodeChannel(encoded: String): String {
        // 计算 '=' 的个数
        val equalCount = countOccurrences(encoded, "=")

        // 去除所有 '='
        val noEqual = encoded.replace("=", "")

        // 获取最后一位数字
        val numStr = noEqual.substring(noEqual.length - 1)

        // Base64 字符串去除最后一位
        val base64Str = noEqual.substring(0, noEqual.length - 1)

        // 还原：第二部分在前，第一部分反转后接在后面
        val part1 = base64Str.substring(0, numStr.toInt())
        val part2 = base64Str.substring(numStr.toInt())
        val reconstructed = part2 + StringBuilder(part1).reverse()

        // 添加 '='
        val finalStr = StringBuilder().apply {
            append(reconstructed)
            repeat(equalCount) {
                append("=")
            }
        }.toString()

        // Base64 解码
        val decodedBytes = Base64.decode(finalStr.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * Counts non-overlapping matches by resuming the search just past each hit; it is only called
     * here with "=".
     */
    private fun countOccurrences(haystack: String, needle: String): Int {
        var count = 0
        var index = 0
        while (true) {
            index = haystack.indexOf(needle, index)
            if (index == -1) break
            index += needle.length
            count++
        }
        return count
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so a missing promote_id gives "0", as does an
     * unknown package.
     */
    fun getPromoteIdFromManifest(context: Context): String {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val meta = appInfo.metaData
            meta.getInt("promote_id").toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "0"
        }
    }

    /**
     * 获取打包参数
     */
    private fun readChannelFromApk(context: Context): String {
        // If nothing is read or any step throws, this stays empty, and getValueByKey then uses the
        // defaults for every key.
        var channelStr = ""
        try {
            val apkPath = context.packageResourcePath
            val file = File(apkPath)

            // 尝试读取 V2 签名中的渠道信息
            val rawStr = ApkPayloadReader.readPayload(file, 1903654775)
            Logger.log("getStrByWall-1", rawStr)

            // V2 渠道处理逻辑
            if (rawStr != null) {
                // This trim drops all characters up to and including space, control characters as
                // well as blanks.
                val trimmed = rawStr.trim { it <= ' ' }
                Logger.log("getStrByWall-2", trimmed)

                // The parse only validates the text. If decodeChannel later succeeds, its output
                // replaces this value.
                try {
                    JSONObject(trimmed)
                    channelStr = trimmed
                } catch (e: Exception) {
                }
                // json 内容解码时会抛出异常，此时保留上面的原字符串
                channelStr = decodeChannel(trimmed)
            }

        } catch (ignored: Exception) {
        }

        Logger.log("getStrByWall","V2 打包参数：$channelStr")
        return channelStr
    }

    /**
     * An empty input or a JSONException (bad JSON or a missing key) gives the default. For
     * promote_id that is the manifest value; for any other key it is "0".
     */
    private fun getValueByKey(jsonStr: String?, key: String): String {
        val defaultPromote =
            if (key == "promote_id") getPromoteIdFromManifest(QinCaiGameApplication.context) else "0"
        if (TextUtils.isEmpty(jsonStr)) {
            return defaultPromote
        }

        return try {
            val json = JSONObject(jsonStr)
            json.getString(key)
        } catch (e: JSONException) {
            Logger.log("getValueByKey",e.message)
            if (key == "promote_id") getPromoteIdFromManifest(QinCaiGameApplication.context) else "0"
        }
    }

    /**
     * A null context skips the APK read, so all three fields are reset to their defaults.
     */
    fun loadChannelInfo(context: Context?) {
        // 渠道字符串
        var strByWall: String? = null
        // 是否有渠道参数
        if (context != null) {
            strByWall = readChannelFromApk(context)
        }

        inviteId = getValueByKey(strByWall, "invite_id")
        promoteId = getValueByKey(strByWall, "promote_id")
        versionCode = getValueByKey(strByWall, "version_code")

    }
}
