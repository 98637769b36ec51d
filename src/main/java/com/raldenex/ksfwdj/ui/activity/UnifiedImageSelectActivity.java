/*
 * Lets the user tick images from the device's MediaStore in a grid, or take one with the camera,
 * and returns the ticked paths as an ArrayList extra. openImageSelect passes the limit in and
 * turns the result back into onSelected or onCancel. The screen asks for storage permission before
 * loading, and the shared selectList is both what the adapter ticks and what is returned. It
 * finishes with a result as soon as the limit is reached, on back with something ticked, or right
 * after a camera shot.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.ui.adapter.ImageSelectAdapter;
import app.ui.bridge.ImageSelectCameraCallback;
import app.ui.titlebar.BaseActivity;
import base.BaseViewHolder;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.StatusLayout;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择图片
 */
public final class UnifiedImageSelectActivity extends BaseActivity
        implements StatusAction, BaseViewHolder.OnItemClickListener {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    /**
     * The same key names the reply extra on both sides: finishWithSelection sets it and
     * openImageSelect reads it.
     */
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    private static final int REQUEST_STORAGE_PERMISSION = 1002;

    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private View floatingView;

    private ImageSelectAdapter adapter;
    /** All images found on the device, newest first. */
    private final List<String> allImages = new ArrayList<>();
    /** The images picked so far; the adapter ticks the ones it finds here. */
    private final ArrayList<String> selectList = new ArrayList<>();
    /**
     * At least 1, since initData clamps missing or non-positive values.
     */
    private int maxSelect;

    public static void start(BaseActivity activity, ImageSelectCallback callback) {
        start(activity, 1, callback);
    }

    public static void start(BaseActivity activity, int maxSelect, ImageSelectCallback callback) {
        openImageSelect(activity, maxSelect, callback, null);
    }

    /**
     * Starts the screen; onSelected gets the picked file paths (never an empty list), every other
     * outcome goes to onCancel. A null callback is allowed.
     */
    public static void openImageSelect(BaseActivity activity, int maxSelect, ImageSelectCallback callback, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, UnifiedImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            // A back press with nothing ticked returns no data, so a null intent goes to onCancel.
            ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
            // All three must hold; e.g. RESULT_OK with an empty list still counts as cancel.
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                callback.onSelected(list);
            } else {
                callback.onCancel();
            }
        });
    }

    public static void pickImage(BaseActivity activity, int maxSelect, ImageSelectCallback callback, JoinPoint joinPoint) {
        openImageSelect(activity, maxSelect, callback, joinPoint);
    }

    @Override
    public int getLayoutId() {
        // Same views as the video selector: hint, grid and camera button.
        return R.layout.video_select_activity;
    }

    @Override
    public void initViews() {
        statusLayout = findViewById(R.id.hl_video_select_hint);
        recyclerView = findViewById(R.id.rv_video_select_list);
        floatingView = findViewById(R.id.fab_video_select_floating);
        setOnClickListener(floatingView);
        // Given selectList so it can mark ticked rows; onItemClick edits that list and then
        // refreshes the row.
        adapter = new ImageSelectAdapter(this, selectList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // e.g. 0 or a negative count becomes 1, so a single tap returns.
        maxSelect = Math.max(1, getIntent().getIntExtra(INTENT_KEY_IN_MAX_SELECT, 1));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Without the permission the list stays empty; the camera still works.
            loadImages();
        }
    }

    /**
     * Reads the paths of the device's images from MediaStore; only paths of existing files are
     * kept, so callers can decode them directly.
     */
    private void loadImages() {
        allImages.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Newest first by modification time; DATA is the file path column.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor is treated as no images.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is null or whose file is gone are dropped, e.g. deleted images
                // still listed in the index.
                if (path != null && new File(path).isFile()) {
                    allImages.add(path);
                }
            }
        } catch (SecurityException e) {
            // Not allowed to read the media store: show the empty hint.
        }
        // Set and refreshed even when empty, so a second load replaces the old rows.
        adapter.setData(allImages);
        adapter.notifyDataSetChanged();
        // The empty hint covers both no images and no permission.
        if (allImages.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == floatingView) {
            // A new capture goes through ImageSelectCameraCallback, which is bound to this screen.
            UnifiedCameraActivity.start(this, new ImageSelectCameraCallback(this));
        }
    }

    /**
     * A tap ticks or unticks the image; the screen returns as soon as max images are ticked.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        String path = adapter.getItem(position);
        // Tapping a ticked path unticks it; paths are matched by string equality.
        if (selectList.contains(path)) {
            selectList.remove(path);
        } else {
            selectList.add(path);
        }
        adapter.notifyItemChanged(position);
        // e.g. with maxSelect 3 the third tick returns; with 1 the first tap returns at once.
        if (selectList.size() >= maxSelect) {
            finishWithSelection();
        }
    }

    /**
     * Back returns the images ticked so far, or cancels when none is ticked.
     */
    @Override
    public void onBackPressed() {
        // With nothing ticked, the base back press finishes without data, which openImageSelect
        // treats as cancel.
        if (selectList.isEmpty()) {
            super.onBackPressed();
        } else {
            finishWithSelection();
        }
    }

    /**
     * A photo taken with the camera is added to the picked images and the screen returns at once.
     */
    public void handleCapturedFile(File file) {
        selectList.add(file.getPath());
        finishWithSelection();
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        // The list itself is put as the result; the screen finishes right after, so it is not
        // changed further.
        data.putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, selectList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Receives the picked image paths, or onCancel when nothing was picked.
     */
    public interface ImageSelectCallback {

        void onSelected(List<String> data);

        /**
         * Empty by default, so a caller may implement only onSelected.
         */
        default void onCancel() {
        }
    }
}
