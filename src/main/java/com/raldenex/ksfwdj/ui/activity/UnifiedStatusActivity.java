/*
 * Shows the four states of a StatusLayout: on start and on every tap of the status area, a list
 * dialog offers loading, error, empty and content. handleItemEvent maps a row position to the
 * matching StatusAction call. Those calls act on the layout returned by getStatusLayout.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.view.View;

import app.action.StatusAction;
import app.ui.bridge.UnifiedStatusCallback;
import app.ui.titlebar.BaseActivity;

import com.project.app.ui.dialog.ListDialog;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.StatusLayout;

import project.mobile.base.BaseDialog;

import java.util.Arrays;

/**
 *    desc   : 加载使用案例
 */
public final class UnifiedStatusActivity extends BaseActivity implements StatusAction {

    private StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    public void initViews() {
        statusLayout = findViewById(R.id.hl_status_hint);
        // A tap on the status area offers the states again.
        setOnClickListener(statusLayout);
    }

    @Override
    public void initData() {
        showStateDialog();
    }

    @Override
    public void onClick(View view) {
        if (view == statusLayout) {
            showStateDialog();
        }
    }

    private void showStateDialog() {
        // The order of this list fixes the positions that handleItemEvent switches on.
        new ListDialog.Builder(this)
                .setList(Arrays.asList("加载中", "请求错误", "空数据提示", "显示内容"))
                .setListener(new UnifiedStatusCallback(this))
                .show();
    }

    /**
     * Switches the status layout to the state picked in the list: loading, error with retry,
     * empty, or content.
     */
    public void handleItemEvent(BaseDialog dialog, int position, Object data) {
        switch (position) {
            case 0:
                // The data is cast to CharSequence and shown as the loading hint.
                showLayout(null, (CharSequence) data, null);
                break;
            case 1:
                // Retrying only switches to the content, so a tap on the error view ends that
                // state.
                showRetryAction(v -> showContent());
                break;
            case 2:
                showEmpty();
                break;
            // Position 3, and any position past the list, shows the content.
            default:
                showContent();
                break;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
