package com.blankj.utilcode.util;

import android.widget.Toast;

import com.baize.musicalbum.AppContextHolder;

// Stand-in for the toast library
public class ToastUtils {
    public static void 邑聉(int resId) {
        Toast.makeText(AppContextHolder.get(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void 哰崋(int resId) {
        邑聉(resId);
    }
}
