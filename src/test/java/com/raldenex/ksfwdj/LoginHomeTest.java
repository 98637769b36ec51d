/*
 * Drives the login and home screens under Robolectric against the test server that AppTestBase
 * provides. Static helpers seed an employee row, fill in and submit the login form, wait for the
 * Home intent that login starts, and build Home from it, so a test reaches a logged-in Home in one
 * call. The tests check the role-specific entry and profile data, the rules for enabling the form,
 * and wrong-password handling. They also cover the background refresh of the logged-in user, the
 * tab reset when the intent is re-delivered, logout after two back presses, and the update dialog
 * driven by the server's "versions" table. The state the tests share lives in AppApplication's
 * current user and in the server tables, so a helper must run after the rows it needs have been
 * added.
 */
package com.raldenex.ksfwdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.AdminEmployeeListActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.api.UserInfo;
import app.ui.titlebar.BaseActivity;

/**
 * Extends AppTestBase, which supplies the server field and the waitUntil and idleFor helpers used
 * unqualified throughout.
 */
public class LoginHomeTest extends AppTestBase {

    /**
     * The account the seeded employee logs in with; it is also expected to appear in the profile
     * text on Home.
     */
    static final String PHONE = "13800000001";
    /**
     * Stored as the employee's picture; the tests only check that the avatar ImageView ends up
     * with a drawable.
     */
    static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Stores the password only in the form BaseActivity.encryptPassword returns, so callers pass
     * plain text and log in with that same text. Returns the row that was added to the "employees"
     * table, so a test can change a field after login, as the refresh test does with the name.
     */
    static Map<String, Object> addEmployee(AppTestBase test, String password) {
        // Copied into a HashMap because Map.of is immutable and the password is put into it next.
        Map<String, Object> row = new HashMap<>(Map.of("id", 7, "phone", PHONE, "name", "张三",
                "personId", "360102199001011234", "entertainmentName", "平安开锁店", "picture", PHOTO));
        row.put("passwd", BaseActivity.encryptPassword(password));
        test.server.table("employees").add(row);
        return row;
    }

    /** Opens the screen, types the texts into the fields with the first ids and clicks the last id. */
    static <A extends Activity> A submit(Class<A> screen, Intent intent, int[] ids, String... texts) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any text is typed.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // ids must hold exactly one more entry than texts: the first texts.length ids are fields
        // and ids[texts.length] is the button. For example, submitLogin passes three ids and two
        // texts and clicks ids[2].
        for (int i = 0; i < texts.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        activity.findViewById(ids[texts.length]).performClick();
        return activity;
    }

    static UnifiedLoginActivity submitLogin(String account, String password) {
        return submit(UnifiedLoginActivity.class, null,
                new int[]{R.id.et_login_phone, R.id.et_login_password, R.id.btn_login_commit}, account, password);
    }

    /** Logs in through the login screen; returns the Home intent it starts. */
    static Intent login(String account, String password) {
        // The login request answers asynchronously, so the helper polls with peek, which does not
        // consume the intent, and then takes it with getNext.
        UnifiedLoginActivity login = submitLogin(account, password);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(UnifiedHomeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static ActivityController<UnifiedHomeActivity> home(Intent intent) {
        // idleFor(100) lets the work Home posted during setup run before callers inspect it.
        ActivityController<UnifiedHomeActivity> home = Robolectric.buildActivity(UnifiedHomeActivity.class, intent).setup();
        idleFor(100);
        return home;
    }

    static ActivityController<UnifiedHomeActivity> loginToHome(String account, String password) {
        return home(login(account, password));
    }

    /** The visible texts under the view, joined by "|". */
    static String shown(View view) {
        // A hidden view contributes nothing, and neither do its children, even visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text followed by "|", so a test can match a whole value such as
        // "admin01|" rather than a prefix of a longer text. Views that are not TextViews add
        // nothing of their own.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        // The instanceof check is part of the loop condition, so a leaf view runs the loop zero
        // times; children are visited depth-first in order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void employeeLogsInAndSeesEmployeeEntryAndOwnData() {
        addEmployee(this, "pw2024");
        UnifiedHomeActivity home = loginToHome(PHONE, "pw2024").get();

        // The type is set on the current user by the login response.
        assertEquals("employee", AppApplication.getUserInfo().getType());
        assertEquals(View.VISIBLE, home.findViewById(R.id.employee).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.admin).getVisibility());
        // The whole window is flattened so the profile fields can be found without knowing their
        // ids.
        String me = shown(home.getWindow().getDecorView());
        for (String s : Arrays.asList("平安开锁店", "张三", PHONE, "360102199001011234")) {
            assertTrue(me, me.contains(s));
        }
        assertNotNull(((ImageView) home.findViewById(R.id.iv_person_data_avatar)).getDrawable());

        home.findViewById(R.id.employee).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EmployeeServiceListActivity.class.getName(), next.getComponent().getClassName());
        // The service list is told which role opened it through the "type" extra.
        assertEquals("employee", next.getStringExtra("type"));
    }

