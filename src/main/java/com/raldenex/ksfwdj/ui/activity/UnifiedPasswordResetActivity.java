/*
 * Lets the user choose a new password for the phone number that start was given, and sends it to
 * the server. start goes through DebugLogAspect, and startBody launches this screen with phone and
 * status extras, which initData reads back. A submit tap or the done key takes the same path as on
 * the forget screen: onClick, the repeat-click check in checkSingleClick, then onSubmitBtnClick.
 * onSubmitBtnClick needs both password fields to match before requestResetPassword sends an
 * EmployeeAlterPassword request. On success a result dialog closes the screen when it is
 * dismissed, and with status "reset" the stored user info also takes the new password.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;
import com.network.http.request.HttpRequest;

import project.mobile.base.BaseDialog;
import com.app.main.annotation.DebugLog;
import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import com.project.app.helper.ViewHelper;
import app.api.UserInfo;
import app.api.request.EmployeeAlterPassword;
import com.project.app.http.response.ApiResponse;
import app.ui.bridge.PasswordResetTask;
import com.app.main.ui.dialog.ResultDialog;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.aop.DebugLogAspect;
import com.raldenex.ksfwdj.aop.SingleClickAspect;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.view.SubmitButton;

import timber.log.Timber;

import java.lang.annotation.Annotation;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *    desc   : 密码重置界面
 */
