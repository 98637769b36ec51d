/*
 * Shows a paged list of employees filtered by the logged-in user's phone, with pull-to-refresh,
 * load-more and a per-row menu to view details, open service records or delete. initData calls
 * loadEmployees, which posts a JSON search condition for page pageNo (size 20). On a "200"
 * response it turns each row of field/value pairs into a WorkerInfo and appends it to
 * employeeList, the list the adapter was built on. pageNo is shared state: refreshData resets it
 * to 1 before reloadEmployees clears the list, and each load that returns data advances it. A
 * successful delete, or an OK result from the add screen, triggers the same refresh.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.google.gson.internal.LinkedTreeMap;

import com.hjq.bar.TitleBar;
import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import app.api.UserInfo;
import app.api.request.EntertainmentEmployeeDelete;
import app.api.request.EntertainmentEmployeeInfoForm;
import com.project.app.http.response.ApiResponse;
import app.model.bean.WorkerInfo;
import app.ui.adapter.EmployeeAdapter;
import com.project.app.ui.dialog.ListDialog;
import project.mobile.base.BaseDialog;
import base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.layout.WrapRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminEmployeeListActivity extends BaseActivity implements BaseViewHolder.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, because Android
     * requires a new task when starting an activity from a non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdminEmployeeListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private TitleBar titleBar;
    private AppCompatTextView homeAddressText;
    private AppCompatTextView timeStartText;
    private AppCompatTextView timeEndText;

    private AppCompatImageView searchIcon;

    // 列表
    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    // 日期格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    // 适配器
    private EmployeeAdapter employeeAdapter;
    /**
     * Handed to the adapter in initViews and mutated in place: loadEmployees appends to it and
     * reloadEmployees clears it, so adapter and activity see the same rows.
     */
    private ArrayList<WorkerInfo> employeeList = new ArrayList<>();

    /**
     * Next page to request: starts at 1, is incremented after each load that returns data, and is
     * reset to 1 by refreshData.
     */
    public int pageNo = 1;

    /**
     * Read once when the activity is created; its phone is the filter value sent by loadEmployees.
     */
    private UserInfo loginInfo = AppApplication.getUserInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_entertainment_employee_list;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title);
        homeAddressText = findViewById(R.id.tv_home_address);
        timeStartText = findViewById(R.id.tv_time_start);
        timeEndText = findViewById(R.id.tv_time_end);
        searchIcon = findViewById(R.id.iv_search);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_status_refresh);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-1);
        cal.getTime();

        employeeAdapter = new EmployeeAdapter(this,employeeList);
        employeeAdapter.setData(employeeList);
        employeeAdapter.setOnChildClickListener(R.id.employeePhone,this);
        recyclerView.setAdapter(employeeAdapter);

        // 下拉加载监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // 添加头布局和脚布局
        TextView headView = (TextView) recyclerView.addHeaderView(R.layout.picker_item);
        headView.setText("下拉刷新");
        TextView footView = (TextView) recyclerView.addFooterView(R.layout.picker_item);
        footView.setText("已经到底");

        // Row actions go through this listener, which opens the three-item menu for the tapped
        // worker.
        employeeAdapter.setListener((workerInfo,position) -> {
            showEmployeeMenu(workerInfo,position);
        });
    }

    @Override
    public void initData() {
        loadEmployees();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * pageNo is reset immediately, but the reload itself runs one second later through
     * postDelayed; delete and the add screen's OK result also come through here.
     */
    public void refreshData() {
        pageNo = 1;
        postDelayed(() -> {
            reloadEmployees();
        },1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a one-second delay, loadMoreEmployees skips the request once the adapter's
        // last-page flag is set.
        postDelayed(() -> {
            loadMoreEmployees();
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is used only by onRightClick's add screen, and only an OK result
        // refreshes; code 11 from the service-record screen falls through to super unhandled.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                refreshData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SingleClick
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRightClick(View v) {
        // Sends an empty "name" extra, unlike the menu's "人员信息" entry, and uses request code 1 so
        // that onActivityResult reloads the list on an OK result.
        Intent it = new Intent(this, AdminEmployeeAddEditActivity.class);
        it.putExtra("name","");
        startActivityForResult(it,1);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    /**
     * Builds the same search-DTO shape as loadEmployees, with personId and phone as AND-ed
     * key/value conditions and a fixed page 1 of size 10. On code "200" it toasts success and
     * calls refreshData; any other code toasts failure. A JSON exception is only printed, and the
     * request is still sent with whatever was built.
     */
    private void deleteEmployee(String personId, String phone) {
        JSONObject searchDto = new JSONObject();
        JSONObject conditionDto = new JSONObject();
        JSONObject pagination = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        try {
            addKeyValue(jsonArr,"personId",personId);
            addKeyValue(jsonArr, "phone", phone);
            pagination.put("pageSize", 10);
            pagination.put("pageNo", 1);
            conditionDto.put("logicalOperate", "and");
            conditionDto.put("keyValueList", jsonArr);
            searchDto.put("condition", conditionDto);
            searchDto.put("fields", "*");
            searchDto.put("page", pagination);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient
                .with(this)
                .api(new EntertainmentEmployeeDelete().setMessageId("delete").setParameter(searchDto))
                .request(new ApiCallback<ApiResponse>(this) {
                    @Override
                    public void onSucceed(ApiResponse result) {
                        if ("200".equals(result.getCode())) {
                            toast("删除成功");
                            refreshData();
                        } else {
                            toast("删除失败");
                        }
                    }
                });
    }

    private void loadEmployees() {
        JSONObject searchDto = new JSONObject();
        JSONObject conditionDto = new JSONObject();
        JSONObject pagination = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        try {
            // The only condition is key "mjjh" matched against the logged-in user's phone; page
            // size 20 here is the threshold used below to detect the last page.
            addKeyValue(jsonArr,"mjjh",loginInfo.getPhone());
            pagination.put("pageSize", 20);
            pagination.put("pageNo", pageNo);
            conditionDto.put("logicalOperate", "and");
            conditionDto.put("keyValueList", jsonArr);
            searchDto.put("condition", conditionDto);
            searchDto.put("fields", "*");
            searchDto.put("page", pagination);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.with(this).api(new EntertainmentEmployeeInfoForm().setMessageId("entertainmentEmployeeList").setParameter(searchDto))
                .request(new ApiCallback<ApiResponse>(this) {
                    @Override
                    public void onSucceed(ApiResponse result) {
                        if ("200".equals(result.getCode())) {
                            Object data = result.getData();
                            if (data != null) {
                                // Gson parses untyped data into LinkedTreeMap and ArrayList, so
                                // "dataList" is read as a list of rows, each row a list of maps
                                // holding "field" and "value".
                                LinkedTreeMap resultMap = (LinkedTreeMap) data;
                                ArrayList<ArrayList> outerArr = (ArrayList<ArrayList>)resultMap.get("dataList");
                                for (int i = 0; i < outerArr.size(); i++) {
                                    ArrayList<LinkedTreeMap> item = (ArrayList<LinkedTreeMap>)outerArr.get(i);
                                    WorkerInfo worker = new WorkerInfo();
                                    for (int j = 0; j < item.size(); j++) {
                                        LinkedTreeMap map = item.get(j);
                                        // Entries with a null value are skipped, so the
                                        // requireNonNull calls on "value" cannot throw here, while
                                        // an entry with a value but no "field" would throw. Field
                                        // names outside the switch are ignored.
                                        if (map.get("value") != null) {
                                            switch ((String) Objects.requireNonNull(map.get("field"))) {
                                                case "name":
                                                    worker.setName((String) Objects.requireNonNull(map.get("value")));
                                                    break;
                                                case "phone":
                                                    worker.setPhone((String)Objects.requireNonNull(map.get("value")));
                                                    break;
                                                case "personId":
                                                    worker.setPersonId((String)Objects.requireNonNull(map.get("value")));
                                                    break;
                                                case "id":
                                                    worker.setId((String)Objects.requireNonNull(map.get("value")));
                                                    break;
                                                case "entertainmentName":
                                                    worker.setCompanyName((String)Objects.requireNonNull(map.get("value")));
                                                    break;
                                                case "picture":
                                                    worker.setPicture((String)Objects.requireNonNull(map.get("value")));
                                                    break;
                                            }
                                        }
                                    }
                                    employeeList.add(worker);
                                    // The adapter is notified once per appended row, not once per
                                    // page.
                                    employeeAdapter.notifyDataSetChanged();
                                }
                                // 设置是否全部加载完毕: a page of fewer than 20 rows is the last one.
                                employeeAdapter.setLastPage(outerArr.size() < 20);
                                // Mirrors the adapter flag into the refresh layout. Example: a
                                // page of 7 rows gives 7 < 20, the flag is true, and further
                                // load-more is disabled; a full page of 20 leaves it enabled.
                                refreshLayout.setNoMoreData(employeeAdapter.isLastPage());
                                // Advanced only when data is present, so a page that failed or
                                // came back empty is requested again with the same number.
                                pageNo++;
                            } else {
                                // This else belongs to the null-data check; a non-"200" code
                                // reaches neither branch and leaves the list and pageNo unchanged.
                                onFail(new Exception(result.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * The list and the adapter are emptied before the request so page 1 is not appended to old
     * rows. finishRefresh is called as soon as loadEmployees returns, not from its callback.
     */
    private void reloadEmployees() {
        employeeList.clear();
        employeeAdapter.clearData();
        employeeAdapter.notifyDataSetChanged();
        loadEmployees();
        refreshLayout.finishRefresh();
    }

    private void showEmployeeMenu(WorkerInfo worker, int position) {
        List<String> menuData = new ArrayList<>();
        menuData.add("人员信息");
        menuData.add("服务记录");
        menuData.add("删除人员");
        // The chosen entry's text and the worker captured for this row are passed on to
        // onMenuItemChosen.
        new ListDialog.Builder(this)
                .setGravity(Gravity.CENTER)
                .setList(menuData)
                .setListener((dialog, itemPosition, text) -> onMenuItemChosen(worker, dialog, itemPosition, text))
                .show();
    }

    /**
     * Dispatches on the label text, so these strings must match the ones added in showEmployeeMenu
     * exactly; position is not used. Details opens without a result. Service records uses request
     * code 11, which onActivityResult does not handle. Delete sends the worker's personId and
     * phone.
     */
    public void onMenuItemChosen(WorkerInfo worker, BaseDialog dialog, int position, String text) {
        if ("人员信息".equals(text)) {
            // 跳转到人员信息更新界面
            Intent it = new Intent(this,AdminEmployeeAddEditActivity.class);
            it.putExtra("name","人员信息");
            it.putExtra("entertainmentEmployeeModel",worker);
            startActivity(it);
        } else if ("服务记录".equals(text)) {
            // 跳转到服务记录界面
            Intent it = new Intent(this,EmployeeServiceListActivity.class);
            it.putExtra("name","服务记录");
            it.putExtra("type","employee");
            it.putExtra("entertainmentEmployeeModel",worker);
            startActivityForResult(it,11);
        } else if ("删除人员".equals(text)) {
            // 删除人员
            deleteEmployee(worker.getPersonId(),worker.getPhone());
        }
    }

    /**
     * finishLoadMore runs whether or not a request was made, so the load-more indicator is
     * dismissed on the last page too. It runs right after the request is issued, not when its
     * result arrives.
     */
    private void loadMoreEmployees() {
        if (!employeeAdapter.isLastPage()) {
            loadEmployees();
        }
        refreshLayout.finishLoadMore();
    }
}
