/*
 * Logs an employee in to Home, then walks the screens reachable from it, checking started intents,
 * drawn texts and the server rows that change. home() gives each test the same start: one
 * employee, no update offered, and Home's own first started intent already taken. Each tap is
 * paired with next(), which checks the started class and builds that screen, so no started intent
 * is left over for a later check. The dialog helpers find views by class or text inside the latest
 * dialog's decor view, and tap() reaches menu entries through the RecyclerView's adapter.
 */
package com.raldenex.ksfwdj;

import static com.raldenex.ksfwdj.LoginHomeTest.PHONE;
import static com.raldenex.ksfwdj.LoginHomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedAboutActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedGuideActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImagePreviewActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordForgetActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedSettingActivity;
import com.raldenex.ksfwdj.ui.adapter.MyIconNameAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.api.UserInfo;

/** Settings, the test menu on Home's third tab, the guide, and editing one's own data on the Me tab (J18–J22). */
public class SettingsMenuTest extends AppTestBase {

    /** An employee logged in on Home with no update offered, after Home's refresh has restarted it. */
    private UnifiedHomeActivity home() {
        LoginHomeTest.addEmployee(this, "pw2024");
        // Clearing versions makes the update check find nothing newer.
        server.table("versions").clear();
        UnifiedHomeActivity home = LoginHomeTest.loginToHome(PHONE, "pw2024").get();
        // Waits for Home's own start and takes its intent, so later next() calls see only the
        // screens the test opens.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /** Builds the activity that the screen started last. */
    private static <A extends Activity> A next(Activity screen, Class<A> expected) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first view of this class under the root. */
    private static <V extends View> V find(View root, Class<V> type) {
        // Searches depth-first from the root itself. The loop runs only when the root is a
        // ViewGroup that does not match, and returns the first match found among its children in
        // child order. A matching root is returned before any child is examined, and null comes
        // back when nothing matches.
        for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }

    private static View latestDialog() {
        // Throws when no dialog has been shown, since getLatestDialog() is then null.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the button with this text in the latest dialog. */
    private static void tapDialog(String text) {
        ArrayList<View> buttons = new ArrayList<>();
        // Matches views by their shown text. get(0) fails with an index error when nothing
        // matches, and the 100 ms idle lets work posted by the click run.
        latestDialog().findViewsWithText(buttons, text, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idleFor(100);
    }

    private static void typeAndConfirm(String text) {
        // Types into the first EditText found in the dialog, then presses its 确定 button.
        find(latestDialog(), EditText.class).setText(text);
        tapDialog("确定");
    }

    @Test
    public void settingsShowsVersionOpensResetAboutUpdateClearsCacheAndLogsOut() throws Exception {
        UnifiedHomeActivity home = home();
        home.findViewById(R.id.settings).performClick();
        UnifiedSettingActivity settings = next(home, UnifiedSettingActivity.class);
        assertTrue(shown(settings.findViewById(R.id.version)).contains("1.0"));

        // The password entry opens the reset screen for the logged-in phone with status "reset",
        // the same extras the default-password prompt sends.
        settings.findViewById(R.id.sb_setting_password).performClick();
        Intent reset = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnifiedPasswordResetActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(PHONE, reset.getStringExtra("phone"));
        assertEquals("reset", reset.getStringExtra("status"));

        settings.findViewById(R.id.sb_setting_about).performClick();
        String about = shown(next(settings, UnifiedAboutActivity.class).getWindow().getDecorView());
        // Each expected text is followed by the | seen in shown()'s output, so the check needs
        // that text to end there.
        assertTrue(about, about.contains("开锁服务登记|") && about.contains("1.0|"));

        // Added under the server's lock because requests may be answered at the same moment.
        // Versioncode 2 counts as newer only when the app sends a lower version. The wait ends
        // once the update dialog shows 修复Bug.
        synchronized (server) {
            server.table("versions").add(Map.of("versioncode", "2", "url", "app-update.apk"));
        }
        settings.findViewById(R.id.sb_setting_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shown(latestDialog()).contains("修复Bug"));

        Glide.tearDown(); // Glide is one per process, but Robolectric gives each test its own cache folder
        // image_manager_disk_cache is Glide's default disk-cache folder under the cache dir. An
        // entry made there must disappear after the clear-cache tap, which the test waits for
        // rather than expecting at once.
        File cached = new File(settings.getCacheDir(), "image_manager_disk_cache/stale.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.sb_setting_cache).performClick();
        waitUntil(() -> !cached.exists());

        // Logging out clears the session user and starts login as the root of a new task. Masking
        // with the two flags ignores any other flags the intent carries.
        settings.findViewById(R.id.sb_setting_exit).performClick();
        assertNull(AppApplication.getUserInfo());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnifiedLoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getFlags() & flags);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void testMenuOnHomesThirdTabOpensEachEntryAndShowsTheMd5() throws Exception {
        // Both permissions are granted on the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        UnifiedHomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_test);
        idleFor(100);
        String menu = shown(home.getWindow().getDecorView());
        assertTrue(menu, menu.contains("从业人员测试|") && menu.contains("统一界面|"));
        RecyclerView list = home.findViewById(R.id.recyclerView);

        tap(list, "人员登录");
        assertEquals("employee", next(home, UnifiedLoginActivity.class).getIntent().getStringExtra("type"));
        tap(list, "人员找回密码");
        next(home, UnifiedPasswordForgetActivity.class);
        tap(list, "开锁服务记录");
        Intent records = next(home, EmployeeServiceListActivity.class).getIntent();
        // The records entry passes an empty name and type "employee".
        assertEquals("", records.getStringExtra("name"));
        assertEquals("employee", records.getStringExtra("type"));
        tap(list, "引导页");
        next(home, UnifiedGuideActivity.class);
        tap(list, "关于页面");
        next(home, UnifiedAboutActivity.class);
        tap(list, "图片选择");
        next(home, UnifiedImageSelectActivity.class);
        tap(list, "图片预览");
        // The preview screen is already finishing once it has been set up with the intent the menu
        // gives it.
        assertTrue(next(home, UnifiedImagePreviewActivity.class).isFinishing());
        tap(list, "设置页面");
        next(home, UnifiedSettingActivity.class);

        // the camera writes the photo into the file it was given, which comes back to the menu's listener
        tap(list, "拍照页面");
        // Peeks rather than takes, so the intent Home started is still at hand for returning the
        // camera's result to Home. next() takes it right after.
        Intent intent = shadowOf(home).peekNextStartedActivity();
        UnifiedCameraActivity camera = next(home, UnifiedCameraActivity.class);
        // The camera screen asks for a capture whose EXTRA_OUTPUT names where the photo goes.
        // Three bytes are written there so the file has content.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The camera first receives RESULT_OK for its capture. The result code it then set is
        // delivered to Home, together with the intent Home started.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(home).receiveResult(intent, shadowOf(camera).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        // The MD5 entry opens a dialog with an input and 确定. Confirming "abc" shows its lowercase
        // hex MD5 in a second dialog that has a 继续 button.
        tap(list, "测试MD5");
        assertTrue(shown(latestDialog()).contains("确定|"));
        typeAndConfirm("abc");
        String md5 = shown(latestDialog());
        assertTrue(md5, md5.contains("900150983cd24fb0d6963f7d28e17f72|") && md5.contains("继续|"));
    }

    /** Taps the menu entry with this name. */
    private static void tap(RecyclerView list, String name) {
        // Items whose t is null are skipped. The row is scrolled to and laid out first, because
        // findViewHolderForAdapterPosition gives null for a position with no bound view. A missing
        // name fails the test with that name as the message.
        MyIconNameAdapter adapter = (MyIconNameAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).t != null && name.equals(adapter.getItem(i).t.getName())) {
                list.scrollToPosition(i);
                idleFor(100);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void guideShowsThreePagesWithIndicatorAndItsButtonOnTheLastFinishes() {
        UnifiedGuideActivity guide = Robolectric.buildActivity(UnifiedGuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.vp_guide_pager);
        View indicator = guide.findViewById(R.id.cv_guide_indicator);
        View button = guide.findViewById(R.id.btn_guide_complete);
        // There are three pages with one indicator child each. The finish button stays invisible
        // until the last page.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((ViewGroup) indicator).getChildCount());
        assertEquals(View.INVISIBLE, button.getVisibility());

        // Position 2 is the last of the three pages. Idling 1000 ms lets the page change and its
        // callbacks run, after which the button shows and the indicator hides.
        pager.setCurrentItem(2);
        idleFor(1000);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        button.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void employeeEditsNameBirthdayAndPhotoOnTheMeTab() throws Exception {
        UnifiedHomeActivity home = home();
        // user is taken before any edit, so the later checks pass only if the session object
        // itself is updated, not replaced. row is the first employee row, which must be the
        // logged-in one for the checks to hold.
        UserInfo user = AppApplication.getUserInfo();
        Map<String, Object> row = server.table("employees").get(0);

        home.findViewById(R.id.sb_person_data_name).performClick();
        typeAndConfirm("李四");
        // Each edit goes to the server first. The 修改成功 toast marks success, after which the row,
        // the session user and the shown name all hold the new name.
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", row.get("name"));
        assertEquals("李四", user.getName());
        assertTrue(shown(home.findViewById(R.id.sb_person_data_name)).contains("李四|"));

        home.findViewById(R.id.sb_person_data_birthday).performClick();
        // DatePicker months count from 0, so updateDate(1990, 4, 6) is 6 May 1990, stored as
        // 1990-05-06.
        find(latestDialog(), DatePicker.class).updateDate(1990, 4, 6);
        tapDialog("确定");
        waitUntil(() -> "1990-05-06".equals(user.getBirthday()));
        assertEquals("1990-05-06", row.get("birthday"));

        File photo = new File(home.getCacheDir(), "me.png");
        // A real 8×8 PNG is written so the picked path points to a valid image file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.findViewById(R.id.fl_person_data_avatar).performClick();
        Intent select = shadowOf(home).getNextStartedActivity();
        assertEquals(UnifiedImageSelectActivity.class.getName(), select.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Returns RESULT_OK with the path under imageList, as the select screen would. The wait
        // ends when the session picture is no longer LoginHomeTest.PHOTO, and the server row must
        // then hold that same value.
        shadowOf(home).receiveResult(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));
        waitUntil(() -> user.getPicture() != null && !user.getPicture().equals(LoginHomeTest.PHOTO));
        assertEquals(user.getPicture(), row.get("picture"));
    }
}
