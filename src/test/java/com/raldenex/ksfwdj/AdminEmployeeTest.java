/*
 * Drives the administrator's employee screens under Robolectric. Each test seeds rows into the
 * server's employees table, starts activities with Robolectric.buildActivity, taps views and then
 * polls with waitUntil until the server reply reaches the UI. Screens started by another screen
 * are not launched, so tests read the next started intent and build that activity from it; results
 * are handed back through receiveResult. The seed, openMenu, pickPhoto and fill helpers share the
 * store and the login set before each test. The rows and texts helpers read the list through its
 * adapter and its laid-out views.
 */
package com.raldenex.ksfwdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UserInfo;
import app.model.bean.WorkerInfo;
import app.ui.titlebar.BaseActivity;

import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.AdminEmployeeAddEditActivity;
import com.raldenex.ksfwdj.ui.activity.AdminEmployeeListActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Administrator jobs: list, add, view, service records and delete of employees (jobs J9–J13). */
public class AdminEmployeeTest extends AppTestBase {

    /** The administrator as UnifiedLoginActivity stores it after entertainment/loginforMj. */
    @Before
    public void loginAdmin() {
        // This runs after AppTestBase.startServer, which clears the user. The phone admin01 is
        // also the mjjh that seed writes and that the add test expects on new rows.
        UserInfo info = new UserInfo();
        info.setType("admin");
        info.setPhone("admin01");
        info.setPasswd("123456");
        info.setId("1");
        info.setName("王明");
        AppApplication.setUserInfo(info);
    }

    @Test
    public void listPagesRefreshesAndStopsAtTheLastPage() {
        // 130 rows of admin01 make six full pages of 20 and a last page of 10. The extra row
        // belongs to admin02 through seed's overriding mjjh pair and must never be listed.
        for (int i = 1; i <= 130; i++) {
            seed("员工" + i, "139000" + (10000 + i));
        }
        seed("别人的员工", "13800000000", "mjjh", "admin02");
        AdminEmployeeListActivity list = Robolectric.buildActivity(AdminEmployeeListActivity.class).setup().get();
        // The first page holds 20 rows. texts walks the laid-out recycler in order, so the header
        // text comes first and the footer text last.
        waitUntil(() -> rows(list) == 20);
        List<String> shown = texts(recycler(list));
        assertEquals("下拉刷新", shown.get(0));
        assertEquals("已经到底", shown.get(shown.size() - 1));
        assertTrue(shown.contains("员工1"));
        assertFalse(shown.contains("别人的员工"));

        SmartRefreshLayout refresh = list.findViewById(R.id.rl_status_refresh);
        // Five pulls take the list from 20 rows to 120.
        for (int expected = 40; expected <= 120; expected += 20) {
            pullUp(refresh);
            int want = expected;
            waitUntil(() -> rows(list) == want);
        }
        // The sixth pull brings only 10 rows. Once the layout settles at 130, autoLoadMore returns
        // false because no page remains.
        pullUp(refresh);
        waitUntil(() -> rows(list) == 130 && refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        // A refresh resets the list to the first page and reopens paging, so one more pull reaches
        // 40.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> rows(list) == 20);
        pullUp(refresh);
        waitUntil(() -> rows(list) == 40);
    }

    @Test
    public void addEmployeeWithPhoto() throws Exception {
        // The title's third child opens the add screen. Robolectric records the started intent
        // instead of launching it, so the add screen is built from that intent.
        AdminEmployeeListActivity list = Robolectric.buildActivity(AdminEmployeeListActivity.class).setup().get();
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AdminEmployeeAddEditActivity.class.getName(), addIntent.getComponent().getClassName());
        AdminEmployeeAddEditActivity add = Robolectric.buildActivity(AdminEmployeeAddEditActivity.class, addIntent).setup().get();

        // pickPhoto answers the image select, so the avatar already shows the picked file before
        // the form is submitted.
        pickPhoto(add);
        assertNotNull(((ImageView) add.findViewById(R.id.iv_person_data_avatar)).getDrawable());
        fill(add, "张三", "13912345678", "110101199001011234", "城关开锁店", "abc123");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous: the activity finishes only after the server's reply has run
        // on the main looper.
        waitUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The new row carries the admin's phone as mjjh and the photo as a string. Requiring more
        // than 100 characters rules out an empty picture.
        Map<String, Object> row = server.table("employees").get(0);
        assertEquals("13912345678", row.get("phone"));
        assertEquals("admin01", row.get("mjjh"));
        assertEquals("城关开锁店", row.get("entertainmentName"));
        assertTrue(((String) row.get("picture")).length() > 100);
        // employee/login looks the employee up by phone and this hash of the password
        assertEquals(BaseActivity.encryptPassword("abc123"), row.get("passwd"));

        // Handing RESULT_OK back to the list makes it reload, and it now finds the one new row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitUntil(() -> rows(list) == 1);
        assertTrue(texts(recycler(list)).contains("张三"));
    }

