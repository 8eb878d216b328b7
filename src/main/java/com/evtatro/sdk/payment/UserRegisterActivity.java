/*
 * Registration screen built in code from a name field, a password field and a button. A click
 * validates both fields locally, then posts them to /user/register; on result code 200 it opens
 * the login screen with the name and Base64-encoded password and closes itself, otherwise it shows
 * the server's message in a dialog.
 */
package com.evtatro.sdk.payment;

import android.os.Bundle;
import android.widget.*;

import com.android.OpenMtaSDK.R;
import com.baize.musicalbum.CryptoUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;

import java.util.Map;

public class UserRegisterActivity extends BaseAppCompatActivity {
    /**
     * These fields are package-private, so the test in this package fills and clicks them
     * directly.
     */
    EditText etUsername;
    EditText etPsk;
    Button btnRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(etUsername = new EditText(this));
        layout.addView(etPsk = new EditText(this));
        layout.addView(btnRegister = new Button(this));
        btnRegister.setText("注册");
        btnRegister.setOnClickListener(v -> {
            String user_name = etUsername.getText().toString(), user_psk = etPsk.getText().toString();
            // The name is checked first, so one click marks at most one field with an error.
            if (!DataCheckUtils.isValidUserName(user_name)) {
                etUsername.setError(getString(R.string.xuser_error_user_name));
            } else if (!DataCheckUtils.isValidPsk(user_psk)) {
                etPsk.setError(getString(R.string.xuser_error_psk));
            } else {
                // OkHttp delivers the reply on a background thread, so views and activity starts
                // are moved to the UI thread.
                PayWebAPI.post((obj, call, response) -> runOnUiThread(() -> {
                    if (obj.getResult_code() == 200) {
                        UserLoginActivity.start(this, null, new UserVO(user_name, CryptoUtils.mtaEncode(user_psk)));
                        finish();
                    } else {
                        MessageDialog.show(null, obj.getResult_data(), getString(R.string.xuser_know_btn_text));
                    }
                }), "/user/register", Map.of("user_name", user_name, "user_psk", user_psk));
            }
        });
        setContentView(layout);
    }
}
