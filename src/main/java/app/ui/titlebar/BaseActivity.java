/*
 * Base activity that, in onCreate, sets the subclass layout, applies the status bar config and
 * hooks the title bar, then hands over to initViews and initData. It also gives subclasses shared
 * helpers: toasts, keyboard hiding, intent extras, delayed main-thread posts, launches whose
 * results go to a callback, builders for JSON condition and field entries, and an MD5 hex digest.
 * Delayed posts share one main-looper Handler that onDestroy empties. Result callbacks wait in a
 * SparseArray keyed by request code until their result arrives.
 */
package app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.action.TitleBarHelper;
import app.action.TitleBarOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Activity base: sets the layout, the status bar and the title bar listener, then runs
 * initViews and initData, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements TitleBarOwner, View.OnClickListener {

    /**
     * Request codes of startActivityForResult(Intent, OnActivityCallback) start here, clear of the
     * plain codes the screens use (1, 2, 11)
     */
    private static final int FIRST_CALLBACK_REQUEST_CODE = 0x1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Pending result callbacks by request code */
    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();
    /**
     * Next code to hand out: the first launch gets 0x1000 and the next 0x1001, so two pending
     * launches never share a key. The counter and the map live only in this instance, so a result
     * delivered to a recreated activity finds no callback and goes to super.
     */
    private int mNextRequestCode = FIRST_CALLBACK_REQUEST_CODE;
    /**
     * Filled lazily by getTitleBar.
     */
    private TitleBar mTitleBar;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ImmersionBar statusBar = getStatusBarConfig();
        // getTitleBar searches the content view, so it must come after setContentView.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Set before init so the title bar is offset below the status bar.
            ImmersionBar.setTitleBar(this, titleBar);
            // Title bar clicks come to this activity; onLeftClick turns the left button into a
            // back press.
            titleBar.setOnTitleBarListener(this);
        }
        statusBar.init();
        // Subclasses start only after the layout, title bar and status bar are in place.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Null matches every callback and message on this handler, so actions still queued by
        // postDelayed do not run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 状态栏沉浸的配置，子类可在此基础上修改
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // onCreate calls init on whatever this returns, so overrides can add settings to the
        // builder; the font colour comes from isStatusBarDarkFont.
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // A null result is not cached, so each call repeats obtainTitleBar until a title bar is
        // found.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    /**
     * The title also goes to the title bar; setTitle(int) arrives here too.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBarHelper.setTitle(this, title);
    }

    /**
     * 标题栏左边的按钮：返回
     */
    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Each view reports to onClick, which does nothing until a subclass overrides it.
            view.setOnClickListener(this);
        }
    }

    /**
     * Runs the action once on the main thread after delayMillis; pending actions are dropped when
     * this activity is destroyed.
     */
    public final boolean postDelayed(Runnable action, long delayMillis) {
        // Returns Handler.postDelayed's result, which is false when the main looper is quitting.
        return mHandler.postDelayed(action, delayMillis);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int id) {
        // getText keeps any styling of the string resource.
        toast(getText(id));
    }

    /**
     * 隐藏软键盘; a null view (no focus) is ignored.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // ContextCompat yields null when the service is missing, hence the check.
        InputMethodManager manager = ContextCompat.getSystemService(this, InputMethodManager.class);
        if (manager != null) {
            // With flags 0 the keyboard is hidden even if it was shown explicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the wait dialog. No screen shows one (nothing calls a show method), so there is
     * nothing to hide yet.
     */
    public void hideDialog() {
    }

    /**
     * The String extra of the launching intent, null when absent.
     */
    public String getString(String key) {
        Bundle extras = getIntent().getExtras();
        // Only the String parameter tells this apart from Context.getString(int). An intent with
        // no extras bundle yields null, like a missing key.
        return extras == null ? null : extras.getString(key);
    }

    /**
     * The Serializable extra of the launching intent, null when absent.
     */
    public Serializable getSerializable(String key) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getSerializable(key);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Starts the intent and hands its result to the callback once.
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        int requestCode = mNextRequestCode++;
        // Stored before launching so the result can always find it.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes with no stored callback, including the screens' plain ones, go to super untouched.
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Removed before the callback runs, so each callback fires at most once and the map keeps
        // no finished entries.
        mActivityCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    /**
     * Appends {"key":key,"value":value} to a condition's keyValueList.
     */
    public static void addKeyValue(JSONArray array, String key, Object value) throws JSONException {
        // JSONObject.put returns the object, so one chain builds the entry; a null value removes
        // "value", leaving only "key".
        array.put(new JSONObject().put("key", key).put("value", value));
    }

    /**
     * An equality condition, the same entry as addKeyValue.
     */
    public static void applyPhoneFilter(JSONArray array, String key, String value) throws JSONException {
        addKeyValue(array, key, value);
    }

    /**
     * Appends {"key":key,"value":dateTime,"operator":">="}: the value is the lower bound.
     */
    public static void applyStartDateFilter(JSONArray array, String key, String dateTime) throws JSONException {
        // Paired with applyEndDateFilter on the same key, this bounds a range on both sides, e.g.
        // a start with ">=" and an end with "<=".
        array.put(new JSONObject().put("key", key).put("value", dateTime).put("operator", ">="));
    }

    /**
     * Appends {"key":key,"value":dateTime,"operator":"<="}: the value is the upper bound.
     */
    public static void applyEndDateFilter(JSONArray array, String key, String dateTime) throws JSONException {
        array.put(new JSONObject().put("key", key).put("value", dateTime).put("operator", "<="));
    }

    /**
     * Appends {"field":field,"value":value} to an insert's fieldValues.
     */
    public static void addFieldValue(JSONArray array, String field, String value) throws JSONException {
        array.put(new JSONObject().put("field", field).put("value", value));
    }

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String encryptPassword(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads to two digits and reads the byte as unsigned, so 5 becomes "05" and -1
                // becomes "ff"; the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Result of startActivityForResult(Intent, OnActivityCallback).
     */
    public interface OnActivityCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
