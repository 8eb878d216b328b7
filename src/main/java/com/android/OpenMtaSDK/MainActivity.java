package com.android.OpenMtaSDK;

import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.nil.sdk.ui.BaseAppCompatActivity;

public class MainActivity extends BaseAppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        if (UserLoginDb.get() == null) {
            UserLoginActivity.start(this);
        } else {
            setTitle(UserLoginDb.get().getUser_name());
        }
    }
}