    @Test
    public void adminLogsInAndSeesAdminEntryAccountAndName() {
        UnifiedHomeActivity home = loginToHome("admin01", "123456").get();

        assertEquals("admin", AppApplication.getUserInfo().getType());
        assertEquals(View.GONE, home.findViewById(R.id.employee).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.admin).getVisibility());
        String me = shown(home.getWindow().getDecorView());
        // The trailing "|" makes the match exact for both the account and the name.
        assertTrue(me, me.contains("admin01|") && me.contains("王明|"));
        // Checks that this employee-profile label is absent from the admin's profile text.
        assertFalse(me, me.contains("单位名称"));

        home.findViewById(R.id.admin).performClick();
        assertEquals(AdminEmployeeListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRulesEmptyFieldsAndWrongPassword() {
        addEmployee(this, "pw2024");
        UnifiedLoginActivity login = Robolectric.buildActivity(UnifiedLoginActivity.class).setup().get();
        View submit = login.findViewById(R.id.btn_login_commit);
        // The submit button stays disabled until both fields hold text: it is still disabled with
        // only the phone filled and enabled once the password is added.
        assertFalse(submit.isEnabled());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        assertFalse(submit.isEnabled());
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Waits for the error toast, because the failed login answers asynchronously.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error, the button's text changes and it stays disabled, and no user is stored.
        idleFor(1000);
        assertEquals("\u2715", ((TextView) submit).getText().toString());
        assertFalse(submit.isEnabled());
        assertNull(AppApplication.getUserInfo());
    }

    @Test
    public void homeRefreshesTheOneUserSwitchesTabsAndLogsOutOnTwoBackPresses() throws Exception {
        // The default password is used on purpose, so Home shows the default-password toast
        // checked below.
        Map<String, Object> row = addEmployee(this, "123456");
        Intent intent = login(PHONE, "123456");
        UserInfo user = AppApplication.getUserInfo();
        ActivityController<UnifiedHomeActivity> controller;
        // the server answers the refresh only after Home has drawn its tabs with the old name
        synchronized (server) {
            controller = home(intent);
            assertTrue(shown(controller.get().findViewById(R.id.sb_person_data_name)).contains("张三|"));
            row.put("name", "张三丰");
        }
        UnifiedHomeActivity home = controller.get();
        assertTrue(ShadowToast.showedToast("当前为默认密码，请尽快到 我的-设置 里修改密码"));

        // the refresh re-sent the login: the new name lands in the same user, and Home (singleTask) is reused
        waitUntil(() -> "张三丰".equals(user.getName()));
        assertSame(user, AppApplication.getUserInfo());
        // The refresh starts Home again. Because the manifest declares singleTask, the existing
        // instance gets the intent, which the test delivers by hand with controller.newIntent.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(UnifiedHomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager()
                .getActivityInfo(new ComponentName(home, UnifiedHomeActivity.class), 0).launchMode);

        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        // Selecting the "me" tab moves the pager to page 1; the re-delivered intent brings it back
        // to page 0.
        navigation.setSelectedItemId(R.id.menu_me);
        assertEquals(1, pager.getCurrentItem());
        controller.newIntent(restart);
        assertEquals(0, pager.getCurrentItem());
        // Returns to the "me" tab to see the refreshed name on the rebuilt page.
        navigation.setSelectedItemId(R.id.menu_me);
        assertTrue(shown(home.findViewById(R.id.sb_person_data_name)).contains("张三丰|"));

        // The first back press only shows the hint toast; the second one opens the logout
        // confirmation.
        home.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录？", shadowOf(dialog).getMessage().toString());
        // Confirming clears the current user, starts the login screen and finishes Home.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertNull(AppApplication.getUserInfo());
        assertEquals(UnifiedLoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        UnifiedHomeActivity home = loginToHome("admin01", "123456").get();
        // After login, Home both shows the update dialog and starts its refresh restart. The test
        // waits for both, then consumes the restart, so the peek at 220 sees only the install
        // intent.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog text comes from the release notes in the server's "versions" row.
        assertTrue(shown(dialog).contains("修复Bug"));
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text, because the dialog's layout ids are not used
        // here.
        dialog.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();

        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        // The install intent is a VIEW of an APK whose Uri comes from the app's FileProvider
        // authority.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.raldenex.ksfwdj.provider", install.getData().getAuthority());
        // The download lands in the app's external "FriApk" directory and must match the server's
        // file byte for byte.
        File apk = new File(home.getExternalFilesDir("FriApk"), "ksfwdj.apk");
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/stub/server/files/app-update.apk")),
                Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void noNewerVersionNoDialog() {
        // With no version rows on the server, Home has nothing to offer.
        server.table("versions").clear();
        UnifiedHomeActivity home = loginToHome("admin01", "123456").get();
        // The refresh restart marks that Home's startup requests have answered. The 500 ms idle
        // then gives any dialog time to appear before checking that none did.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
