/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters.
 */
package app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {

    /**
     * 使用 Kotlin 进行 MD5 加密
     * @param string 要加密的字符串
     * @return 加密后的字符串
     */
    fun md5(string: String?): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // A null input gives a null digest, so the method returns an empty string.
            val digest = string?.toByteArray()?.let { md.digest(it) }

            val sb = StringBuffer()
            digest?.forEach { b ->
                var i = b.toInt()
                // Shifts the signed byte into 0..255 and pads it to two digits: byte -1 becomes
                // "ff" and byte 10 becomes "0a".
                if (i < 0) i += 256
                if (i < 16) sb.append("0")
                sb.append(Integer.toHexString(i))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
