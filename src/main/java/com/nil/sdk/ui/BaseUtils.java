/*
 * Shortcuts for starting screens, toasts and a mail composer. The Class-only startActivity uses
 * the application context, which has no task, so it adds FLAG_ACTIVITY_NEW_TASK; the other
 * overloads launch from the given activity.
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.widget.Toast;

import com.baize.musicalbum.AppContextHolder;

public class BaseUtils {
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, new Intent(activity, cls));
    }

    public static void startActivity(Class<?> cls) {
        Context context = AppContextHolder.get();
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void showToast(Context context, Object msg) {
        // String.valueOf shows a null message as "null" instead of throwing.
        Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public static void retrievePassword(Context context) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@example.com")));
    }
}
