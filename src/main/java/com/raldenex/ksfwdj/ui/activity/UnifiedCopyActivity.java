/*
 * Shows a person's avatar and a status button. Tapping the avatar opens the image selector with a
 * CopyImageSelectCallback bound to this screen, and onImagesSelected loads the first path into the
 * avatar with Glide. The status button opens the status screen.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.view.View;
import android.widget.ImageView;

import app.ui.bridge.CopyImageSelectCallback;
import app.ui.titlebar.BaseActivity;

import com.bumptech.glide.Glide;
import com.raldenex.ksfwdj.R;

import java.io.File;
import java.util.List;

/**
 *    desc   : 可进行拷贝的副本
 */
public final class UnifiedCopyActivity extends BaseActivity {

    private View avatarBar;
    private ImageView avatarView;
    private View statusButton;

    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initViews() {
        avatarBar = findViewById(R.id.fl_person_data_avatar);
        avatarView = findViewById(R.id.iv_person_data_avatar);
        statusButton = findViewById(R.id.button_status);
        // Both views route taps to onClick below.
        setOnClickListener(avatarBar, statusButton);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == avatarBar) {
            UnifiedImageSelectActivity.start(this, new CopyImageSelectCallback(this));
        } else if (view == statusButton) {
            startActivity(UnifiedStatusActivity.class);
        }
    }

    /**
     * Shows the first picked image as the avatar.
     */
    public void onImagesSelected(List<String> data) {
        // The selector reports only non-empty lists, so index 0 exists; loading from a File
        // decodes the local path.
        Glide.with(this).load(new File(data.get(0))).into(avatarView);
    }
}
