/*
 * Checks the cached login on every resume: with none stored it opens the login screen, otherwise
 * it shows the user name as the title, so returning from a login refreshes it.
 */
package com.android.OpenMtaSDK;

import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.nil.sdk.ui.BaseAppCompatActivity;

public class MainActivity extends BaseAppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        UserLoginVO userLoginVO = UserLoginDb.get();
        if (userLoginVO == null) {
            UserLoginActivity.start(this);
        } else {
            setTitle(userLoginVO.getUser_name());
        }
    }
}
