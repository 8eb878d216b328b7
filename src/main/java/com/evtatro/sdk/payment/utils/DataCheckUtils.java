/*
 * Whole-string regex checks: a name needs 4 to 20 ASCII letters, digits or underscores, a password
 * 6 to 20 characters other than line breaks; "carol_1" passes both.
 */
package com.evtatro.sdk.payment.utils;

import android.view.View;

public class DataCheckUtils {
    public static boolean isValidUserName(String user_name) {
        return user_name.matches("\\w{4,20}");
    }

    public static boolean isValidPsk(String user_psk) {
        return user_psk.matches(".{6,20}");
    }

    public static void requestFocus(View view) {
        view.requestFocus();
    }
}