public final class UnifiedPasswordResetActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Both fields must hold the same text before a request is sent; only the first field's text is
     * sent and stored.
     */
    private EditText passwordInput1, passwordInput2;
    private SubmitButton submitButton;
    /**
     * Filled from the launching intent in initData; the request reads phone, and the success path
     * reads status.
     */
    private String phone;
    private String passwordValue;
    /**
     * "forget" is what the forget screen passes; only "reset" also updates the stored user info.
     */
    private String status;

    // 切面织入用到的连接点和注解缓存
    private static JoinPoint.StaticPart startJoinPoint = null;
    /**
     * DebugLog annotation of start, found once by reflection and then reused.
     */
    private static Annotation startAnnotation;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static Annotation clickAnnotation;
    static {
        // Runs once when the class loads, so both join-point descriptions exist before start or
        // onClick is first called.
        initJoinPoints();
    }

    /**
     * Builds the static descriptions of start, taking a Context and two Strings, and of onClick,
     * taking one View; these are reused on every call.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("UnifiedPasswordResetActivity.java", UnifiedPasswordResetActivity.class);
        startJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("9", "start", "com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity", "android.content.Context:java.lang.String:java.lang.String", "context:phone:status", "", "void"), 42);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity", "android.view.View", "view", "", "void"), 95);
    }

    /**
     * start 方法的原始逻辑，由切面在环绕通知中调用
     */
    public static final void startBody(Context context, String phone, String status, JoinPoint joinPoint) {
        // Puts phone and status as extras under the keys that initData reads.
        Intent intent = new Intent(context, UnifiedPasswordResetActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("status", status);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Entry point for other screens. It wraps the call in a join point with no target, holds the
     * arguments and join point in a PasswordResetTask, and hands them with the DebugLog annotation
     * to DebugLogAspect.aroundJoinPoint. Nothing here sends the intent; that happens only in
     * startBody.
     */
    @DebugLog
    public static void start(Context context, String phone, String status) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{context, phone, status});
            DebugLogAspect debugLogAspect = DebugLogAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new PasswordResetTask(new Object[]{context, phone, status, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startAnnotation;
            if (annotation == null) {
                annotation = UnifiedPasswordResetActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class).getAnnotation(DebugLog.class);
                startAnnotation = annotation;
            }
            debugLogAspect.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initViews() {
        // All views are bound before listeners are attached, since the click and editor handlers
        // read these fields.
        passwordInput1 = findViewById(R.id.et_password_reset_password1);
        passwordInput2 = findViewById(R.id.et_password_reset_password2);
        submitButton = findViewById(R.id.btn_password_reset_commit);
        setOnClickListener(submitButton);
        // Lets the done key on the second field submit the form through onEditorAction.
        passwordInput2.setOnEditorActionListener(this);
        ViewHelper.with(this)
                .addView(passwordInput1)
                .addView(passwordInput2)
                .setMainView(submitButton)
                .build();
    }


    @Override
    public void initData() {
        // Reads back the values startBody put under "phone" and "status"; these must be set before
        // a submit, because the request and the success path both use them.
        phone = getString("phone");
        status = getString("status");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Describes this call: the activity as this and target, and the clicked view as the
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                // Needs onClick(View) to keep this exact signature; a failed lookup is rethrown
                // unchanged below.
                annotation = UnifiedPasswordResetActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            checkSingleClick(this, v, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The same repeat filter as the forget screen, and it uses the same shared aspect state.
     * Because the key includes this class name, a tap here is never dropped on account of a recent
     * tap on that screen.
     */
    private final void checkSingleClick(UnifiedPasswordResetActivity activity, View view, JoinPoint joinPoint,
                                       SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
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
        long thresholdValue = singleClick.value();
        long currentTimeMillis = System.currentTimeMillis();
        long singleClickAspectMLastTime = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(singleClickAspect);
        String singleClickAspectMLastTag = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(singleClickAspect);
        // Example with value 500: a same-key tap 300 ms after an accepted one is dropped, while
        // one 600 ms after passes. Time and key are stored before the handler runs.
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

    private static final void onSubmitBtnClick(UnifiedPasswordResetActivity controller,
                                               View view,
                                               JoinPoint joinPoint) {
        // Only the submit button does anything. Different texts shake both fields and show a
        // toast. Equal texts, two empty fields included, hide the keyboard and then send the
        // request.
        if (view == controller.submitButton) {
            // 判断两次密码是否一致，不一致提示
            if (!controller.passwordInput1.getText().toString().equals(controller.passwordInput2.getText().toString())) {
                controller.passwordInput1.startAnimation(AnimationUtils.loadAnimation(controller.getContext(), R.anim.shake_anim));
                controller.passwordInput2.startAnimation(AnimationUtils.loadAnimation(controller.getContext(), R.anim.shake_anim));
                controller.toast(R.string.common_password_input_unlike);
                return;
            }
            // 隐藏软键盘
            controller.hideKeyboard(controller.getCurrentFocus());
            controller.requestResetPassword();
        }
    }

    /**
     * On the done action with the button enabled, this runs the tap path, repeat filter included,
     * and consumes the action; otherwise it returns false.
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
     * Produces {condition:{logicalOperate:"and", keyValueList:[phone, passwd]}, fields:"*",
     * page:{pageSize:1, pageNo:1}}, where passwd is the value encryptPassword returns for the
     * first field. It is sent as EmployeeAlterPassword with message id resetPassword.
     */
    private void requestResetPassword() {
        JSONArray keyValueList = new JSONArray();
        JSONObject parameter = new JSONObject();
        JSONObject page = new JSONObject();
        JSONObject condition = new JSONObject();

        try {
            addKeyValue(keyValueList, "phone", phone);
            addKeyValue(keyValueList, "passwd", encryptPassword(passwordInput1.getText().toString()));
            condition.put("logicalOperate", "and");
            page.put("pageSize", 1);
            page.put("pageNo", 1);
            condition.put("keyValueList", keyValueList);
            parameter.put("condition", condition);
            parameter.put("fields", "*");
            parameter.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EmployeeAlterPassword api = new EmployeeAlterPassword()
                .setMessageId("resetPassword")
                .setParameter(parameter);
        HttpRequest call = HttpClient.with(this).api(api);
        call.request(new ApiCallback<ApiResponse>(this) {

            @Override
            public void onSucceed(ApiResponse result) {
                // Only the code "200" counts as success; any other code goes to onFail.
                if ("200".equals(result.getCode())) {
                    // 显示动画成功界面
                    new ResultDialog.Builder(UnifiedPasswordResetActivity.this.getActivity())
                            // 设置图标
                            .setIcon(R.drawable.finish_ic)
                            // 设置提示文本
                            .setMessage(R.string.password_reset_success)
                            .setDuration(2000)
                            .addOnDismissListener(dialog -> finishActivity(dialog))
                            .show();
                    // Stores the trimmed text of the first field, not the encryptPassword value
                    // that was sent, in the application's user info.
                    if(status.equals("reset")) {
                        UserInfo user = AppApplication.getUserInfo();
                        user.setPasswd(passwordInput1.getText().toString().trim());
                        AppApplication.setUserInfo(user);
                    }
                } else {
                    onFail(new Exception(result.getMessage()));
                }
            }

            // Called from the dialog's dismiss listener, so the screen closes only after the
            // success dialog goes away.
            private void finishActivity(BaseDialog dialog) {
                finish();
            }

            @Override
            public void onFail(Exception e) {
                // The only reaction to failure: after one second the button switches to its error
                // state.
                UnifiedPasswordResetActivity.this.postDelayed(UnifiedPasswordResetActivity.this::resetSubmitButton, 1000);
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
        // The cast to E is unchecked, so the original Throwable is thrown as is; callers write
        // throw sneakyThrow(t) to end the path.
        throw (E) throwable;
    }
}
