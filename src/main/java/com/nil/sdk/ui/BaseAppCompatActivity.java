/*
 * Base for the app's screens: each instance adds itself to ActivityStackUtils when created and
 * removes itself when destroyed, keeping that list in creation order for finishTo and
 * MessageDialog.
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baize.musicalbum.ActivityStackUtils;

public class BaseAppCompatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtils.getActivities().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackUtils.getActivities().remove(this);
        super.onDestroy();
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        getActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public Activity getActivity() {
        return this;
    }
}