    @Test
    public void addRefusesMissingPhotoBadPhoneAndRegisteredPhoneOrId() throws Exception {
        // The seeded row's phone and its overriding personId are the two values the loop below
        // reuses, one at a time.
        seed("李四", "13911112222", "personId", "110101198502020022");
        // With an empty name extra the screen accepts input and submits, as it does when opened
        // from the list's add button.
        Intent intent = new Intent().putExtra("name", "");
        AdminEmployeeAddEditActivity add = Robolectric.buildActivity(AdminEmployeeAddEditActivity.class, intent).setup().get();
        View submit = add.findViewById(R.id.btn_submit);

        // Checks run in order. A missing photo is refused before the phone is examined, and the
        // toast is read at once, with no server round trip.
        fill(add, "张三", "13912345678", "110101199001011234", "城关开锁店", "abc123");
        submit.performClick();
        assertEquals("头像不可为空", ShadowToast.getTextOfLatestToast());

        pickPhoto(add);
        // Ten digits instead of eleven fail the phone format check, which is also read at once.
        fill(add, "张三", "1391234567", "110101199001011234", "城关开锁店", "abc123");
        submit.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        // The first pair reuses the seeded phone with a new ID, and the second uses a new phone
        // with the seeded ID. The server must refuse both, hence waitUntil.
        for (String[] taken : new String[][]{{"13911112222", "110101199001011234"}, {"13912345678", "110101198502020022"}}) {
            // Clearing the toast stops the previous, identical message from satisfying the wait
            // before this submit's reply arrives.
            ShadowToast.reset();
            fill(add, "张三", taken[0], taken[1], "城关开锁店", "abc123");
            submit.performClick();
            waitUntil(() -> "请确保身份证号及手机号未被注册！".equals(ShadowToast.getTextOfLatestToast()));
        }
        // After all four refusals only the seeded row exists, and the screen is still open.
        assertEquals(1, server.table("employees").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void viewShowsEmployeeReadOnly() throws Exception {
        // seed's extra pair stores the PNG as Base64 in the picture column, for the first employee
        // only.
        seed("王五", "13933334444", "picture", Base64.encodeToString(png(), Base64.DEFAULT));
        seed("赵六", "13955556666");
        AdminEmployeeListActivity list = openMenu("人员信息");
        // the row that showed 王五's photo, bound again for 赵六 who has none, shows no photo
        RecyclerView.ViewHolder row = recycler(list).findViewHolderForAdapterPosition(1);
        // Position 1 is the first employee row, because position 0 is the header.
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.employee_picture)).getDrawable());
        recycler(list).getAdapter().bindViewHolder(row, 2);
        assertNull(((ImageView) row.itemView.findViewById(R.id.employee_picture)).getDrawable());
        // openMenu's tap on the view entry started the add/edit screen, with the entry text passed
        // as name.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("人员信息", intent.getStringExtra("name"));
        AdminEmployeeAddEditActivity view = Robolectric.buildActivity(AdminEmployeeAddEditActivity.class, intent).setup().get();

