/*
 * Robolectric walk through the login flow against a local PayServer: each screen is opened from
 * the Intent the previous one started, then the agreement link, mail link, registration, refused
 * and successful logins and both logouts are checked through titles, toasts, dialogs and the
 * activity stack.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.OpenMtaSDK.MainActivity;
import com.baize.musicalbum.ActivityStackUtils;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.web.PayWebAPI;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    /**
     * Takes the next Intent the application recorded as started, checks it targets cls and builds
     * that activity through create, start and resume; fails when nothing was started.
     */
    static <T extends Activity> T open(Class<T> cls) {
        var intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Polls up to 250 times 20 ms apart, about 5 s, running queued main-looper tasks, so replies
     * posted from OkHttp threads get handled; returns the latest toast text, or null if none
     * appeared.
     */
    static String click(View view) throws Exception {
        ShadowToast.reset();
        view.performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appDoesEveryJobOfTheLoginScreen() throws Exception {
        PayWebAPI.baseUrl = "http://localhost:" + payserver.PayServer.start().getAddress().getPort();
        // With no saved login, MainActivity's resume starts the login screen that open() takes
        // next.
        Robolectric.setupActivity(MainActivity.class);
        var login = open(UserLoginActivity.class);
        ((Spanned) login.tvLoginSign.getText()).getSpans(0, 99, ClickableSpan.class)[1].onClick(null);
        // The second clickable span of the agreement text must open the agreement page.
        assertEquals("用户协议", open(android.app.ui.WebHtmlActivity.class).getTitle());
        login.tvRetrievePassword.performClick();
        assertEquals("mailto:service@example.com", shadowOf(login).getNextStartedActivity().getDataString());
        login.btnRegister.performClick();
        var register = open(UserRegisterActivity.class);
        register.etUsername.setText("carol_1");
        register.etPsk.setText("secret3");
        click(register.btnRegister);
        // A successful registration has started a login screen carrying the new name and password.
        login = open(UserLoginActivity.class);
        assertEquals("用户登录 carol_1 secret3", login.getTitle() + " " + login.etUsername.getText() + " " + login.etPsk.getText());
        assertTrue(click(login.btnLogin).startsWith("请勾选"));
        login.cbLoginSign.setChecked(true);
        login.etPsk.setText("wrong_3");
        click(login.btnLogin);
        assertEquals("用户名或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        login.etPsk.setText("secret3");
        assertEquals("登录成功", click(login.btnLogin));
        assertTrue(login.isFinishing());
        ActivityStackUtils.clear();
        login = Robolectric.setupActivity(UserLoginActivity.class);
        var main = open(MainActivity.class);
        assertEquals("carol_1", main.getTitle());
        UserLoginActivity.logoutToLoginUI();
        assertTrue(main.isFinishing() && login.isFinishing() && UserLoginDb.get() == null);
        UserLoginActivity.logoutToLauncherUI(open(UserLoginActivity.class));
        assertTrue(ActivityStackUtils.getActivities().isEmpty());
        // open fails unless the last logout started MainActivity, the launcher class.
        open(MainActivity.class);
    }
}
