/*
 * Returns the app's first signing certificate as a hex character string, or an empty string when
 * the lookup throws.
 */
package com.baize.musicalbum;

import android.content.Context;
import android.content.pm.PackageManager;

public class SignUtils {
    public static String getSign(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
        } catch (Exception e) {
            return "";
        }
    }
}