        assertEquals("人员信息-查看", view.getTitle().toString());
        // In read-only mode the submit button and the password row are hidden, and tapping the
        // avatar starts nothing.
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_passwd).getVisibility());
        assertEquals("王五", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13933334444", ((TextView) view.findViewById(R.id.tv_phone)).getText().toString());
        ImageView avatar = view.findViewById(R.id.iv_person_data_avatar);
        assertNotNull(avatar.getDrawable());
        avatar.performClick();
        assertNull(shadowOf(view).getNextStartedActivity());
    }

    @Test
    public void recordsOpenServiceListForEmployee() {
        seed("王五", "13933334444");
        AdminEmployeeListActivity list = openMenu("服务记录");
        // The record entry starts the service list for the tapped employee. It passes type
        // employee and the employee itself as a Serializable WorkerInfo.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(EmployeeServiceListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("服务记录", intent.getStringExtra("name"));
        assertEquals("employee", intent.getStringExtra("type"));
        assertEquals("13933334444", ((WorkerInfo) intent.getSerializableExtra("entertainmentEmployeeModel")).getPhone());
    }

    @Test
    public void deleteRemovesEmployee() {
        seed("王五", "13933334444");
        seed("赵六", "13955556666");
        AdminEmployeeListActivity list = openMenu("删除人员");
        // Choosing delete removes the tapped first row on the server; no confirmation dialog is
        // answered here.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.table("employees").size());
        assertEquals("赵六", server.table("employees").get(0).get("name"));
        // The list reloads and no longer shows the deleted row.
        waitUntil(() -> rows(list) == 1);
        assertFalse(texts(recycler(list)).contains("王五"));
    }

    /** Pulls the list up once the previous pull has settled (a busy layout ignores pulls). */
    private static void pullUp(SmartRefreshLayout refresh) {
        // autoLoadMore returns false when no pull starts, so the assert also catches a list that
        // has already reached its last page.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
    }

    /** Adds an employee of admin01 to the store; extra columns as key/value pairs. */
    private void seed(String name, String phone, String... extra) {
        // LinkedHashMap keeps columns in insertion order. Later puts overwrite earlier ones, so
        // extra pairs replace defaults such as mjjh or personId.
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids follow the table size: the first seeded row gets 1, the second gets 2.
        row.put("id", server.table("employees").size() + 1);
        row.put("mjjh", "admin01");
        row.put("name", name);
        row.put("phone", phone);
        // personId is derived from the phone, so distinct phones give distinct IDs. For example,
        // 13912345678 yields 1101011990 followed by 12345678, 18 characters in all.
        row.put("personId", "1101011990" + phone.substring(3));
        row.put("entertainmentName", "城关开锁店");
        row.put("passwd", BaseActivity.encryptPassword("123456"));
        // extra must hold key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extra.length; i += 2) {
            row.put(extra[i], extra[i + 1]);
        }
        server.table("employees").add(row);
    }

    /** Opens the list, taps the first row and chooses the menu entry. */
    private AdminEmployeeListActivity openMenu(String entry) {
        AdminEmployeeListActivity list = Robolectric.buildActivity(AdminEmployeeListActivity.class).setup().get();
        // Row holders exist only after layout, so the recycler is laid out before position 1, the
        // first employee below the header, is tapped.
        waitUntil(() -> rows(list) > 0);
        layout(recycler(list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap shows a menu dialog whose entries must be exactly the three expected ones, in
        // that order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView menu = layout(dialog.findViewById(R.id.rv_menu_list));
        List<String> entries = texts(menu);
        assertEquals(Arrays.asList("人员信息", "服务记录", "删除人员"), entries);
        // layout and texts have already laid out the menu, so a holder exists at the chosen
        // entry's index.
        menu.findViewHolderForAdapterPosition(entries.indexOf(entry)).itemView.performClick();
        return list;
    }

    /** Taps the avatar and answers the image select screen with a JPEG file. */
    private static void pickPhoto(AdminEmployeeAddEditActivity add) throws Exception {
        // Tapping the avatar must start the image select screen; the test answers its intent
        // instead of launching it.
        add.findViewById(R.id.iv_person_data_avatar).performClick();
        Intent select = shadowOf(add).getNextStartedActivity();
        assertEquals(UnifiedImageSelectActivity.class.getName(), select.getComponent().getClassName());
        // The file is written in the activity's cache directory and holds png()'s bytes under a
        // .png name.
        File file = new File(add.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png());
        }
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getPath()));
        // The reply lists one path under imageList, which is where the add screen reads the picked
        // images from.
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", paths));
    }

    private static byte[] png() {
        // Builds a 60 by 80 bitmap in one opaque colour; PNG is lossless, so the quality value of
        // 100 is ignored.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /**
     * Sets the five text fields that submit reads. Each call overwrites all five, so a test can
     * change one value between submits.
     */
    private static void fill(Activity a, String name, String phone, String personId, String company, String password) {
        ((TextView) a.findViewById(R.id.tv_name)).setText(name);
        ((TextView) a.findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.tv_IDNumber)).setText(personId);
        ((TextView) a.findViewById(R.id.tv_componyName)).setText(company);
        ((TextView) a.findViewById(R.id.tv_password)).setText(password);
    }

    private static RecyclerView recycler(Activity list) {
        return list.findViewById(R.id.recyclerView);
    }

    /** Employee rows shown (the header and footer rows not counted). */
    private static int rows(Activity list) {
        // A loaded first page of 20 rows has 22 adapter items, and an empty list gives 0.
        return recycler(list).getAdapter().getItemCount() - 2;
    }

    /** Lays the list out tall enough for every row. */
    private static RecyclerView layout(RecyclerView view) {
        // An exact 720 by 100000 size makes every row visible, so RecyclerView creates a holder
        // for each one. findViewHolderForAdapterPosition then finds any row; 130 rows fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 100000);
        return view;
    }

    /** Texts of the TextViews under the laid-out view, in order. */
    private static List<String> texts(View view) {
        // Depth-first, so one row's texts come before the next row's. Any RecyclerView in the tree
        // is laid out first so that its rows exist as children.
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            layout((RecyclerView) view);
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
