/*
 * Drives the employee's service record screens under Robolectric against the orders and employees
 * tables. The tests cover the list with month and day counts, a date range and paging; recording a
 * car lock service whose fields are filled by recognising drawn images; the detail screen; and the
 * startForResult callback. Orders are inserted as live maps, so a test can add columns after
 * inserting. Image picks are answered with paths of JPEGs drawn on the fly, and dialogs are driven
 * by finding views in their decor view and clicking the confirm text.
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.EmployeeSelectServiceTypeActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceDetailActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.UserInfo;
import app.model.bean.WorkerInfo;
import app.ui.titlebar.BaseActivity;

/** Service records: the list (J14), recording a service with recognition (J15) and the detail (J16). */
public class EmployeeServiceTest extends AppTestBase {

    /**
     * The logged-in employee's phone; orders under any other phone must not be listed.
     */
    private static final String PHONE = "13800000001";
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private final String today = day.format(new java.util.Date());
    /**
     * Replaces the day part of today's yyyy-MM-dd with 01. The first eight characters are
     * yyyy-MM-, so the result is the first day of the same month.
     */
    private final String first = today.substring(0, 8) + "01";

    @Test
    public void listShowsThisMonthWithCountsRangeRefreshAndPages() {
        login();
        // On the lenient Calendar, day 0 rolls back to the last day of the previous month, which
        // lies outside this month's range.
        Calendar before = Calendar.getInstance();
        before.set(Calendar.DAY_OF_MONTH, 0);
        String lastMonth = day.format(before.getTime());
        // 3 orders today plus 102 on the first make 105 this month; the previous month's order and
        // the other employee's order are not counted.
        for (int i = 0; i < 3; i++) {
            order(PHONE, today + " 09:00:00", "今天" + i);
        }
        for (int i = 0; i < 102; i++) {
            order(PHONE, first + " 08:00:00", "月初" + i);
        }
        order(PHONE, lastMonth + " 08:00:00", "上月");
        order("13900000009", today + " 10:00:00", "别人");
        EmployeeServiceListActivity list = openList(new Intent().putExtra("name", ""));
        // When today is the first, all 105 orders fall on today.
        String todayCount = today.equals(first) ? "105" : "3";
        waitUntil(() -> text(list, R.id.tv_month_chack).equals("本月共有105条记录")
                && text(list, R.id.tv_day_chack).equals("今天共有" + todayCount + "条记录") && rows(list) == 20);
        // The range defaults to the first of the month through today.
        assertEquals(first, text(list, R.id.tv_time_start));
        assertEquals(today, text(list, R.id.tv_time_end));

        SmartRefreshLayout refresh = list.findViewById(R.id.rl_status_refresh);
        // Four load-mores take the list from 20 rows to 100. Each waits for the layout to settle,
        // so the next call is not ignored.
        for (int n = 40; n <= 100; n += 20) {
            assertTrue(refresh.autoLoadMore());
            int want = n;
            waitUntil(() -> rows(list) == want && refresh.getState() == RefreshState.None);
        }
        // The last page holds 5 rows, reaching 105; after that autoLoadMore starts nothing.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows(list) == 105 && refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        // A later order today. After the refresh, the month count rises to 106 and this order,
        // with the latest service time, comes first.
        order(PHONE, today + " 11:00:00", "新单");
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> text(list, R.id.tv_month_chack).equals("本月共有106条记录") && rows(list) == 20);
        assertEquals("新单", client(list));

