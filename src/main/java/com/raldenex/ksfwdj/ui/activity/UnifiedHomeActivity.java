/*
 * Hosts the main screen: three fragments sit in a NoScrollViewPager whose page is chosen only by
 * the bottom navigation or by the "index" extra handled in onNewIntent. On start, initData
 * re-sends the stored credentials to one of two login APIs, chosen by phone length. It merges the
 * returned fields into the UserInfo held by AppApplication and relaunches this activity aimed at
 * RoleSelectFragment. It also asks the server for the latest version code. Both network callbacks
 * read the same response shape: a "200" code and a data map whose "dataList" holds rows of
 * field/value maps.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.internal.LinkedTreeMap;
import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;
import app.ui.titlebar.BaseActivity;
import app.ui.titlebar.BaseMvpFragment;
import com.project.app.helper.AppState;
import com.project.app.helper.AppUtils;
import app.api.UserInfo;
import app.api.request.EmployeeLogin;
import app.api.request.EntertainmentFindNewVersion;
import app.api.request.EntertainmentLoginForm;
import com.project.app.http.response.ApiResponse;
import com.project.app.ui.dialog.update.UpdateDialogBuilder;
import app.ui.personinfo.HomeMenuFragment;
import app.ui.personinfo.PersonDataFragment;
import app.ui.personinfo.RoleSelectFragment;
import com.project.app.util.ToastUtils;
import com.project.base.PageAdapter;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.layout.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *    desc   : 应用界面
 */
