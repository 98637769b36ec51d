/*
 * Shows one worker's service records as a paged, pull-to-refresh list, limited to a date range,
 * plus two counters: records this month and records today. initData picks the phone number to
 * filter by, taking it from the worker passed in the intent or from the signed-in user. It then
 * sends three requests that all use the employeeServiceCheckList message and differ only in their
 * date range and page settings. Each list page's rows arrive as lists of field/value maps, are
 * turned into ServiceOrder objects and appended to serviceList, and pageNo then advances. Refresh
 * and search reset pageNo and clear the list before reloading. Load-more requests the next page
 * using the dates currently shown in the two date views.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;

import base.BaseViewHolder;
import project.mobile.base.BaseDialog;
import com.app.main.annotation.SingleClick;
import app.model.bean.ServiceOrder;
import app.model.bean.WorkerInfo;
import app.ui.titlebar.BaseActivity;
import app.api.request.EmployeeServiceCheckList;
import com.project.app.http.response.ApiResponse;
import app.api.UserInfo;
import app.ui.adapter.ServiceAdapter;
import com.app.main.ui.dialog.date.DatePickerDialog;

import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.layout.WrapRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

/**
 * 服务记录列表
 */
public class EmployeeServiceListActivity extends BaseActivity
        implements BaseViewHolder.OnItemClickListener, OnRefreshLoadMoreListener {
    private AppCompatTextView addressView;
    private AppCompatTextView startTimeView;
    private AppCompatTextView endTimeView;
    /**
     * Tapping this view runs a new search with the dates shown in startTimeView and endTimeView.
     */
    private AppCompatImageView searchView;

    private WrapRecyclerView recyclerView;

    // 服务记录列表
    private ArrayList<ServiceOrder> serviceList = new ArrayList<>();

    /**
     * Built over serviceList in initViews, and told to redraw after each row that loadServices
     * appends.
     */
    private ServiceAdapter adapter;

    // 日期格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


    private SmartRefreshLayout refreshLayout;

    /**
     * Set once in initViews to one calendar month before the moment the views were built.
     */
    public Date monthAgoDate;
    public Calendar monthAgoCalendar;

    // 当前年、月、日
    public Calendar currentCalendar = Calendar.getInstance();

    private String currentYear = String.valueOf(currentCalendar.get(Calendar.YEAR));

    /**
     * Calendar.MONTH counts from 0, so 1 is added: March reads as 2 and becomes 3.
     */
    public int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;

    /**
     * Left unpadded here; initViews pads months below 10 to two digits before the text is used in
     * any date string.
     */
    private String currentMonthText = String.valueOf(currentCalendar.get(Calendar.MONTH) + 1);

    private String currentDayText = String.valueOf(currentCalendar.get(Calendar.DAY_OF_MONTH));

    // 本月共xx条记录
    private TextView monthCountView;
    // 今日共xx条记录
    private TextView dayCountView;

    // 页码
    private int pageNo = 1;

    /**
     * Only set when the intent's "name" extra matches the branch in initData.
     */
    private WorkerInfo employeeModel;
    // 用户信息
    private UserInfo userInfo = AppApplication.getUserInfo();
    // 服务记录信息
    private ServiceOrder serviceOrder = AppApplication.getServiceOrder();

    /**
     * Phone number used as the employeePhone filter in the list query and in both count queries.
     */
    private String employeePhone;

    private String serviceType;

    private String getdata;


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    public void initViews() {
        addressView = findViewById(R.id.tv_home_address);
        startTimeView = findViewById(R.id.tv_time_start);
        endTimeView = findViewById(R.id.tv_time_end);
        searchView = findViewById(R.id.iv_search);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        // 本月、今日记录数
        monthCountView = findViewById(R.id.tv_month_chack);
        dayCountView = findViewById(R.id.tv_day_chack);

        // 前一个月的时间
        monthAgoCalendar = Calendar.getInstance();
        // Calendar keeps the day in range when it moves back a month, so March 31 becomes the last
        // day of February.
        monthAgoCalendar.add(Calendar.MONTH, -1);
        monthAgoDate = monthAgoCalendar.getTime();


        // The adapter gets the same list instance that loadServices appends to and that refresh
        // and search clear.
        adapter = new ServiceAdapter(this, serviceList);
        adapter.setOnItemClickListener(this);
        adapter.setData(serviceList);
        recyclerView.setAdapter(adapter);

        // 设置默认月份
        if (currentMonth < 10) {
            currentMonthText = "0" + currentMonth;
        }
        // The default range runs from the first of this month to today. initData's first list load
        // and loadMonthCount use the same range.
        startTimeView.setText(currentYear + "-" + currentMonthText + "-01");
        endTimeView.setText(dateFormat.format(new Date().getTime()));
        // Clicks on these three views are sent to onClick.
        setOnClickListener(startTimeView, endTimeView, searchView);

        ((TextView) recyclerView.addHeaderView(R.layout.picker_item)).setText("下拉刷新");
        ((TextView) recyclerView.addFooterView(R.layout.picker_item)).setText("已经到底");
        // This activity handles both pull-down refresh and bottom load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The "name" and "type" extras must be present, because equals and toString are called on
        // them directly.
        if (getIntent().getSerializableExtra("name").equals("服务记录")) {

            // When the list is opened for a given worker, that worker's phone becomes the filter;
            // otherwise the signed-in user's phone is used.
            employeeModel = (WorkerInfo) getIntent().getSerializableExtra("entertainmentEmployeeModel");
            employeePhone = employeeModel.getPhone();

            serviceType = getIntent().getSerializableExtra("type").toString();

        } else {
            employeePhone = userInfo.getPhone();

            serviceType = getIntent().getSerializableExtra("type").toString();

        }

        // The three requests go out together without waiting on each other, and each callback
        // updates only its own view.
        loadMonthCount();
        loadTodayCount();
        loadServices(currentYear + "-" + currentMonthText + "-01", dateFormat.format(new Date().getTime()));
    }

    /**
     * 加载本月记录数
     */
    private void loadMonthCount() {

        // The request body has this shape: {condition:{logicalOperate:"and", keyValueList:[start,
        // end, phone]}, fields:"*", page:{pageSize, pageNo}}.
        JSONObject parameterJson = new JSONObject();
        JSONObject conditionJson = new JSONObject();
        JSONObject pageJson = new JSONObject();
        JSONArray keyValueListJson = new JSONArray();
        try {
            // 所有本月的记录
            applyStartDateFilter(keyValueListJson, "serviceTime", currentYear + "-" + currentMonthText + "-01" + " 00:00:00");
            applyEndDateFilter(keyValueListJson, "serviceTime", dateFormat.format(new Date().getTime()) + " 23:59:59");
            applyPhoneFilter(keyValueListJson, "employeePhone", employeePhone);
            // Only page.total is read from the reply, so the rows in this large page are not used.
            pageJson.put("pageSize", 3000);
            pageJson.put("pageNo", 1);

            conditionJson.put("logicalOperate", "and");
            conditionJson.put("keyValueList", keyValueListJson);
            parameterJson.put("condition", conditionJson);
            parameterJson.put("fields", "*");
            parameterJson.put("page", pageJson);
        } catch (Exception e) {
            // A JSON error is only printed, and the request is still sent with whatever was filled
            // in before the error.
            e.printStackTrace();
        }
        HttpClient.with(this)
                .api(new EmployeeServiceCheckList()
                        .setMessageId("employeeServiceCheckList")
                        .setParameter(parameterJson))
                .request(new ApiCallback<ApiResponse>(this) {

            @Override
            public void onSucceed(ApiResponse response) {
                // The reply code is compared as the string "200". Any other code is passed to
                // onFail.
                if ("200".equals(response.getCode())) {
                    // data中包含了总记录数
                    LinkedTreeMap resultMap = (LinkedTreeMap) response.getData();
                    if (resultMap != null) {
                        LinkedTreeMap page = (LinkedTreeMap) resultMap.get("page");
                        if (page.get("total") != null) {
                            // 去掉末尾两个字符（如“.0”）
                            String monthCount = page.get("total").toString();
                            // Gson reads JSON numbers as Double, so a total of 15 prints as
                            // "15.0". Dropping the last two characters leaves "15".
                            monthCountView.setText("本月共有" + monthCount.substring(0, monthCount.length() - 2) + "条记录");
                            Log.e("ServiceList", "月记录数为：" + monthCount.substring(0, monthCount.length() - 2));
                        }
                    }
                } else {
                    onFail(new Exception(response.getMessage()));
                }
            }
        });
    }

    /**
     * 加载今日记录数
     */
    private void loadTodayCount() {

        // Built the same way as loadMonthCount; only the date range and page size differ.
        JSONObject parameterJson = new JSONObject();
        JSONObject conditionJson = new JSONObject();
        JSONObject pageJson = new JSONObject();
        JSONArray keyValueListJson = new JSONArray();
        try {
            // 今日记录
            applyStartDateFilter(keyValueListJson, "serviceTime", dateFormat.format(new Date().getTime()) + " 00:00:00");
            applyEndDateFilter(keyValueListJson, "serviceTime", dateFormat.format(new Date().getTime()) + " 23:59:59");
            applyPhoneFilter(keyValueListJson, "employeePhone", employeePhone);
            // As with the month count, only page.total is shown.
            pageJson.put("pageSize", 100);
            pageJson.put("pageNo", 1);

            conditionJson.put("logicalOperate", "and");
            conditionJson.put("keyValueList", keyValueListJson);
            parameterJson.put("condition", conditionJson);
            parameterJson.put("fields", "*");
            parameterJson.put("page", pageJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.with(this)
                .api(new EmployeeServiceCheckList()
                        .setMessageId("employeeServiceCheckList")
                        .setParameter(parameterJson))
                .request(new ApiCallback<ApiResponse>(this) {

            @Override
            public void onSucceed(ApiResponse response) {
                if ("200".equals(response.getCode())) {
                    // data中包含了总记录数
                    LinkedTreeMap resultMap = (LinkedTreeMap) response.getData();
                    if (resultMap != null) {
                        LinkedTreeMap page = (LinkedTreeMap) resultMap.get("page");
                        if (page.get("total") != null) {
                            // 去掉末尾两个字符（如“.0”）
                            String dayCount = page.get("total").toString();
                            // The same trim as the month count: "3.0" becomes "3".
                            dayCountView.setText("今天共有" + dayCount.substring(0, dayCount.length() - 2) + "条记录");
                            Log.e("ServiceList", "天记录数为：" + dayCount.substring(0, dayCount.length() - 2));
                        }
                    }
                } else {
                    onFail(new Exception(response.getMessage()));
                }
            }
        });
    }

    /**
     * 加载服务记录
     *
     * @param startDate 查询时间起点
     * @param endDate   查询时间终点
     */
    private void loadServices(String startDate, String endDate) {

        // The body has the same shape as the count queries, but asks for 20 rows on page pageNo.
        JSONObject parameterJson = new JSONObject();
        JSONObject conditionJson = new JSONObject();
        JSONObject pageJson = new JSONObject();
        JSONArray keyValueListJson = new JSONArray();
        try {
            // Start and end times are added to the plain dates from the date views, so the whole
            // end day is included.
            applyStartDateFilter(keyValueListJson, "serviceTime", startDate + " 00:00:00");
            applyEndDateFilter(keyValueListJson, "serviceTime", endDate + " 23:59:59");
            applyPhoneFilter(keyValueListJson, "employeePhone", employeePhone);
            pageJson.put("pageSize", 20);
            pageJson.put("pageNo", pageNo);

            conditionJson.put("logicalOperate", "and");
            conditionJson.put("keyValueList", keyValueListJson);
            parameterJson.put("condition", conditionJson);
            parameterJson.put("fields", "*");
            parameterJson.put("page", pageJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient.with(this)
                .api(new EmployeeServiceCheckList()
                        .setMessageId("employeeServiceCheckList")
                        .setParameter(parameterJson))
                .request(new ApiCallback<ApiResponse>(this) {
            @Override
            public void onSucceed(ApiResponse response) {
                if ("200".equals(response.getCode())) {

                    LinkedTreeMap resultMap = (LinkedTreeMap) response.getData();
                    if (resultMap != null) {
                        // Each row is a list of maps, each with a "field" name and a "value".
                        ArrayList<ArrayList<LinkedTreeMap>> dataList = (ArrayList<ArrayList<LinkedTreeMap>>) resultMap.get("dataList");

                        for (int i = 0; i < dataList.size(); i++) {
                            ArrayList<LinkedTreeMap> infoList = dataList.get(i);
                            ServiceOrder orderInfo = new ServiceOrder();
                            for (int j = 0; j < infoList.size(); j++) {
                                LinkedTreeMap infoMap = infoList.get(j);
                                // Pairs with a null value are skipped, so the matching
                                // ServiceOrder setter is not called and that property keeps its
                                // default.
                                if (infoMap.get("value") != null) {
                                    // The field name must be a non-null String. Names not listed
                                    // below match no case and are ignored.
                                    switch ((String) Objects.requireNonNull(infoMap.get("field"))) {
                                        case "id":
                                            orderInfo.setId((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "serviceAddress":
                                            orderInfo.setAddress((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "serviceStatus":
                                            orderInfo.setStatus((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "serviceTime":
                                            // The record's serviceTime is stored through
                                            // setCreateTime.
                                            orderInfo.setCreateTime((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "sjPicture":
                                            orderInfo.setPicture((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "vehiclePlateNumber":
                                            orderInfo.setPlateNumber((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "clientName":
                                            orderInfo.setClientName((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "clientPersonId":
                                            orderInfo.setClientPersonId((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "clientPersonPhone":
                                            orderInfo.setClientPhone((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "jzrName":
                                            orderInfo.setJzrName((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "jzrPersonId":
                                            orderInfo.setJzrPersonID((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "jzrPersonPhone":
                                            orderInfo.setJzrPhone((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "employeeName":
                                            orderInfo.setEmployeeName((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "employeePhone":
                                            orderInfo.setEmployeePhone((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "serviceType":
                                            orderInfo.setType((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "employeeCompany":
                                            // These server fields go into setters with different
                                            // names: employeeCompany goes into
                                            // setEmployeeEntertainment, and employeeWorkId (below)
                                            // goes into setClientBz.
                                            orderInfo.setEmployeeEntertainment((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "employeePersonId":
                                            orderInfo.setEmployeePersonId((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                        case "employeeWorkId":
                                            orderInfo.setClientBz((String) Objects.requireNonNull(infoMap.get("value")));
                                            break;
                                    }
                                }
                            }
                            // New rows are appended after those already loaded, so later pages
                            // extend the list.
                            serviceList.add(orderInfo);
                            adapter.notifyDataSetChanged();

                        }
                        // A page of fewer than 20 records is the last one, and no further page is
                        // requested.
                        adapter.setLastPage(dataList.size() < 20);
                        // The refresh layout's no-more-data flag follows the adapter's last-page
                        // flag, so the bottom load-more stops once a short page arrives.
                        refreshLayout.setNoMoreData(adapter.isLastPage());
                        // 页码累加
                        pageNo++;
                    } else {
                        // A 200 reply with null data is treated as a failure. pageNo does not
                        // advance in that case, so the same page is requested again next time.
                        onFail(new Exception(response.getMessage()));
                    }
                } else {
                    onFail(new Exception(response.getMessage()));
                }
            }
        });

    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // A pull-down reloads both the list and the two counters.
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // 初始化页码
        pageNo = 1;
        // pageNo is reset at once. The counters reload after 500 ms and the list after 1500 ms.
        postDelayed(() -> refreshList(), 1500);
        postDelayed(() -> loadCounts(), 500);
    }

    private void refreshList() {
        // 刷新列表
        serviceList.clear();
        adapter.clearData();
        adapter.notifyDataSetChanged();
        loadServices(startTimeView.getText().toString(), endTimeView.getText().toString());
        // The refresh spinner stops as soon as the request is sent, not when the reply comes back.
        refreshLayout.finishRefresh();
    }

    private void loadCounts() {
        loadMonthCount();
        loadTodayCount();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The next page loads after a 1000 ms delay.
        postDelayed(() -> loadMore(), 1000);
    }

    private void loadMore() {
        // 加载更多
        if (!adapter.isLastPage()) {
            loadServices(startTimeView.getText().toString(), endTimeView.getText().toString());
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * 结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 如果是增加服务记录的结果回调，重新加载服务记录和记录数
        if (requestCode == 2 && resultCode == RESULT_OK) {
            refreshData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * {@link BaseViewHolder.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Opens the detail screen for the order the adapter returns at this position.
        EmployeeServiceDetailActivity.launch(this, adapter.getItem(position));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == startTimeView) {
            try {
                // The picker opens at the date currently shown. If that text fails the yyyy-MM-dd
                // parse, the error is printed and no dialog appears.
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(EmployeeServiceListActivity.this)
                        .setTitle(getString(R.string.date_title))
                        .setDate(dateFormat.parse(startTimeView.getText().toString()).getTime())
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(this::setStartDate);
                mDatePickerDialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v == endTimeView) {
            try {
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(EmployeeServiceListActivity.this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setDate(dateFormat.parse(endTimeView.getText().toString()).getTime())
                        .setListener(this::setEndDate);
                mDatePickerDialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v == searchView) {
            // 按日期区间检索，初始化页码
            pageNo = 1;
            // 将当前列表清除
            serviceList.clear();
            adapter.clearData();
            adapter.notifyDataSetChanged();
            // 按条件查询
            loadServices(startTimeView.getText().toString(), endTimeView.getText().toString());
        }
    }


    /**
     * 选择开始日期
     */
    public void setStartDate(BaseDialog picker, int year, int month, int day) {
        // Picker months start at 1 and Calendar months at 0, so month 3 is stored as 2 and formats
        // back as "03". The current time of day stays in the Calendar, but the format drops it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Only the text changes here; no query runs until the search view is tapped.
        startTimeView.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * 选择结束日期
     */
    public void setEndDate(BaseDialog picker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        endTimeView.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onRightClick(View v) {
        // Adding a record is only offered when the signed-in user's phone is exactly 11 characters
        // long; otherwise a toast is shown.
        if (userInfo.getPhone().length() != 11) {
            toast("无新增服务记录权限");
        } else {
            // The result comes back in onActivityResult with request code 2, which reloads the
            // list.
            startActivityForResult(new Intent(this, EmployeeSelectServiceTypeActivity.class), 2);
        }
    }
}
