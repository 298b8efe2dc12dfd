/*
 * Sends a POST form whose fields are signed. getRequestBody copies the form pairs into a map and
 * adds timestamp, invite_id, promote_id and package_name. It sorts the map by key with MapSorter,
 * joins the entries with "&" and appends a fixed suffix. The signature is md5(md5(that string) +
 * suffix). Only timestamp and sign are then appended to the form before the parent builds the
 * body.
 */
package com.xq.qcsy.param

import kotlin.collections.toList
import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import app.util.ChannelInfo
import app.util.DateUtils
import app.util.MapSorter
import app.util.Md5Util
import com.xq.qcsy.application.QinCaiGameApplication
import java.util.HashMap

/**
 * 表单格式提交
 */
class PostEncryptFormParam(url: String?) : FormParam(url, Method.POST) {
    /** Return a [RequestBody] with its contents set to the form data. */
    override fun getRequestBody(): RequestBody {
        val entries: MutableList<KeyValuePair> = bodyParam

        // 收集所有的 key-value 组合
        val map = HashMap<String, Any>()
        // If two pairs share a key, the later one overwrites the earlier in the map, so only the
        // last value goes into the signature.
        for (e in entries.toList()) {
            val key: String = e.key
            val value: Any = e.value
            map.put(key, value)
        }

        // 生成时间戳
        val timestamp = DateUtils.getCurrentTimestamp()
        map.put("timestamp", timestamp)

        //渠道
        map.put("invite_id", ChannelInfo.inviteId)
        map.put("promote_id", ChannelInfo.promoteId)

        //包名
        val packageName = QinCaiGameApplication.context.packageName
        map.put("package_name", packageName)

        // 构建签名字符串
        val paramsStr = MapSorter.sortByKey(map).joinToString(
            "&"
        ) + "YOUR_SIGN_SECRET"

        // 计算签名
        val sign = Md5Util.md5(Md5Util.md5(paramsStr) + "YOUR_SIGN_SECRET")

        // This is the same timestamp value that went into the signature string.
        add("timestamp", timestamp)
        add("sign", sign)

        return super.getRequestBody()
    }

}
