/*
 * Encodes a string's UTF-8 bytes as Android Base64 text using the DEFAULT flags, which insert line
 * breaks. Returns null if UTF-8 is unsupported.
 */
package customservice;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public abstract class Base64Utils {
    public static String encodeBase64(String input) {
        String encoded = null;
        try {
            encoded = new String(Base64.encode(input.getBytes("utf-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException ignored) {
        }
        return encoded;
    }
}
