/*
 * Calls dismiss on a ProgressDialog from LoadingDialog, and logs a clicked view's numeric id under
 * the "click" tag.
 */
package com.baize.musicalbum;

import android.app.Activity;
import android.view.View;

public class UiUtils {
    public static void dismissLoading(Activity activity) {
        LoadingDialog.getInstance(activity).dismiss();
    }

    public static void trackClick(View v) {
        LogUtils.log("click", "" + v.getId());
    }
}
