/*
 * Drives the forgotten-password and reset screens end to end against the server, using
 * LoginHomeTest's helpers to seed an employee, fill forms and log in. forget() and reset() each
 * fill and submit one screen. The intent the forget screen starts is handed on to reset(), so the
 * screens run in the order the app chains them. Checks read the employee row under the server's
 * lock to see the stored password, and inspect toasts, dialogs and started intents for what the
 * user sees.
 */
package com.raldenex.ksfwdj;

import static com.raldenex.ksfwdj.LoginHomeTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordForgetActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.titlebar.BaseActivity;

public class PasswordTest extends AppTestBase {

    /**
     * Types phone, name and a fixed identity-card number, then presses commit. The view ids follow
     * the order of the values, with the button last. The screen is built with no intent.
     */
    private static UnifiedPasswordForgetActivity forget(String phone, String name) {
        return LoginHomeTest.submit(UnifiedPasswordForgetActivity.class, null, new int[]{R.id.et_password_forget_phone,
                R.id.et_name, R.id.et_identity_card, R.id.btn_password_forget_commit}, phone, name, "360102199001011234");
    }

    /**
     * Works like forget() for the reset screen, which needs the intent carrying the phone and
     * status extras. Both password fields are typed before commit is pressed.
     */
    private static UnifiedPasswordResetActivity reset(Intent intent, String password1, String password2) {
        return LoginHomeTest.submit(UnifiedPasswordResetActivity.class, intent, new int[]{R.id.et_password_reset_password1,
                R.id.et_password_reset_password2, R.id.btn_password_reset_commit}, password1, password2);
    }

    /**
     * Holds the server's lock while reading, so the read does not overlap a request that is
     * writing the new password into this same map.
     */
    private String storedPassword(Map<String, Object> row) {
        synchronized (server) {
            return (String) row.get("passwd");
        }
    }

    @Test
    public void forgottenPasswordIsVerifiedAndReset() {
        // The returned row is the live employee map that the reset request changes in place, which
        // is why later reads of it see the new password.
        Map<String, Object> row = LoginHomeTest.addEmployee(this, "old123");
        UnifiedLoginActivity login = Robolectric.buildActivity(UnifiedLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        assertEquals(UnifiedPasswordForgetActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        UnifiedPasswordForgetActivity forget = forget(PHONE, "张三");
        // The forget screen starts the next screen only after the server answers, so the test
        // waits for a started intent before taking it.
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent intent = shadowOf(forget).getNextStartedActivity();
        assertEquals(UnifiedPasswordResetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE, intent.getStringExtra("phone"));
        assertEquals("forget", intent.getStringExtra("status"));
        assertTrue(forget.isFinishing());

        UnifiedPasswordResetActivity reset = reset(intent, "new456", "new456");
        // Success shows up as a dialog, and the stored value is the encrypted form of the new
        // password, not the typed text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(LoginHomeTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码重置成功"));
        assertEquals(BaseActivity.encryptPassword("new456"), storedPassword(row));
        // Idles 2100 ms before checking that the reset screen has finished.
        idleFor(2100);
        assertTrue(reset.isFinishing());

        // The old password must now be refused with the phone-or-password-wrong toast before the
        // new one is used to log in.
        LoginHomeTest.submitLogin(PHONE, "old123");
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginHomeTest.login(PHONE, "new456");
    }

    @Test
    public void defaultPasswordPromptOpensResetWhichUpdatesTheSessionUser() {
        Map<String, Object> row = LoginHomeTest.addEmployee(this, "123456");
        // With no version rows the update check finds nothing newer, so no update dialog covers
        // Home.
        server.table("versions").clear();
        UnifiedHomeActivity home = LoginHomeTest.loginToHome(PHONE, "123456").get();
        // Home starts one activity of its own after login. Taking it here keeps it from being
        // mistaken for the reset screen further down.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();

        // With the default password 123456, tapping the employee entry shows a prompt that cannot
        // be cancelled. Its positive button opens the reset screen with status "reset".
        home.findViewById(R.id.employee).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前为默认密码，请尽快到 我的-设置 里修改密码", shadowOf(prompt).getMessage().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(UnifiedPasswordResetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("reset", intent.getStringExtra("status"));

        reset(intent, "new456", "new456");
        // The session user ends up holding the plain new password while the server row holds its
        // encrypted form. The wait is needed because the session updates only after the server
        // replies.
        waitUntil(() -> "new456".equals(AppApplication.getUserInfo().getPasswd()));
        assertEquals(BaseActivity.encryptPassword("new456"), storedPassword(row));
    }

    @Test
    public void rulesPhoneLengthNoMatchAndUnequalPasswords() {
        LoginHomeTest.addEmployee(this, "old123");
        // A seven-digit phone is refused before any request: the toast is checked at once, without
        // waiting, and the phone field gets an animation.
        UnifiedPasswordForgetActivity shortPhone = forget("1380000", "张三");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNotNull(shortPhone.findViewById(R.id.et_password_forget_phone).getAnimation());

        UnifiedPasswordForgetActivity noMatch = forget(PHONE, "李四");
        waitUntil(() -> "手机号、身份证号与姓名不匹配".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(1000);
        assertEquals("\u2715", ((TextView) noMatch.findViewById(R.id.btn_password_forget_commit)).getText().toString());

        // A hand-built intent is enough here, because unequal passwords are refused on the screen
        // itself, with a toast and an animation on both fields.
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("status", "forget");
        UnifiedPasswordResetActivity unequal = reset(intent, "new456", "new457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNotNull(unequal.findViewById(R.id.et_password_reset_password1).getAnimation());
        assertNotNull(unequal.findViewById(R.id.et_password_reset_password2).getAnimation());
    }
}