public final class UnifiedHomeActivity extends BaseActivity
implements BottomNavigationView.OnNavigationItemSelectedListener {

    private NoScrollViewPager viewPager;
    private BottomNavigationView bottomNavigation;

    private PageAdapter<BaseMvpFragment<?>> pageAdapter;

    /**
     * Read once when the activity is constructed. The refresh callbacks later copy phone, status
     * and password from this reference onto whatever UserInfo AppApplication returns at response
     * time.
     */
    private UserInfo currentUser = AppApplication.getUserInfo();

    /**
     * Passes the fragment class as a Serializable "index" extra, which onNewIntent turns into a
     * page position. A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK
     * is added only in that case.
     */
    public static void navigateTo(Context context, Class<? extends BaseMvpFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, UnifiedHomeActivity.class);
        intent.putExtra("index", fragmentClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initData() {
        // A phone of exactly 11 characters selects the "yh" request (EmployeeLogin, type
        // employee). Any other length, such as 8, selects "mj" (EntertainmentLoginForm, type
        // admin). The default-password hint is shown only on the 11-character path.
        if(currentUser.getPhone().length()!=11){
            refreshUserInfo("mj");
        }else {
            refreshUserInfo("yh");
            if(currentUser.getPasswd().equals("123456")){
                ToastUtils.show(getContext(),"当前为默认密码，请尽快到 我的-设置 里修改密码",Gravity.CENTER);
            }
        }
        //检查版本更新
        checkVersionUpdate(this);
        // The adapter must exist before onNewIntent runs below, because that method resolves the
        // extra through pageAdapter. The order of the three fragments here fixes positions 0, 1
        // and 2, which the navigation handler relies on.
        pageAdapter = new PageAdapter<>(this);
        pageAdapter.addFragment(RoleSelectFragment.newInstance());
        pageAdapter.addFragment(PersonDataFragment.newInstance());
        pageAdapter.addFragment(HomeMenuFragment.newInstance());
        viewPager.setAdapter(pageAdapter);
        // Applies the launch intent's "index" extra the same way a later intent would, so a start
        // through navigateTo opens the requested page.
        onNewIntent(getIntent());
    }


    @Override
    public void initViews() {
        viewPager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);

        // A null tint list keeps the menu icons' own colours instead of the default
        // selected/unselected tint.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        Menu menu = bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Returning true consumes long presses on each navigation item, so they trigger
            // nothing.
            bottomNavigation.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(v -> true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tapped item as selected. Unknown ids return false, and the
        // selection stays where it was.
        switch (item.getItemId()) {
            case R.id.menu_employee_home:
                viewPager.setCurrentItem(0);
                return true;
            case R.id.menu_me:
                viewPager.setCurrentItem(1);
                return true;
            case R.id.menu_test:
                viewPager.setCurrentItem(2);
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // AppState.isOnDoubleClick gates the exit. Only when it reports true is the logout dialog
        // shown; otherwise a hint toast asks for another press.
        if (AppState.isOnDoubleClick()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("是否退出登录？")
                    .setPositiveButton("确定", this::logout)
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        toast(R.string.home_exit_hint);
    }

    private void logout(DialogInterface dialog, int which) {
        // Clears the shared user before opening the login screen, then finishes this activity so
        // that pressing back does not return to it.
        AppApplication.setUserInfo(null);
        startActivity(UnifiedLoginActivity.class);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and the listener drops the pager's and navigation view's
        // references to the fragments and to this activity.
        viewPager.setAdapter(null);
        bottomNavigation.setOnNavigationItemSelectedListener(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Casts the extra written by navigateTo back to a fragment class so the adapter can look
        // up its position.
        Class<? extends BaseMvpFragment<?>> fragmentClass = (Class<? extends BaseMvpFragment<?>>) getSerializable("index");
        int position = pageAdapter.getFragmentIndex(fragmentClass);
        // -1 means the requested class was not matched among the adapter's fragments, and the
        // current page is then kept.
        if (position == -1) {
            return;
        }
        viewPager.setCurrentItem(position);
        // Only positions 0 and 1 are mirrored on the bottom bar; any other position moves the
        // pager alone.
        switch (position) {
            case 0:
                bottomNavigation.setSelectedItemId(R.id.menu_employee_home);
                break;
            case 1:
                bottomNavigation.setSelectedItemId(R.id.menu_me);
                break;
            default:
                break;
        }
    }

    // 检查版本更新
    public static void checkVersionUpdate(BaseActivity activity){
        // The method is static and takes the activity explicitly, so any BaseActivity can trigger
        // the check. localVersion is captured by the callback and compared against the server's
        // value.
        int localVersion = AppUtils.getVersionCode();
        // The request body nests as {condition:{logicalOperate:"and", keyValueList:[...]},
        // fields:"*", page:{pageSize:1, pageNo:1}}. It asks for one row filtered by the keys added
        // to arr.
        JSONObject object = new JSONObject();
        JSONObject condition = new JSONObject();
        JSONObject page = new JSONObject();
        JSONArray arr = new JSONArray();
        try {
            addKeyValue(arr, "version", localVersion);
            page.put("pageSize", 1);
            page.put("pageNo", 1);
            condition.put("logicalOperate", "and");
            condition.put("keyValueList", arr);
            object.put("condition",condition );
            object.put("fields", "*");
            object.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.with( activity)
                .api(new EntertainmentFindNewVersion()
                        .setMessageId("版本更新信息")
                        .setParameter(object))
                .request(new ApiCallback<ApiResponse>( activity) {
                    // These are fields of the anonymous callback, so each check starts from 0 and
                    // null. A response without a versioncode field leaves 0, and no dialog
                    // appears.
                    private int versionCode;
                    private String versionUrl;

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onSucceed(ApiResponse response) {
                        if("200".equals(response.getCode())){
                            LinkedTreeMap responseResultMap = (LinkedTreeMap) response.getData();
                            if(responseResultMap!=null) {
                                // Each dataList row is a list of maps with "field" and "value".
                                // Entries with a null value are skipped, and only "url" and
                                // "versioncode" are read, the latter parsed from a string.
                                ArrayList dataList = (ArrayList) responseResultMap.get("dataList");
                                for (int i = 0; i < dataList.size(); i++) {
                                    ArrayList row = (ArrayList) dataList.get(i);
                                    for (int j = 0; j < row.size(); j++) {
                                        LinkedTreeMap item = (LinkedTreeMap) row.get(j);
                                        if (!(item.get("value") == null)) {
                                            switch (((String) Objects.requireNonNull(item.get("field")))) {
                                                case "url": {
                                                    versionUrl = (String)item.get("value");
                                                    break;
                                                }
                                                case "versioncode": {
                                                    versionCode = Integer.parseInt(((String) Objects.requireNonNull(item.get("value"))));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Any difference triggers the optional update, not only a higher
                                // server number. With a local version of 5, a server value of "7"
                                // or "3" shows the dialog, while "5" does not.
                                if(versionCode!=0 && localVersion!=versionCode){
                                    new UpdateDialogBuilder(activity)
                                            .setForceUpdate(false)
                                            .setUpdateLog("修复Bug\n优化用户体验，增加更新提示，增强安全保护措施")
                                            .setDownloadUrl(versionUrl)
                                            .show();
                                }
                            }
                        }
                    }
                });
    }

    // 刷新当前用户数据
    private void refreshUserInfo(String role){
        // Builds the same query shape as checkVersionUpdate, but the keys and target API depend on
        // role. "mj" sends username and password as stored; any other value sends phone and the
        // encryptPassword result of the stored password.
        JSONObject object = new JSONObject();
        JSONObject condition = new JSONObject();
        JSONObject page = new JSONObject();
        JSONArray arr = new JSONArray();
        if(role=="mj") {
            try {
                addKeyValue(arr, "username", currentUser.getPhone());
                addKeyValue(arr, "password", currentUser.getPasswd());
                page.put("pageSize", 1);
                page.put("pageNo", 1);
                condition.put("logicalOperate", "and");
                condition.put("keyValueList", arr);
                object.put("condition", condition);
                object.put("fields", "*");
                object.put("page", page);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpClient.with( this)
                    .api(new EntertainmentLoginForm()
                            .setMessageId("第二次登录，更新信息")
                            .setParameter(object))
                    .request(new ApiCallback<ApiResponse>( this) {
                        @Override
                        public void onSucceed(ApiResponse response) {
                            // Starts from the UserInfo currently held by AppApplication and sets
                            // type "admin". It restores phone, status and password from
                            // currentUser before the parsed fields are layered on.
                            UserInfo info = AppApplication.getUserInfo();
                            info.setType("admin");
                            info.setPhone(currentUser.getPhone());
                            info.setStatus(currentUser.getStatus());
                            info.setPasswd(currentUser.getPasswd());
                            // A non-"200" code or empty data is reported through onFail with the
                            // server message. In that case setUserInfo and the navigation are both
                            // skipped.
                            if("200".equals(response.getCode())){
                                Object responseResultMap = response.getData();
                                if(responseResultMap!=null) {
                                    ArrayList dataList = (ArrayList) ((LinkedTreeMap) responseResultMap).get("dataList");
                                    for (int i = 0; i < dataList.size(); i++) {
                                        ArrayList row = (ArrayList) dataList.get(i);
                                        for (int j = 0; j < row.size(); j++) {
                                            LinkedTreeMap item = (LinkedTreeMap) row.get(j);
                                            if (!(item.get("value") == null)) {
                                                switch (((String) Objects.requireNonNull(item.get("field")))) {
                                                    // These fields map onto name, personId and address.
                                                    // id is stored as a String here, unlike on the
                                                    // employee path.
                                                    case "mjxm": {
                                                        info.setName((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "mjsfzh": {
                                                        info.setPersonId((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "mjdw": {
                                                        info.setAddress((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "id": {
                                                        info.setId((String) item.get("value"));
                                                        break;
                                                    }
                                                    case "picture": {
                                                        info.setPicture((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Saves the merged user and relaunches this activity with
                                    // RoleSelectFragment as the target page. The context is this
                                    // Activity, so no new-task flag is added.
                                    AppApplication.setUserInfo(info);
                                    navigateTo(UnifiedHomeActivity.this.getContext(), RoleSelectFragment.class);
                                }else{
                                    onFail(new Exception(response.getMessage()));
                                }
                            }else {
                                onFail(new Exception(response.getMessage()));
                            }
                        }
                    });
        }else{
            try {
                addKeyValue(arr, "phone", currentUser.getPhone());
                addKeyValue(arr,"passwd", encryptPassword( AppApplication.getUserInfo().getPasswd()));
                page.put("pageSize", 1);
                page.put("pageNo", 1);
                condition.put("logicalOperate", "and");
                condition.put("keyValueList", arr);
                object.put("condition",condition );
                object.put("fields", "*");
                object.put("page", page);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpClient.with( this)
                    .api(new EmployeeLogin()
                            .setMessageId("第二次登录，更新信息")
                            .setParameter(object))
                    .request(new ApiCallback<ApiResponse>( this) {
                        @Override
                        public void onSucceed(ApiResponse response) {
                            // Same merge as the admin path but with type "employee". Here a
                            // returned status replaces the one copied from currentUser, because
                            // parsing runs after the copy.
                            UserInfo info = AppApplication.getUserInfo();
                            info.setType("employee");
                            info.setPhone(currentUser.getPhone());
                            info.setStatus(currentUser.getStatus());
                            info.setPasswd(currentUser.getPasswd());
                            if("200".equals(response.getCode())){
                                Object responseResultMap = response.getData();
                                if(responseResultMap!=null) {
                                    ArrayList dataList = (ArrayList) ((LinkedTreeMap) responseResultMap).get("dataList");
                                    for (int i = 0; i < dataList.size(); i++) {
                                        ArrayList row = (ArrayList) dataList.get(i);
                                        for (int j = 0; j < row.size(); j++) {
                                            LinkedTreeMap item = (LinkedTreeMap) row.get(j);
                                            if (!(item.get("value") == null)) {
                                                switch (((String) Objects.requireNonNull(item.get("field")))) {
                                                    case "name": {
                                                        info.setName((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "personId": {
                                                        info.setPersonId((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "address": {
                                                        info.setAddress((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "isCheck": {
                                                        info.setIsCheck((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "status": {
                                                        info.setStatus((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "id": {
                                                        // Gson stores JSON numbers inside a LinkedTreeMap as
                                                        // Double, so the employee id is read as a Double
                                                        // rather than a String.
                                                        info.setEmployeeid((Double) item.get("value"));
                                                        break;
                                                    }
                                                    case "picture": {
                                                        info.setPicture((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "entertainmentName": {
                                                        info.setEntertainmentName((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                    case "birthday": {
                                                        info.setBirthday((String) Objects.requireNonNull(item.get("value")));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Same store-and-relaunch step as the admin path, reached only
                                    // with a "200" code and non-null data.
                                    AppApplication.setUserInfo(info);
                                    navigateTo(UnifiedHomeActivity.this.getContext(), RoleSelectFragment.class);
                                }else{
                                    onFail(new Exception(response.getMessage()));
                                }
                            }else {
                                onFail(new Exception(response.getMessage()));
                            }
                        }
                    });
        }
    }
    //更新应用的提示框
    private void showUpdateDialog(String content){
        // Builds a single-button dialog. setButton is the older AlertDialog call that fills the
        // positive button, and here that button leads to the settings screen.
        final AlertDialog updateDialog = new AlertDialog.Builder(this).create();
        updateDialog.setButton("知道了", (dialog, which) -> openSettingsAndDismiss(updateDialog, dialog, which));
        updateDialog.setMessage(content);
        updateDialog.setTitle("更新提醒");
        updateDialog.show();
    }
    private void openSettingsAndDismiss(AlertDialog updateDialog, DialogInterface dialogInterface, int which) {
        // The settings screen is started before the dialog is dismissed.
        startActivity(UnifiedSettingActivity.class);
        updateDialog.dismiss();
    }
}
