/*
 * Converts strings to and from single-line Base64 in the platform default charset, so mtaDecode
 * reverses mtaEncode; decode handles URL escapes only.
 */
package com.baize.musicalbum;

import android.net.Uri;
import android.util.Base64;

public class CryptoUtils {
    public static String mtaEncode(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    public static String mtaDecode(String s) {
        return new String(Base64.decode(s, Base64.NO_WRAP));
    }

    // URL-decodes only
    public static String decode(String s) {
        return Uri.decode(s);
    }
}
