/*
 * Builds an AlertDialog over the newest stacked activity.
 */
package com.kongzue.dialogx.dialogs;

import android.app.*;

import com.baize.musicalbum.ActivityStackUtils;

// Stand-in for the dialog library
public class MessageDialog {
    public static void show(String title, String message, String button) {
        new AlertDialog.Builder(ActivityStackUtils.getActivities().get(ActivityStackUtils.getActivities().size() - 1)).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }
}
