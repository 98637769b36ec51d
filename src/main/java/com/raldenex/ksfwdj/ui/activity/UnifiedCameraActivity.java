/*
 * Captures a photo or video through the system camera while showing an empty screen of its own.
 * openCamera names the output file by time, starts this screen for a result and routes the outcome
 * to the callback. This screen asks for CAMERA if needed, launches the capture intent with a
 * content Uri for the file and finishes with the camera's result code. The callback gets the File
 * created before launch, judged by the result code alone.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ui.titlebar.BaseActivity;

import com.raldenex.ksfwdj.R;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 拍照 / 拍视频界面（无界面，交给系统相机）
 */
public final class UnifiedCameraActivity extends BaseActivity {

    private static final String INTENT_KEY_IN_FILE = "file";
    private static final String INTENT_KEY_IN_VIDEO = "video";

    /**
     * Request code matched in onRequestPermissionsResult; other codes are left to the base class.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    /** The output file; it sits under the cache dir, which the FileProvider covers. */
    private File file;
    private boolean video;

    public static void start(BaseActivity activity, CameraCallback callback) {
        start(activity, false, callback);
    }

    public static void start(BaseActivity activity, boolean video, CameraCallback callback) {
        openCamera(activity, video, callback, null);
    }

    /**
     * Creates the output file, starts this screen and hands the file to the callback when the
     * camera returns RESULT_OK; any other result goes to onCancel. A null callback is allowed.
     */
    public static void openCamera(BaseActivity activity, boolean video, CameraCallback callback, JoinPoint joinPoint) {
        File folder = new File(activity.getCacheDir(), "camera");
        folder.mkdirs();
        // Stamped to the second, so two captures started within one second get the same file name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = new File(folder, (video ? "VID_" + name + ".mp4" : "IMG_" + name + ".jpg"));
        Intent intent = new Intent(activity, UnifiedCameraActivity.class);
        // File is Serializable, so the path travels in the intent and survives recreation of this
        // screen.
        intent.putExtra(INTENT_KEY_IN_FILE, file);
        intent.putExtra(INTENT_KEY_IN_VIDEO, video);
        // The lambda captures the local file, so the callback receives the same File that was
        // passed to this screen.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            // Only RESULT_OK counts as a capture; a denied permission or missing camera app ends
            // with the default RESULT_CANCELED.
            if (resultCode == RESULT_OK) {
                callback.onFileCaptured(file);
            } else {
                callback.onCancel();
            }
        });
    }

    public static void pickFromCamera(BaseActivity activity, boolean video, CameraCallback callback, JoinPoint joinPoint) {
        openCamera(activity, video, callback, joinPoint);
    }

    @Override
    public int getLayoutId() {
        // An empty screen: the system camera shows over it.
        return R.layout.camera_activity;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        file = (File) getIntent().getSerializableExtra(INTENT_KEY_IN_FILE);
        video = getIntent().getBooleanExtra(INTENT_KEY_IN_VIDEO, false);
        // The manifest declares CAMERA, so the system camera intent needs it granted first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grant array means the request was interrupted; it is treated as a denial and
        // closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            finish();
        }
    }

    /**
     * Fires the system capture intent with the output file's content Uri and passes the camera's
     * result code on as this screen's result.
     */
    private void launchCamera() {
        // The authority is the package name plus ".provider"; getUriForFile throws unless a
        // provider with that authority covers the file's folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the file and read it back through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, (resultCode, data) -> {
                // Forwards the camera's code unchanged, e.g. RESULT_OK after a photo is saved.
                setResult(resultCode);
                finish();
            });
        } catch (ActivityNotFoundException e) {
            // No camera app on this device.
            finish();
        }
    }

    /**
     * Receives the captured file, or onCancel when nothing was taken.
     */
    public interface CameraCallback {

        void onFileCaptured(File file);

        /**
         * Empty by default, so callers that ignore cancellation need only implement
         * onFileCaptured.
         */
        default void onCancel() {
        }
    }
}
