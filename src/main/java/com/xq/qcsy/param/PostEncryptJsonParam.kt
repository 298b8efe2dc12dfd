/*
 * Builds a signed JSON POST body. When bodyParam is null, a fresh map is built; otherwise the
 * existing bodyParam map is extended in place. Either branch adds timestamp, invite_id, promote_id
 * and package_name. It then joins MapSorter.flattenMap output with "&" plus a fixed suffix and
 * signs the result as md5(md5(string) + suffix). The signature is stored under sign, and Gson
 * serializes the map into a UTF-8 JSON body.
 */
package com.xq.qcsy.param

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil
import app.util.ChannelInfo
import app.util.DateUtils
import app.util.Logger
import app.util.MapSorter
import app.util.Md5Util
import com.xq.qcsy.application.QinCaiGameApplication
import java.util.HashMap

/**
 * Json格式提交
 */
class PostEncryptJsonParam(url: String) : JsonParam(url, Method.POST) {

    private val MEDIA_TYPE_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    override fun getRequestBody(): RequestBody {
        // A null bodyParam takes this branch, which builds its own map, so even a request with no
        // parameters carries the channel fields and a signature.
        val jsonString = if (bodyParam == null) {

            // 生成时间戳
            val timestamp = DateUtils.getCurrentTimestamp()

            // 收集所有的 key-value 组合
            val emptyParams = HashMap<String, Any?>()
            emptyParams.put("timestamp", timestamp)

            //渠道
            emptyParams.put("invite_id", ChannelInfo.inviteId)
            emptyParams.put("promote_id", ChannelInfo.promoteId)

            //包名
            val packageName = QinCaiGameApplication.context.packageName
            emptyParams.put("package_name", packageName)

            // 构建签名字符串
            val emptySignStr: String =
                MapSorter.flattenMap(emptyParams).joinToString("&") + "YOUR_SIGN_SECRET"

            // 计算签名
            val emptyParamsSign = Md5Util.md5(Md5Util.md5(emptySignStr) + "YOUR_SIGN_SECRET")
            // The sign key is added only after the signature string has been built, so it is never
            // part of its own input.
            emptyParams.put("sign", emptyParamsSign)

            val emptyParamsStr = GsonUtil.toJson(emptyParams)
            Logger.log("empty_params", emptyParamsStr)

            emptyParamsStr
        } else {

            // 生成时间戳
            val timestamp = DateUtils.getCurrentTimestamp()
            // These puts write into bodyParam itself, not a copy, so the added keys stay on the
            // param object.
            bodyParam.put("timestamp", timestamp)

            //渠道
            bodyParam.put("invite_id", ChannelInfo.inviteId)
            bodyParam.put("promote_id", ChannelInfo.promoteId)

            //包名
            val packageName = QinCaiGameApplication.context.packageName
            bodyParam.put("package_name", packageName)

            Logger.log("map", MapSorter.flattenMap(bodyParam).joinToString("&"));

            // 构建签名字符串
            val paramsStr: String =
                MapSorter.flattenMap(bodyParam).joinToString("&") + "YOUR_SIGN_SECRET"

            // The signature is computed from the map before sign is inserted and is then
            // serialized along with the other fields.
            bodyParam.put("sign", Md5Util.md5(Md5Util.md5(paramsStr) + "YOUR_SIGN_SECRET"))

            Logger.log("param1", Md5Util.md5(paramsStr))
            Logger.log("param2", Md5Util.md5(Md5Util.md5(paramsStr) + "YOUR_SIGN_SECRET"))

            val json = GsonUtil.toJson(bodyParam)
            Logger.log("params", json)
            json
        }
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        return RequestBody.create(MEDIA_TYPE_JSON, jsonString)
    }
}
