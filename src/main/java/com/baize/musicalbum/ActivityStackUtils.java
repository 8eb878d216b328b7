/*
 * Keeps one process-wide list of live activities in creation order; BaseAppCompatActivity adds and
 * removes entries, and these methods finish several screens at once.
 */
package com.baize.musicalbum;

import android.app.Activity;

import com.android.OpenMtaSDK.MainActivity;

import java.util.*;

public class ActivityStackUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static List<Activity> getActivities() {
        return activities;
    }

    public static Class<?> getLauncherClass() {
        return MainActivity.class;
    }

    /**
     * Walks from the newest entry down; with included false it stops just above the newest cls
     * instance, with true it finishes that instance too and returns; example [Main, Login, Web]
     * with (Main, false) finishes Web and Login; an absent cls finishes all.
     */
    public static void finishTo(Class<?> cls, boolean included) {
        for (int i = activities.size() - 1; i >= 0 && (included || activities.get(i).getClass() != cls); i--) {
            Activity activity = activities.remove(i);
            activity.finish();
            if (activity.getClass() == cls) return;
        }
    }

    public static void clear() {
        for (Activity activity : activities) activity.finish();
        activities.clear();
    }
}
