/*
 * Toasts the resource from the application context.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

import com.baize.musicalbum.AppContextHolder;

// Stand-in for the toast library
public class ToastUtils {
    public static void showShort(int resId) {
        Toast.makeText(AppContextHolder.get(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(AppContextHolder.get(), resId, Toast.LENGTH_LONG).show();
    }
}
