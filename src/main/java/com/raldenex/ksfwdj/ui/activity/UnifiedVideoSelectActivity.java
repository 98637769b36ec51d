/*
 * Lets the user pick up to maxSelect videos from the device, or record one, and returns them to
 * the caller. openVideoSelect starts the screen for a result and turns the reply into onSelected
 * or onCancel. initData reads the limit and loads the MediaStore list once storage access is
 * granted. Taps toggle entries in selectList, which the adapter shares to draw ticks.
 * finishWithSelection puts that list into the result when the limit is reached, on Back with a
 * non-empty selection, or after a camera capture.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.ui.adapter.VideoSelectAdapter;
import app.ui.bridge.VideoCameraCallback;
import app.ui.titlebar.BaseActivity;
import base.BaseViewHolder;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.StatusLayout;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择视频
 */
public final class UnifiedVideoSelectActivity extends BaseActivity
        implements StatusAction, BaseViewHolder.OnItemClickListener {

    /**
     * The starter and this screen share these extra keys: the limit goes in and the picked list
     * comes out.
     */
    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_VIDEO_LIST = "videoList";

    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1003;

    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private View floatingView;

    private VideoSelectAdapter adapter;
    /** All videos found on the device, newest first. */
    private final List<VideoBean> allVideos = new ArrayList<>();
    /** The videos picked so far; the adapter ticks the ones it finds here. */
    private final ArrayList<VideoBean> selectList = new ArrayList<>();
    /**
     * Read in initData and always at least 1.
     */
    private int maxSelect;

    /**
     * Picks a single video.
     */
    public static void start(BaseActivity activity, VideoSelectCallback callback) {
        start(activity, 1, callback);
    }

    public static void start(BaseActivity activity, int maxSelect, VideoSelectCallback callback) {
        openVideoSelect(activity, maxSelect, callback, null);
    }

    /**
     * Starts the screen; onSelected gets the picked videos (never an empty list), every other
     * outcome goes to onCancel. A null callback is allowed.
     */
    @SuppressWarnings("unchecked")
    public static void openVideoSelect(BaseActivity activity, int maxSelect, VideoSelectCallback callback, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, UnifiedVideoSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // The lambda gets this screen's result code and intent once it finishes.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            // A missing intent or extra gives null, which counts as a cancel below.
            List<VideoBean> list = data == null ? null : (List<VideoBean>) data.getSerializableExtra(INTENT_KEY_OUT_VIDEO_LIST);
            // Back with nothing ticked finishes with the default RESULT_CANCELED and no data, so
            // it ends in onCancel.
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                callback.onSelected(list);
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * Behaves exactly like openVideoSelect.
     */
    public static void pickVideo(BaseActivity activity, int maxSelect, VideoSelectCallback callback, JoinPoint joinPoint) {
        openVideoSelect(activity, maxSelect, callback, joinPoint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    public void initViews() {
        statusLayout = findViewById(R.id.hl_video_select_hint);
        recyclerView = findViewById(R.id.rv_video_select_list);
        floatingView = findViewById(R.id.fab_video_select_floating);
        setOnClickListener(floatingView);
        // The adapter holds the same selectList object, so changes made here show once the
        // affected row is notified.
        adapter = new VideoSelectAdapter(this, selectList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Math.max keeps the limit at 1 or more: an extra of 0 or -2 becomes 1, so the first tap
        // returns at once.
        maxSelect = Math.max(1, getIntent().getIntExtra(INTENT_KEY_IN_MAX_SELECT, 1));
        // With the permission already granted the list loads at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Without the permission the list stays empty; the camera still works.
            loadVideos();
        }
    }

    /**
     * Reads path, duration (ms) and size (bytes) of the device's videos from MediaStore; only
     * existing files are kept.
     */
    private void loadVideos() {
        // The list is cleared first, so a second load does not duplicate entries.
        allVideos.clear();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        // try-with-resources closes the cursor, and rows arrive newest-modified first; a null
        // cursor is handled by the loop condition.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the path, 1 the duration, 2 the
                // size.
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    allVideos.add(new VideoBean(path, cursor.getLong(1), cursor.getLong(2)));
                }
            }
        } catch (SecurityException e) {
            // Not allowed to read the media store: show the empty hint.
        }
        // This also runs after a SecurityException, so a failed query still ends on the empty
        // hint.
        adapter.setData(allVideos);
        adapter.notifyDataSetChanged();
        if (allVideos.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == floatingView) {
            UnifiedCameraActivity.start(this, true, new VideoCameraCallback(this));
        }
    }

    /**
     * A tap ticks or unticks the video; the screen returns as soon as max videos are ticked.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        VideoBean bean = adapter.getItem(position);
        // contains and remove use VideoBean.equals, so entries match by path.
        if (selectList.contains(bean)) {
            selectList.remove(bean);
        } else {
            selectList.add(bean);
        }
        // Only the tapped row is redrawn, so its tick matches selectList.
        adapter.notifyItemChanged(position);
        // Example: with maxSelect 3, the third tick returns all three videos; an untick lowers the
        // size and never reaches the limit.
        if (selectList.size() >= maxSelect) {
            finishWithSelection();
        }
    }

    /**
     * Back returns the videos ticked so far, or cancels when none is ticked.
     */
    @Override
    public void onBackPressed() {
        if (selectList.isEmpty()) {
            super.onBackPressed();
        } else {
            finishWithSelection();
        }
    }

    /**
     * A video taken with the camera is added to the picked videos and the screen returns at once.
     */
    public void handleCapturedFile(File file) {
        // The duration stays 0 when the metadata is missing or unreadable.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                // Long.parseLong throws NumberFormatException, a RuntimeException, so a malformed
                // value also leaves 0.
                duration = Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            // Unreadable file: the duration stays 0.
        } finally {
            try {
                // release runs in finally, so the retriever is freed whether reading worked or
                // not.
                retriever.release();
            } catch (Exception e) {
                // Nothing to free.
            }
        }
        // The recorded file is appended after the videos already ticked, so the result holds those
        // as well.
        selectList.add(new VideoBean(file.getPath(), duration, file.length()));
        finishWithSelection();
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        // selectList is an ArrayList of Serializable beans, so it travels as a single extra.
        data.putExtra(INTENT_KEY_OUT_VIDEO_LIST, selectList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Receives the picked videos, or onCancel when nothing was picked.
     */
    public interface VideoSelectCallback {

        void onSelected(List<VideoBean> data);

        /**
         * The default does nothing, so callers only need to implement onSelected.
         */
        default void onCancel() {
        }
    }

    /**
     * One video: file path, duration in milliseconds and size in bytes. Two beans are equal when
     * their paths are.
     */
    public static class VideoBean implements Serializable {

        private final String path;
        private final long duration;
        private final long size;

        public VideoBean(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public long getSize() {
            return size;
        }

        @Override
        public boolean equals(Object o) {
            // Only the path counts: two beans for one file with different sizes are equal.
            return o instanceof VideoBean && path.equals(((VideoBean) o).path);
        }

        @Override
        public int hashCode() {
            // The hash matches equals, so hashed collections treat beans of one path as one key.
            return path.hashCode();
        }
    }
}
