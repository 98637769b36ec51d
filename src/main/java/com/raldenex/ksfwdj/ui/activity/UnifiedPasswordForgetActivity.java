/*
 * Takes a phone number, a name and an identity-card number and asks the server whether a password
 * reset may go ahead for them. A tap on the submit button, or the done key on the identity-card
 * field, enters onClick. onClick builds an AspectJ join point and hands it to checkSingleClick,
 * which drops repeats that arrive too soon. onSubmitBtnClick then checks the phone length and
 * calls requestPasswordReset. When the reply carries a status field reading success,
 * UnifiedPasswordResetActivity opens with the phone and "forget" and this screen closes; any other
 * outcome shows the button's error state.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;
import com.network.http.request.HttpRequest;

import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import com.project.app.helper.ViewHelper;
import app.api.request.EmployeeLostPassword;
import com.project.app.http.response.ApiResponse;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.aop.SingleClickAspect;
import com.raldenex.widget.view.SubmitButton;

import timber.log.Timber;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *    desc   : 忘记密码界面
 */
public final class UnifiedPasswordForgetActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Bound in initViews, which must run before any click or editor action, because
     * onSubmitBtnClick and requestPasswordReset read these fields directly.
     */
    private EditText phoneInput,nameInput,identityCardInput;
    /**
     * Shows progress while the request runs and an error state after a failure.
     */
    private SubmitButton submitButton;

    // 切面织入用到的连接点和注解缓存
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * SingleClick annotation of onClick, found by reflection on the first click and reused for
     * every later click.
     */
    private static Annotation clickAnnotation;

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before the first click can
        // reach onClick.
        initJoinPoints();
    }

    /**
     * Builds the single static description of onClick as a public void method taking one View;
     * every click reuses it and only the per-call join point changes.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("UnifiedPasswordForgetActivity.java", UnifiedPasswordForgetActivity.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.raldenex.ksfwdj.ui.activity.UnifiedPasswordForgetActivity", "android.view.View", "view", "", "void"), 70);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initViews() {
        // All views are looked up before any listener is attached, since the listeners read these
        // fields.
        phoneInput = findViewById(R.id.et_password_forget_phone);
        nameInput = findViewById(R.id.et_name);
        identityCardInput = findViewById(R.id.et_identity_card);
        submitButton = findViewById(R.id.btn_password_forget_commit);
        // Registers this activity as the submit button's click listener, so its taps arrive in
        // onClick.
        setOnClickListener(submitButton);
        // Lets the done key on the last field submit the form through onEditorAction.
        identityCardInput.setOnEditorActionListener(this);
        ViewHelper.with(this)
                .addView(phoneInput)
                .addView(nameInput)
                .addView(identityCardInput)
                .setMainView(submitButton)
                .build();
    }

    /**
     * Nothing to load: this screen reads no extras and starts with empty fields.
     */
    @Override
    public void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Describes this call: the activity as both this and target, and the clicked view as
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                // The lookup needs onClick(View) to keep this exact signature; if it fails, the
                // exception is rethrown unchanged below.
                annotation = UnifiedPasswordForgetActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            checkSingleClick(this, v, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick)annotation);
        } catch (Throwable throwable) {
            // sneakyThrow throws the original Throwable, checked or not, without wrapping it; the
            // throw keyword here only marks the path as ending.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Drops a call that repeats the last accepted one within the annotation's interval. The key is
     * the declaring class name, the method name and each argument's string form. The last time and
     * key live in the shared SingleClickAspect instance, so a call with a different key always
     * passes.
     */
    private final void checkSingleClick(UnifiedPasswordForgetActivity activity,
                                         View view,
                                         JoinPoint joinPoint,
                                         SingleClickAspect singleClickAspect,
                                         ProceedingJoinPoint proceedingJoinPoint,
                                         SingleClick singleClick) {
        Signature methodSignature = proceedingJoinPoint.getSignature();
        String methodClassName = methodSignature.getDeclaringType().getName();
        String methodName = methodSignature.getName();
        StringBuilder methodInfoBuilder = new StringBuilder(methodClassName + "." + methodName);
        methodInfoBuilder.append("(");
        Object[] objArray = proceedingJoinPoint.getArgs();
        // Arguments are joined with ", "; an empty argument array leaves just the parentheses.
        for (int objectOffset = 0; objectOffset < objArray.length; objectOffset++) {
            Object obj = objArray[objectOffset];
            if (objectOffset == 0) {
                methodInfoBuilder.append(obj);
            } else {
                methodInfoBuilder.append(", ").append(obj);
            }
        }
        methodInfoBuilder.append(")");
        String filterKey = methodInfoBuilder.toString();
        // Example with value 500: after an accepted tap at time 1000, a tap with the same key at
        // 1300 gives 300 < 500 and is dropped; one at 1600 passes and becomes the new reference.
        long thresholdValue = singleClick.value();
        long currentTimeMillis = System.currentTimeMillis();
        long singleClickAspectMLastTime = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(singleClickAspect);
        String singleClickAspectMLastTag = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(singleClickAspect);
        // A call is dropped only when it is both too soon and has the same key. Time and key are
        // recorded before the handler runs, so a second tap during a slow request is still
        // measured from the first.
        if (!((currentTimeMillis - singleClickAspectMLastTime < thresholdValue) && filterKey.equals(singleClickAspectMLastTag))) {
            SingleClickAspect.ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(singleClickAspect, currentTimeMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(singleClickAspect, filterKey);
            onSubmitBtnClick(activity, view, proceedingJoinPoint);
        } else {
            // Logs the interval and the key of the dropped call under the SingleClick tag.
            Timber.tag("SingleClick");
            Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", thresholdValue, filterKey);
        }
    }

    private static final void onSubmitBtnClick(UnifiedPasswordForgetActivity controller,
                                                 View view,
                                                 JoinPoint joinPoint) {
        // Only the submit button does anything. A phone text whose length is not exactly 11 shakes
        // the field, shows a toast and sends nothing; name and identity card get no local check
        // here.
        if (view == controller.submitButton) {
            if (controller.phoneInput.getText().toString().length() != 11) {
                controller.phoneInput.startAnimation(AnimationUtils.loadAnimation(controller.getContext(), R.anim.shake_anim));
                controller.toast(R.string.common_phone_input_error);
                return;
            }
            controller.requestPasswordReset();
        }
    }

    /**
     * On the done action with the button enabled, this runs the same path as a tap, repeat filter
     * included, and returns true to consume the action; any other action returns false and keeps
     * the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v,
                                  int actionId,
                                  KeyEvent event) {
        // 当按下软键盘的完成键时
        if ((actionId == EditorInfo.IME_ACTION_DONE) && submitButton.isEnabled()) {
            onClick(submitButton);
            return true;
        }
        return false;
    }

    /**
     * Produces {condition:{keyValueList:[phone, personId, name]}, fields:"*", page:{pageSize:1,
     * pageNo:1}} and sends it as EmployeeLostPassword with message id resetPassword.
     */
    private void requestPasswordReset() {
        JSONArray keyValueList = new JSONArray();
        JSONObject parameter = new JSONObject();
        JSONObject pageInfo = new JSONObject();
        JSONObject condition = new JSONObject();
        try {
            addKeyValue(keyValueList, "phone", phoneInput.getText().toString());
            addKeyValue(keyValueList, "personId", identityCardInput.getText().toString());
            addKeyValue(keyValueList, "name", nameInput.getText().toString());
            pageInfo.put("pageSize", 1);
            pageInfo.put("pageNo", 1);
            condition.put("keyValueList", keyValueList);
            parameter.put("condition", condition);
            parameter.put("fields", "*");
            parameter.put("page", pageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EmployeeLostPassword api = new EmployeeLostPassword()
                .setMessageId("resetPassword")
                .setParameter(parameter);
        HttpRequest call = HttpClient.with(this).api(api);
        // The callback drives the button: onStart shows progress, and onFail shows the error state
        // one second later.
        call.request(new ApiCallback<ApiResponse>(this) {

            @Override
            public void onSucceed(ApiResponse result) {
                // Only the code "200" counts as handled; any other code goes to onFail with the
                // server's message.
                if ("200".equals(result.getCode())) {
                    Object data = result.getData();
                    if (data != null) {
                        // data is read as a map whose dataList is a list of rows; each row is a
                        // list of maps holding a field name and a value, and every row is scanned.
                        ArrayList<ArrayList<LinkedTreeMap>> dataList = (ArrayList<ArrayList<LinkedTreeMap>>) ((LinkedTreeMap) data).get("dataList");
                        //获取status
                        for (int i = 0; i < dataList.size(); i++) {
                            ArrayList<LinkedTreeMap> row = dataList.get(i);
                            for (int j = 0; j < row.size(); j++) {
                                LinkedTreeMap item = row.get(j);
                                // Entries with a null value are skipped, and of the rest only the
                                // field named status is acted on.
                                if (item.get("value") != null) {
                                    String field = (String) item.get("field");
                                    switch (field) {
                                        case "status":
                                            // The value success opens the reset screen for the
                                            // typed phone with status "forget" and finishes this
                                            // screen; any other status goes to onFail with the
                                            // server message.
                                            if ("success".equals((String) item.get("value"))) {
                                                UnifiedPasswordResetActivity.start(UnifiedPasswordForgetActivity.this.getActivity(), phoneInput.getText().toString(), "forget");
                                                finish();
                                            } else {
                                                onFail(new Exception(result.getMessage()));
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    String msg = result.getMessage();
                    onFail(new Exception(msg));
                }
            }

            @Override
            public void onFail(Exception e) {
                // Lets the base callback handle the failure first, then posts the error state with
                // a one-second delay.
                super.onFail(e);
                UnifiedPasswordForgetActivity.this.postDelayed(UnifiedPasswordForgetActivity.this::resetSubmitButton, 1000);
            }

            @Override
            public void onStart(Call call) {
                // 请求开始时显示加载状态
                submitButton.showProgress();
            }
        });
    }

    /**
     * 让 SubmitButton 显示失败状态
     */
    private void resetSubmitButton() {
        submitButton.showError(3000);
    }

    /**
     * 原样抛出异常，无需声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is unchecked, so the Throwable is thrown as is. Callers write throw
        // sneakyThrow(t) so that Java sees the method end there.
        throw (E) throwable;
    }
}
