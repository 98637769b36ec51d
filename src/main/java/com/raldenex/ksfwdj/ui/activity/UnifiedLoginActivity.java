/*
 * Shows a login screen that sends the typed account and password to one of two login endpoints
 * and, on success, stores the returned profile app-wide and opens the home screen. Callers enter
 * through either start overload; the second passes "phone" and "password" extras under the same
 * keys that initData reads with getString to fill the fields. initViews must run before initData,
 * because initData reads the views it looks up. Tapping submit and pressing Done on the password
 * keyboard both go through onClick, which picks the login kind by input length and calls
 * requestLogin. Its callbacks then move the submit button between its progress and error states.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.internal.LinkedTreeMap;
import com.app.main.annotation.DebugLog;
import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import app.api.request.EmployeeLogin;
import app.api.request.EntertainmentLoginForm;
import app.glide.okhttp.ImageLoader;
import app.api.UserInfo;
import com.project.app.http.response.ApiResponse;
import com.project.app.helper.ViewHelper;
import com.project.base.helper.PagerHelper;
import app.ui.personinfo.RoleSelectFragment;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.view.SubmitButton;
import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click handler, editor-action handler and PagerHelper page listener, so all input
 * events land in this one instance.
 */
public final class UnifiedLoginActivity extends BaseActivity
        implements PagerHelper.PageListener, TextView.OnEditorActionListener {

    private final float dimAlpha = 0.8f;
    private final int animDuration = 300;

    private ImageView logoView;
    private ViewGroup loginBody;
    private EditText phoneInput;
    private EditText passwordInput;
    private View forgetView;
    private SubmitButton submitButton;
    private View otherLoginLayout;
    private View qqLoginView;
    private View wechatLoginView;

    /**
     * Opens the login screen with a "type" extra only; the phone and password fields start from
     * whatever getString returns for keys this overload never sets.
     */
    @DebugLog
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, UnifiedLoginActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context, such as an application or service,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android rejects the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the login screen with both fields pre-filled, for example after registration or a
     * password reset hands back the credentials.
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, UnifiedLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Registers this activity as the PagerHelper page listener; onPageChanged and onDataEmpty
     * receive its callbacks.
     */
    private void attachPageListener() {
        PagerHelper.attach(this).bindView(this);
    }

    @Override
    public void initData() {
        // The listener is attached 500 ms later instead of right away, so it is bound after the
        // screen's first setup has finished.
        postDelayed(() -> attachPageListener(), 500);

        // The whole "other login" row hides only when both the QQ and WeChat icons are already
        // GONE in the layout; if either is visible, the row stays.
        if (qqLoginView.getVisibility() == View.GONE && wechatLoginView.getVisibility() == View.GONE)
            otherLoginLayout.setVisibility(View.GONE);
        // These keys match the extras put by the second start overload, so a launch through the
        // first overload leaves the fields with whatever getString returns for absent keys.
        phoneInput.setText(getString("phone"));
        passwordInput.setText(getString("password"));
        // CenterCrop runs before CircleCrop, so a non-square logo is first cropped to fill the
        // view and then cut into a circle.
        ImageLoader.with(getActivity())
                .load(R.mipmap.jinghui)
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(logoView);
    }

    @Override
    public void initViews() {
        // Every ID here must exist in login_activity, since these fields are used later without
        // null checks.
        logoView = findViewById(R.id.login);
        loginBody = findViewById(R.id.ll_login_body);
        phoneInput = findViewById(R.id.et_login_phone);
        passwordInput = findViewById(R.id.et_login_password);
        forgetView = findViewById(R.id.tv_login_forget);
        submitButton = findViewById(R.id.btn_login_commit);
        otherLoginLayout = findViewById(R.id.ll_login_other);
        qqLoginView = findViewById(R.id.iv_login_qq);
        wechatLoginView = findViewById(R.id.iv_login_wechat);
        // One click listener covers the forget link, submit button and both third-party icons, but
        // onClick only handles the first two; taps on the QQ or WeChat icons do nothing.
        setOnClickListener(forgetView, submitButton, qqLoginView, wechatLoginView);
        passwordInput.setOnEditorActionListener(this);

        // Groups the two inputs with the submit button through ViewHelper; onEditorAction later
        // checks the button's enabled state before acting.
        ViewHelper.with(this)
                .addView(phoneInput)
                .addView(passwordInput)
                .setMainView(submitButton)
                .build();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The forget link opens the reset screen and returns, so it never reaches the login
        // branch.
        if (v == forgetView) {
            startActivity(UnifiedPasswordForgetActivity.class);
            return;
        }
        // Length counts characters, not digits: any 11-character input, such as an 11-digit
        // number, takes the "yh" employee branch, while a 7-character account name takes "mj". The
        // keyboard is hidden first in both cases so the progress state on the button is not
        // covered.
        if (v == submitButton) {
            // 11 位输入按手机号登录，否则按账号登录
            if (phoneInput.getText().toString().length() != 11) {
                hideKeyboard(getCurrentFocus());
                requestLogin("mj");
            } else {
                hideKeyboard(getCurrentFocus());
                requestLogin("yh");
            }
        }
    }

    /**
     * Builds one query body and posts it to EntertainmentLoginForm for "mj" or EmployeeLogin for
     * any other type. The body looks like
     * {"condition":{"logicalOperate":"and","keyValueList":[...]},"fields":"*","page":{"pageSize":1,"pageNo":1}},
     * so it asks for all fields of the first record matching every key-value pair.
     */
    private void requestLogin(String type) {
        JSONObject json = new JSONObject();
        JSONObject jsonCondition = new JSONObject();
        JSONObject jsonPage = new JSONObject();
        JSONArray jsonAttribute = new JSONArray();
        // onClick passes the literal "mj", which is the same interned string, so only that call
        // takes this branch; "yh" and any other value fall to the employee branch.
        if(type == "mj") {
            // If building the body throws, the stack trace is printed and the request is still
            // sent with whatever parts were already filled in.
            try {
                addKeyValue(jsonAttribute, "username", phoneInput.getText().toString());
                addKeyValue(jsonAttribute, "password", passwordInput.getText().toString());
                jsonPage.put("pageSize",1);
                jsonPage.put("pageNo",1);
                jsonCondition.put("logicalOperate","and");
                jsonCondition.put("keyValueList",jsonAttribute);
                json.put("condition",jsonCondition);
                json.put("fields","*");
                json.put("page", jsonPage);
            } catch (Exception e) {
                e.printStackTrace();
            }


            HttpClient.with(this)
                    .api(new EntertainmentLoginForm()
                            .setMessageId("第一次登录，获取信息")
                            .setParameter(json)
                    )
                    .request(new ApiCallback<ApiResponse>(this) {

                        @Override
                        public void onSucceed(ApiResponse result) {
                            // The stored password is the raw typed text, not the value sent in the
                            // request body.
                            UserInfo info = new UserInfo();
                            info.setType("admin");
                            info.setPhone(phoneInput.getText().toString());
                            info.setPasswd(passwordInput.getText().toString());
                            // Success needs both code "200" and non-null data; either failure goes
                            // through this callback's own onFail, so every failure path ends in
                            // the same delayed button reset.
                            if ("200".equals(result.getCode())) {
                                if (result.getData() == null) {
                                    onFail(new Exception(result.getMessage()));
                                } else {
                                    // Gson delivers untyped JSON objects as LinkedTreeMap, so data
                                    // must be an object whose "dataList" is a list of rows, each a
                                    // list of {field, value} maps.
                                    LinkedTreeMap resultMap = (LinkedTreeMap) result.getData();
                                    ArrayList<ArrayList<LinkedTreeMap>> dataList = (ArrayList<ArrayList<LinkedTreeMap>>) resultMap.get("dataList");
                                    // Each item fills the UserInfo property named by its field,
                                    // for example {field:"mjxm", value:"X"} calls setName("X").
                                    // Items with a null value are skipped, unknown fields are
                                    // ignored, and a later row overwrites what an earlier row set.
                                    for(int i = 0; i < dataList.size(); i++) {
                                        ArrayList<LinkedTreeMap> row = dataList.get(i);
                                        for (int j = 0; j < row.size(); j++) {
                                            LinkedTreeMap item = row.get(j);
                                            if (item.get("value") != null) {
                                                switch ((String)item.get("field")) {
                                                    case "id":
                                                        Log.e("login", "id:"+item.get("value"));
                                                        info.setId((String) item.get("value"));
                                                        break;
                                                    case "mjsfzh":
                                                        info.setPersonId((String) item.get("value"));
                                                        break;
                                                    case "mjxm":
                                                        info.setName((String) item.get("value"));
                                                        break;
                                                    case "mjdw":
                                                        info.setAddress((String) item.get("value"));
                                                        break;
                                                    case "picture":
                                                        info.setPicture((String) item.get("value"));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                    info.setLoginTime(System.currentTimeMillis());
                                    // The profile is published before navigating, so the home
                                    // screen can read it; finish then drops the login screen from
                                    // the back stack.
                                    AppApplication.setUserInfo(info);
                                    UnifiedHomeActivity.navigateTo(getContext(), RoleSelectFragment.class);
                                    finish();
                                }
                            } else {
                                onFail(new Exception(result.getMessage()));
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            // The base handler runs first; the button change comes one second
                            // later through resetSubmit.
                            super.onFail(e);
                            postDelayed(() -> {
                                resetSubmit();
                            }, 1000);
                        }

                        @Override
                        public void onStart(Call call) {
                            // Puts the button into its progress state when the request starts; it
                            // stays there until onFail calls showError or the screen finishes.
                            submitButton.showProgress();
                        }

                        private void resetSubmit() {
                            // 重置提交状态
                            submitButton.showError(3000);
                        }
                    });
        } else {
            try {
                addKeyValue(jsonAttribute, "phone", phoneInput.getText().toString());
                // Unlike the "mj" branch, the password is passed through encryptPassword before it
                // goes into the query, and the keys are "phone" and "passwd".
                addKeyValue(jsonAttribute, "passwd", encryptPassword(passwordInput.getText().toString()));
                jsonPage.put("pageSize",1);
                jsonPage.put("pageNo",1);
                jsonCondition.put("logicalOperate","and");
                jsonCondition.put("keyValueList",jsonAttribute);
                json.put("condition",jsonCondition);
                json.put("fields","*");
                json.put("page", jsonPage);
            } catch (Exception e) {
                e.printStackTrace();
            }


            HttpClient.with(this)
                    .api(new EmployeeLogin()
                            .setMessageId("第一次登录，获取信息")
                            .setParameter(json)
                    )
                    .request(new ApiCallback<ApiResponse>(this) {

                        @Override
                        public void onSucceed(ApiResponse result) {
                            UserInfo info = new UserInfo();
                            // Employee logins store the type "employee", against "admin" in the
                            // other branch, and read a wider set of fields.
                            info.setType("employee");
                            info.setPhone(phoneInput.getText().toString());
                            info.setPasswd(passwordInput.getText().toString());
                            if ("200".equals(result.getCode())) {
                                if (result.getData() == null) {
                                    onFail(new Exception(result.getMessage()));
                                } else {
                                    LinkedTreeMap resultMap = (LinkedTreeMap) result.getData();
                                    ArrayList<ArrayList<LinkedTreeMap>> dataList = (ArrayList<ArrayList<LinkedTreeMap>>) resultMap.get("dataList");
                                    for(int i = 0; i < dataList.size(); i++) {
                                        ArrayList<LinkedTreeMap> row = dataList.get(i);
                                        for (int j = 0; j < row.size(); j++) {
                                            LinkedTreeMap item = row.get(j);
                                            if (item.get("value") != null) {
                                                switch ((String)item.get("field")) {
                                                    case "id":
                                                        Log.e("login", "id:"+item.get("value"));
                                                        // Gson parses JSON numbers inside LinkedTreeMap as
                                                        // Double, which is why this id is cast to double
                                                        // rather than String.
                                                        info.setEmployeeid((double)item.get("value"));
                                                        break;
                                                    case "personId":
                                                        info.setPersonId((String) item.get("value"));
                                                        break;
                                                    case "name":
                                                        info.setName((String) item.get("value"));
                                                        break;
                                                    case "address":
                                                        info.setAddress((String) item.get("value"));
                                                        break;
                                                    case "picture":
                                                        info.setPicture((String) item.get("value"));
                                                        break;
                                                    case "entertainmentName":
                                                        info.setEntertainmentName((String) item.get("value"));
                                                        break;
                                                    case "status":
                                                        info.setStatus((String) item.get("value"));
                                                        break;
                                                    case "birthday":
                                                        info.setBirthday((String) item.get("value"));
                                                        break;
                                                    case "isCheck":
                                                        info.setIsCheck((String) item.get("value"));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    // The same publish-then-navigate order as the admin branch,
                                    // ending on RoleSelectFragment with the login screen finished.
                                    info.setLoginTime(System.currentTimeMillis());
                                    AppApplication.setUserInfo(info);
                                    UnifiedHomeActivity.navigateTo(getContext(), RoleSelectFragment.class);
                                    finish();
                                }
                            } else {
                                onFail(new Exception(result.getMessage()));
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            // Shares the one-second delay of the admin branch before the button
                            // shows its error state for 3000.
                            super.onFail(e);
                            postDelayed(() -> {
                                resetSubmit();
                            }, 1000);
                        }

                        @Override
                        public void onStart(Call call) {
                            submitButton.showProgress();
                        }

                        private void resetSubmit() {
                            // 重置提交状态
                            submitButton.showError(3000);
                        }
                    });
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled. When the button is disabled, or the action is anything
        // else, false is returned so the keyboard's default handling still runs.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            if (submitButton.isEnabled()) {
                // 模拟点击登录按钮
                onClick(submitButton);
                // Returning true consumes the action, so the IME does not act on Done a second
                // time after the simulated click.
                return true;
            }
        }
        return false;
    }

    /**
     * Empty body: a report of empty data from the page listener leaves the screen unchanged.
     */
    @Override
    public void onDataEmpty() {

    }

    @Override
    public int getLayoutId() {
        // This layout supplies every view ID that initViews looks up.
        return R.layout.login_activity;
    }

    /**
     * The title bar's right button has no action on this screen.
     */
    @Override
    public void onRightClick(View v) {

    }

    /**
     * Page changes reported by PagerHelper are ignored; the listener is registered only through
     * attachPageListener.
     */
    @Override
    public void onPageChanged(int page) {

    }
}
