/*
 * Base fragment for screens inside a BaseActivity subclass A. onCreateView inflates the layout,
 * runs initView then initData, and sets mLoading once both have finished; onDestroyView clears the
 * flag and the root. The host is cast and kept from onAttach to onDetach. toast, addKeyValue and
 * toMd5 forward to that host or to BaseActivity's static helpers. findViewById reads the stored
 * root, so it works only between onCreateView and onDestroyView.
 */
package app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment base: inflates the layout, then runs initView and initData, in that order.
 */
public abstract class BaseMvpFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private A mActivity;
    private View mRootView;
    /** True once initView and initData ran for the current view */
    private boolean mLoading;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A erases to BaseActivity, so a host that is not a BaseActivity fails here. A
        // BaseActivity of another subclass fails only where A's own members are used.
        mActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reset first so isLoading is false while initView and initData run.
        mLoading = false;
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        initData();
        mLoading = true;
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later onCreateView runs initView and initData again for the new view.
        mLoading = false;
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        // Posts are dropped with the fragment, not with its view, so an action may run after
        // onDestroyView.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // While detached, getAttachActivity returns null and toast cannot reach an activity.
        mActivity = null;
    }

    /**
     * The activity this fragment is attached to, null while detached.
     */
    public A getAttachActivity() {
        return mActivity;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivityWithExtra(Class<? extends Activity> clazz, String key, String value) {
        // The target can read the extra with BaseActivity.getString(key).
        startActivity(new Intent(getContext(), clazz).putExtra(key, value));
    }

    public void toast(CharSequence text) {
        mActivity.toast(text);
    }

    public void addKeyValue(JSONArray array, String key, Object value) throws JSONException {
        BaseActivity.addKeyValue(array, key, value);
    }

    /**
     * The String argument, null when absent.
     */
    public String getString(String key) {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString(key);
    }

    /**
     * Runs the action on the main thread later; pending actions are dropped with the fragment.
     */
    public final boolean post(Runnable action) {
        // No delay: the action runs after the main thread's current work.
        return mHandler.post(action);
    }

    public String toMd5(String text) {
        return BaseActivity.encryptPassword(text);
    }
}
