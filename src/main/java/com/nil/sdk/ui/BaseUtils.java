package com.nil.sdk.ui;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.widget.Toast;

import com.baize.musicalbum.AppContextHolder;

public class BaseUtils {
    public static void 邑聉(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void 邑聉(Activity activity, Class<?> cls) {
        邑聉(activity, new Intent(activity, cls));
    }

    public static void 邑聉(Class<?> cls) {
        Context context = AppContextHolder.get();
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void 哰崋(Context context, Object msg) {
        Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public static void 譋煀氤齐譺(Context context) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@example.com")));
    }
}