        // Narrowing start and end to the previous month's last day and searching leaves only the
        // one order placed then.
        pickDate(list, R.id.tv_time_start, lastMonth);
        pickDate(list, R.id.tv_time_end, lastMonth);
        list.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> rows(list) == 1);
        assertEquals("上月", client(list));
    }

    @Test
    public void recordCarLockServiceWithRecognition() throws Exception {
        login();
        EmployeeServiceListActivity list = openList(new Intent().putExtra("name", ""));
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
        // The title's third child opens the service type chooser, whose button then starts the add
        // screen. Both screens are built from their recorded intents.
        Intent typeIntent = shadowOf(list).getNextStartedActivity();
        EmployeeSelectServiceTypeActivity type = Robolectric.buildActivity(EmployeeSelectServiceTypeActivity.class, typeIntent).setup().get();
        type.findViewById(R.id.bt_chesuo).performClick();
        EmployeeServiceAddActivity add = Robolectric.buildActivity(EmployeeServiceAddActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        // Choosing the car lock button shows the plate section.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ly_cphm).getVisibility());

        // Setting the third NumberPicker to index 1 and confirming fills the city field with the
        // province, city and district joined together.
        add.findViewById(R.id.serviceAddressCity).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        views(picker, NumberPicker.class).get(2).setValue(1);
        confirm(picker);
        assertEquals("江西省南昌市西湖区", text(add, R.id.serviceAddressCity));
        add.findViewById(R.id.plateProvince).performClick();
        // Lets the province dialog's posted work run before its list is searched.
        idleFor(100);
        RecyclerView provinces = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).get(0);
        // Item 2 of the province list becomes the plate province.
        provinces.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("津", text(add, R.id.plateProvince));

        // Recognition runs off the main thread. Waiting for the ID field, then checking the name,
        // confirms that both were read from the drawn card.
        pick(add, R.id.iv_clientxx, draw("client.jpg", "姓名 张三", "11010119900307123X"));
        waitUntil(() -> text(add, R.id.clientPersonId).equals("11010119900307123X"));
        assertEquals("张三", text(add, R.id.clientName));
        // The plate image sets both the number and the province, replacing the province picked by
        // hand.
        pick(add, R.id.iv_cphxx, draw("plate.jpg", "京A12345"));
        waitUntil(() -> text(add, R.id.plateNumber).equals("A12345"));
        assertEquals("京", text(add, R.id.plateProvince));
        // Tapping iv_jzr opens the witness section, whose image fills the witness name and ID the
        // same way.
        add.findViewById(R.id.iv_jzr).performClick();
        pick(add, R.id.iv_jzrxx, draw("witness.jpg", "姓名 李四", "11010119850506432X"));
        waitUntil(() -> text(add, R.id.jzrPersonId).equals("11010119850506432X"));
        assertEquals("李四", text(add, R.id.jzrName));
        pick(add, R.id.iv_suoju, draw("lock.jpg", "锁"));
        ((TextView) add.findViewById(R.id.serviceAddress)).setText("人民路1号");
        ((TextView) add.findViewById(R.id.clientPersonPhone)).setText("13900000000");
        // With all images and fields set, the confirm button is enabled.
        assertTrue(add.findViewById(R.id.btn_confirm_add).isEnabled());

        add.findViewById(R.id.btn_confirm_add).performClick();
        waitUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The saved row joins the picker text with the typed street and the province with the
        // plate number. It also records the employee's phone and stores the lock photo as a long
        // string.
        Map<String, Object> saved = server.table("orders").get(0);
        assertEquals("江西省南昌市西湖区人民路1号", saved.get("serviceAddress"));
        assertEquals("京A12345", saved.get("vehiclePlateNumber"));
        assertEquals("张三", saved.get("clientName"));
        assertEquals("李四", saved.get("jzrName"));
        assertEquals(PHONE, saved.get("employeePhone"));
        assertTrue(((String) saved.get("sjPicture")).length() > 100);

        // Backing out of the chooser gives the list its result code. The list then reloads and
        // counts the new order in both totals.
        type.onBackPressed();
        shadowOf(list).receiveResult(typeIntent, shadowOf(type).getResultCode(), null);
        waitUntil(() -> rows(list) == 1 && text(list, R.id.tv_month_chack).equals("本月共有1条记录")
                && text(list, R.id.tv_day_chack).equals("今天共有1条记录"));
        assertEquals("张三", client(list));
    }

    @Test
    public void detailShowsRecordWitnessAndBigImage() throws Exception {
        login();
        // order returns the stored map, so these puts reach the server row before the list loads
        // it.
        Map<String, Object> o = order(PHONE, today + " 09:00:00", "张三");
        o.putAll(Map.of("serviceType", "车锁", "vehiclePlateNumber", "京A12345", "jzrName", "李四",
                "jzrPersonId", "11010119850506432X", "jzrPersonPhone", "13700000000"));
        // draw makes the lock photo 800 pixels wide; it is stored as Base64.
        o.put("sjPicture", Base64.encodeToString(Files.readAllBytes(new File(draw("lock.jpg", "锁")).toPath()), Base64.DEFAULT));
        EmployeeServiceDetailActivity detail = openDetail(openList(new Intent().putExtra("name", "")));
        assertEquals("张三", text(detail, R.id.clientName));
        assertEquals("京A12345", text(detail, R.id.plateNumber));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_cphm).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_jzrxx).getVisibility());
        assertEquals("李四", text(detail, R.id.jzrName));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_suoju)).getDrawable());

        detail.findViewById(R.id.iv_suoju).performClick();
        Dialog big = ShadowDialog.getLatestDialog();
        assertTrue(big.isShowing());
        ImageView image = big.findViewById(R.id.iv_big_image);
        // The enlarged dialog shows the bitmap at its full width of 800.
        assertEquals(800, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // restored in a new process, where launch has not run, it reads the order from its intent
        Field order = EmployeeServiceDetailActivity.class.getDeclaredField("serviceInfo");
        // Clearing the static serviceInfo makes the rebuilt activity depend on its intent alone.
        order.setAccessible(true);
        order.set(null, null);
        Activity restored = Robolectric.buildActivity(EmployeeServiceDetailActivity.class, detail.getIntent()).setup().get();
        assertEquals("京A12345", text(restored, R.id.plateNumber));
    }

    /** Opened by startForResult, which gives no type: leaving reports a cancel, a save reports saved. */
    @Test
    public void startForResultReportsCancelAndSave() throws Exception {
        login();
        EmployeeServiceListActivity list = openList(new Intent().putExtra("name", ""));
        List<String> told = new ArrayList<>();
        // Records each callback call, so the order of cancel and save can be checked.
        EmployeeServiceAddActivity.ResultCallback callback = new EmployeeServiceAddActivity.ResultCallback() {
            @Override
            public void onResult(boolean saved) {
                told.add("saved " + saved);
            }

            @Override
            public void onCancel() {
                told.add("cancel");
            }
        };
        // startForResult only starts the intent; the result reaches the callback when the list
        // receives it.
        EmployeeServiceAddActivity.startForResult(list, callback);
        Intent intent = shadowOf(list).getNextStartedActivity();
        EmployeeServiceAddActivity add = Robolectric.buildActivity(EmployeeServiceAddActivity.class, intent).setup().get();
        // With no type extra, the plate section stays hidden.
        assertEquals(View.GONE, add.findViewById(R.id.ly_cphm).getVisibility());
        // Backing out sets a result that the list turns into onCancel.
        add.onBackPressed();
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(List.of("cancel"), told);

        EmployeeServiceAddActivity.startForResult(list, callback);
        // This time the intent gets a type before the screen is built from it.
        intent = shadowOf(list).getNextStartedActivity().putExtra("type", "门锁");
        add = Robolectric.buildActivity(EmployeeServiceAddActivity.class, intent).setup().get();
        // Only the lock photo and four text fields are set here, with no witness and no plate.
        pick(add, R.id.iv_suoju, draw("lock.jpg", "锁"));
        for (int id : new int[]{R.id.serviceAddress, R.id.clientName, R.id.clientPersonId, R.id.clientPersonPhone}) {
            ((TextView) add.findViewById(id)).setText("1");
        }
        add.findViewById(R.id.btn_confirm_add).performClick();
        waitUntil(add::isFinishing);
        // The save result reaches onResult with true, after the earlier cancel.
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(List.of("cancel", "saved true"), told);
    }

    /** Adding needs an 11-digit phone; a record without witness data says so. */
    @Test
    public void noAddPermissionAndEmptyWitness() {
        // In an admin session, the title's add button must refuse with a toast and start nothing.
        AppApplication.setUserInfo(new UserInfo().setType("admin").setPhone("admin01").setPasswd("123456"));
        Map<String, Object> o = order(PHONE, today + " 09:00:00", "张三");
        // Empty witness fields count as no witness, so the detail hides the section and its button
        // only shows a toast.
        o.putAll(Map.of("jzrName", "", "jzrPersonId", "", "jzrPersonPhone", ""));
        // The WorkerInfo extra names the employee whose records the admin sees.
        EmployeeServiceListActivity list = openList(new Intent().putExtra("name", "服务记录")
                .putExtra("entertainmentEmployeeModel", new WorkerInfo().setPhone(PHONE)));
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
        assertEquals("无新增服务记录权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        EmployeeServiceDetailActivity detail = openDetail(list);
        assertEquals(View.GONE, detail.findViewById(R.id.ly_jzrxx).getVisibility());
        detail.findViewById(R.id.iv_jzr).performClick();
        assertEquals("见证人信息为空", ShadowToast.getTextOfLatestToast());
    }

    /** The lock photo is required; a photo without text is not recognised; the witness section toggles. */
    @Test
    public void addRules() throws Exception {
        login();
        EmployeeServiceAddActivity add = Robolectric.buildActivity(EmployeeServiceAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmployeeServiceAddActivity.class).putExtra("type", "门锁")).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.ly_cphm).getVisibility());
        for (int id : new int[]{R.id.serviceAddress, R.id.clientName, R.id.clientPersonId, R.id.clientPersonPhone}) {
            ((TextView) add.findViewById(id)).setText("1");
        }
        // Every field is set but there is no lock photo, so submit shows a toast and never reaches
        // the server.
        add.findViewById(R.id.btn_confirm_add).performClick();
        assertEquals("现场开锁图片不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("orders").isEmpty());

        // draw with no lines makes a blank 800 by 80 JPEG. Recognition fails with a toast and
        // leaves the typed name untouched.
        pick(add, R.id.iv_clientxx, draw("blank.jpg"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("识别错误"));
        assertEquals("1", text(add, R.id.clientName));

        // Each tap on iv_jzr toggles the witness section.
        add.findViewById(R.id.iv_jzr).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ly_jzrxx).getVisibility());
        add.findViewById(R.id.iv_jzr).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.ly_jzrxx).getVisibility());
    }

    /** Registers the employee in the store and sets it as the session user as the employee login does. */
    private void login() {
        // The row's id 7 matches setEmployeeid(7.0). The store keeps the password hash, while the
        // session keeps the plain password.
        server.table("employees").add(new LinkedHashMap<>(Map.of("id", 7, "phone", PHONE, "passwd",
                BaseActivity.encryptPassword("abc123"), "name", "王五", "personId", "360102199001011234", "entertainmentName", "城东开锁店")));
        AppApplication.setUserInfo(new UserInfo().setType("employee").setPhone(PHONE).setPasswd("abc123")
                .setEmployeeid(7.0).setName("王五").setPersonId("360102199001011234").setEntertainmentName("城东开锁店"));
    }

    private Map<String, Object> order(String phone, String time, String client) {
        // Ids are strings derived from the table size, and every order starts with a fixed
        // serviceType and address. Callers overwrite columns afterwards.
        Map<String, Object> o = new LinkedHashMap<>(Map.of("id", String.valueOf(server.table("orders").size() + 1),
                "serviceTime", time, "employeePhone", phone, "serviceType", "门锁", "clientName", client, "serviceAddress", "南昌市人民路1号"));
        server.table("orders").add(o);
        return o;
    }

    /** Starts the list with the extras the role page gives, plus type "employee". */
    private static EmployeeServiceListActivity openList(Intent extras) {
        // setClass keeps the caller's extras, and type employee is added to every list opened
        // here.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), EmployeeServiceListActivity.class)
                .putExtra("type", "employee");
        return Robolectric.buildActivity(EmployeeServiceListActivity.class, intent).setup().get();
    }

    /** Taps the first row once it has loaded and starts the detail it opens. */
    private static EmployeeServiceDetailActivity openDetail(EmployeeServiceListActivity list) {
        // Expects exactly one row; position 1 is that row, below the header.
        waitUntil(() -> rows(list) == 1);
        row(list).performClick();
        return Robolectric.buildActivity(EmployeeServiceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static int rows(EmployeeServiceListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 2;
    }

    private static View row(EmployeeServiceListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
    }

    private static String client(EmployeeServiceListActivity list) {
        return ((TextView) row(list).findViewById(R.id.clientName)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the date picker behind the view, sets the date (yyyy-MM-dd) and confirms. */
    private static void pickDate(Activity activity, int id, String date) {
        activity.findViewById(id).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months count from 0, so the MM part is reduced by one; the day is everything
        // after the second dash.
        views(dialog, DatePicker.class).get(0).updateDate(Integer.parseInt(date.substring(0, 4)),
                Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        confirm(dialog);
    }

    /** Answers the image select that the view opens with one picked file. */
    private static void pick(Activity activity, int id, String path) {
        activity.findViewById(id).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        // Answers whatever the view started with a single path; the starting intent itself is not
        // checked.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("imageList", new ArrayList<>(Collections.singletonList(path))));
    }

    /** A JPEG of black text lines on white, like a photo of a card or a plate. */
    private static String draw(String name, String... lines) throws Exception {
        // The height fits the lines: 80 plus 70 per line, so two lines give 220 pixels. Text
        // baselines sit at 80, 150 and so on, 40 pixels from the left.
        Bitmap bitmap = Bitmap.createBitmap(800, 80 + 70 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 80 + 70 * i, paint);
        }
        // A file with the same name overwrites the previous one in the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * A pre-order walk visits the root first, then each child's subtree, so get(0) is the first
     * match in tree order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void confirm(View dialog) {
        String text = RuntimeEnvironment.getApplication().getString(R.string.common_confirm);
        // Clicks the first TextView whose text equals the app's common_confirm string; get()
        // throws NoSuchElementException if the dialog has none.
        views(dialog, TextView.class).stream().filter(v -> text.contentEquals(v.getText())).findFirst().get().performClick();
    }
}
