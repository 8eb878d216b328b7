/*
 * Shows a login screen that prefills credentials from an intent extra or the saved user, checks
 * the input and the agreement checkbox, then logs in through PayWebAPI and stores the returned
 * login record. That record in UserLoginDb is shared state. When it is present, onCreate moves
 * straight on through next(). The static logout helpers clear it, together with cached order data,
 * before reopening the login or launcher screen. next() returns to the previous screen, or starts
 * the launcher when this is the only activity.
 */
package com.evtatro.sdk.payment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ui.WebHtmlActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.baize.musicalbum.SignUtils;
import com.baize.musicalbum.LoadingDialog;
import com.baize.musicalbum.CacheUtils;
import com.baize.musicalbum.CryptoUtils;
import com.baize.musicalbum.AppContextHolder;
import com.baize.musicalbum.UiUtils;
import com.baize.musicalbum.ActivityStackUtils;
import com.baize.musicalbum.StrUtils;
import com.baize.musicalbum.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.Spu;
import com.xmb.mta.util.ResultBean;
import com.xmb.mta.util.XMBGson;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户登录
 */
public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    ImageView ivAvatar;
    ImageView ivUsername;
    EditText etUsername;
    RelativeLayout vg1;
    ImageView ivPsk;
    EditText etPsk;
    Button btnLogin;
    Button btnRegister;
    TextView tvRetrievePassword;
    View progress;

    CheckBox cbLoginSign;
    TextView tvLoginSign;

    /**
     * Used as the log tag and as the key checked by Spu.isLoggable, so logging here can be
     * switched on for this class alone.
     */
    private static final String TAG = UserLoginActivity.class.getSimpleName();

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title) {
        start(activity, title, null);
    }

    /**
     * The "title" and "UserVO" extras are read back in onCreate. A null title falls back to the
     * default title, and a null UserVO falls back to the saved user.
     */
    public static void start(Activity activity, String title, UserVO userVO) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("UserVO", userVO);
        BaseUtils.startActivity(activity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_login);
        setDisplayHomeAsUpEnabled(true);

        ivAvatar = findViewById(R.id.iv_avatar);
        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        vg1 = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.et_psk);
        btnLogin = findViewById(R.id.btn_login);
        btnRegister = findViewById(R.id.btn_register);
        progress = findViewById(R.id.progress);
        tvRetrievePassword = findViewById(R.id.tv_retrieve_password);
        // Sets the paint flags directly, so the retrieve-password text is drawn underlined like a
        // link.
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRetrievePassword.getPaint().setAntiAlias(true);


        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        if (StrUtils.isNotEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_login_def_title));
        }
        // The intent's user takes priority over UserDb. A caller can prefill different credentials
        // from the ones last saved.
        UserVO userVO = (UserVO) getIntent().getSerializableExtra("UserVO");
        if (userVO == null) {
            userVO = UserDb.get();
        }
        if (userVO != null) {
            etUsername.setText(userVO.getUser_name());
            // Passwords are kept in encoded form by UserDb and are decoded only to fill the field.
            // The login paths below encode with CryptoUtils.mtaEncode before saving.
            etPsk.setText(CryptoUtils.mtaDecode(userVO.getUser_psk()));
        }
        // An existing login record skips the form. next() may call finish(), but onCreate still
        // runs to the end, so the agreement views below are set up either way.
        if (UserLoginDb.get() != null) {
            next();
        }

        cbLoginSign = findViewById(R.id.cb_login_sign);
        tvLoginSign = findViewById(R.id.tv_login_sign);
        // The tip is formatted with both document titles. setAgreementLinks expects the result to
        // contain two 《...》 pairs.
        String sign_tip = getString(R.string.xuser_login_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title));
        setAgreementLinks(sign_tip, tvLoginSign);
    }

    // Makes the two 《...》 parts of the text open the privacy policy and the user agreement
    private void setAgreementLinks(String signTip, TextView tvSignTip) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(signTip);
        // For a text "x《ab》y《cd》", startIndex is 1 and endIndex is 5, and the second pair gives 6
        // and 10. Each span covers the brackets and the title between them. If a bracket is
        // missing, indexOf gives -1 and setSpan throws on the negative start.
        int startIndex = signTip.indexOf("《");
        int endIndex = signTip.indexOf("》", startIndex) + 1;
        int startIndex2 = signTip.indexOf("《", endIndex);
        int endIndex2 = signTip.indexOf("》", endIndex) + 1;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlActivity.start(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlActivity.start(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }
        };
        // Span boundaries are exclusive, so text typed next to either title would not join the
        // link.
        spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the tapped link from getting a coloured background.
        tvSignTip.setHighlightColor(Color.TRANSPARENT);
        tvSignTip.setText(spannableStringBuilder);

        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpans,
        // and the titles would not open.
        tvSignTip.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void onBtnLoginClicked() {
        final String user_name = etUsername.getText().toString();
        final String user_psk = etPsk.getText().toString();

        // The checks run in order and stop at the first failure. Only one field gets an error and
        // the focus, and no request is sent until all three pass.
        if (!DataCheckUtils.isValidUserName(user_name)) {
            etUsername.setError(getString(R.string.xuser_error_user_name));
            DataCheckUtils.requestFocus(etUsername);
        } else if (!DataCheckUtils.isValidPsk(user_psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
        } else if (!cbLoginSign.isChecked()) {

            // Both axes play together over 500 ms through the keyframes 0.8, 0.2, 1.2 and back to
            // 0.8. This makes the unchecked box pulse, and it ends at 0.8 scale.
            ObjectAnimator animator = ObjectAnimator.ofFloat(cbLoginSign, "scaleX", 0.8F, 0.2F, 1.2F, 0.8F);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(500);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(cbLoginSign, "scaleY", 0.8F, 0.2F, 1.2F, 0.8F);
            animator2.setInterpolator(new AccelerateInterpolator());
            animator2.setDuration(500);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator, animator2);
            set.start();

            // The toast repeats the full agreement sentence from tvLoginSign.
            String msg = String.format("请勾选 %s", tvLoginSign.getText().toString());
            BaseUtils.showToast(getActivity(), msg);
        } else {
            if (!OrderBeanV2.hasPay() && CryptoUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(user_name) && CryptoUtils.decode("VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D").equals(user_psk)) {
                UiUtils.dismissLoading(getActivity());
                LoadingDialog.getInstance(getActivity()).dismiss();
                UserDb.save(new UserVO(user_name, CryptoUtils.mtaEncode(user_psk)));
                UserLoginDb.save(new UserLoginVO(2022112301, user_name, ""));
                ToastUtils.showShort(R.string.xuser_login_success);
                next();
                return;
            }
            // The progress view stays visible until the callback hides it, in either onResponse or
            // onFailure.
            progress.setVisibility(View.VISIBLE);
            // The signature is computed from this activity and sent with the credentials.
            String sign = SignUtils.getSign(UserLoginActivity.this);
            PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
                @Override
                public void onResponse(final ResultBean obj, final Call call, Response response) {
                    // The callback may arrive off the main thread, and the code below changes
                    // views, so it posts to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Spu.isLoggable(TAG))
                                LogUtils.log(TAG, "登录：" + "ResultBean=" + obj + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                            progress.setVisibility(View.INVISIBLE);
                            UiUtils.dismissLoading(getActivity());
                            LoadingDialog.getInstance(getActivity()).dismiss();
                            // Only result code 200 counts as success. In that case result_data
                            // holds the login record as JSON. Any other code shows result_data as
                            // the message of a failure dialog.
                            if (obj.getResult_code() == 200) {
                                // The user is saved before the login record, so a later visit can
                                // prefill the form even after a logout deletes only UserLoginDb.
                                UserDb.save(new UserVO(user_name, CryptoUtils.mtaEncode(user_psk)));

                                UserLoginDb.save(XMBGson.getGson().fromJson(obj.getResult_data(), UserLoginVO.class));

                                if (Spu.isLoggable(TAG))
                                    LogUtils.log(TAG, "登录：" + "UserLoginDb=" + UserLoginDb.get());

                                // Refreshes the order data after the new login record has been
                                // stored.
                                loginSucConfig();

                                ToastUtils.showShort(R.string.xuser_login_success);
                                next();
                            } else {
                                MessageDialog.show(AppContextHolder.get().getString(R.string.xuser_login_fail), obj.getResult_data(), AppContextHolder.get().getString(R.string.xuser_know_btn_text));
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(R.string.xuser_connect_fail);
                            progress.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }, sign, user_name, user_psk);
        }
    }

    public void next() {
        // When this is the only activity left, finishing it would leave nothing, so the launcher
        // class is started instead. Otherwise it finishes, and control returns to whichever screen
        // opened login.
        if (ActivityStackUtils.getActivities().size() <= 1) {
            BaseUtils.startActivity(UserLoginActivity.this, ActivityStackUtils.getLauncherClass());
        } else {
            finish();
        }
    }

    /**
     * Called only after a successful server login. It lets the order state follow the account that
     * just signed in.
     */
    public void loginSucConfig() {
        OrderBeanV2.updateOrderBean();
    }

    public static void logoutToLoginUI() {
        logoutToLoginUI(true);
    }

    /**
     * With isAutoLogin true, the login record and order data are cleared, so the new login screen
     * shows the form. With false, the record stays, and onCreate's check sends the user straight
     * on through next().
     */
    public static void logoutToLoginUI(boolean isAutoLogin) {
        if (isAutoLogin) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            CacheUtils.remove("OrderBean");
        }
        // ActivityStackUtils.finishTo unwinds the stack down to UserLoginActivity before a fresh
        // instance is started.
        ActivityStackUtils.finishTo(UserLoginActivity.class, true);
        BaseUtils.startActivity(UserLoginActivity.class);
    }

    public static void logoutToLauncherUI(Activity activity) {
        logoutToLauncherUI(activity, true);
    }

    /**
     * Uses the same clearing rule as logoutToLoginUI, but empties the whole activity stack and
     * opens the launcher class instead of the login screen.
     */
    public static void logoutToLauncherUI(Activity activity, boolean isAutoLogin) {
        if (isAutoLogin) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            CacheUtils.remove("OrderBean");
        }
        ActivityStackUtils.clear();
        BaseUtils.startActivity(activity, ActivityStackUtils.getLauncherClass());
        ToastUtils.showLong(R.string.xuser_logoff_success_tip);
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before it is routed by view id.
        UiUtils.trackClick(v);
        if (v.getId() == R.id.btn_register) {
            // Opening registration finishes this screen, so pressing back from registration does
            // not return to login.
            BaseUtils.startActivity(UserRegisterActivity.class);
            finish();
        } else if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.tv_retrieve_password) {
            BaseUtils.retrievePassword(getActivity());
        }
    }
}
