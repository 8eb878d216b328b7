/*
 * Returns a new, not yet shown ProgressDialog for the context on every call.
 */
package com.baize.musicalbum;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public static ProgressDialog getInstance(Context context) {
        return new ProgressDialog(context);
    }
}
