/*
 * Builds a CommonDialog whose custom view is a plain TextView holding the change log; confirm
 * starts a DownloadTask with the URL set last, and a forced update strips cancel and blocks
 * dismissal.
 */
package com.project.app.ui.dialog.update;

import android.content.Context;
import android.widget.TextView;

import app.download.DownloadTask;
import app.ui.dialog.CommonDialog;

/**
 * Offers a new version: shows its change log, and its confirm button downloads it through
 * DownloadTask.
 */
public final class UpdateDialogBuilder extends CommonDialog.Builder<UpdateDialogBuilder> {

    private final TextView logView;
    private String downloadUrl;

    public UpdateDialogBuilder(Context context) {
        super(context);
        logView = new TextView(context);
        setCustomView(logView);
    }

    /**
     * A forced update has no cancel button and cannot be dismissed otherwise.
     */
    public UpdateDialogBuilder setForceUpdate(boolean force) {
        if (force) {
            // Only a forced update touches the cancel button; false leaves it as configured.
            setCancel(null);
        }
        return setCancelable(!force);
    }

    public UpdateDialogBuilder setUpdateLog(CharSequence log) {
        logView.setText(log);
        return this;
    }

    public UpdateDialogBuilder setDownloadUrl(String url) {
        this.downloadUrl = url;
        return this;
    }

    @Override
    protected void onConfirm() {
        // A fresh task per confirm; a null URL is passed through if setDownloadUrl was never
        // called.
        new DownloadTask(getContext()).execute(downloadUrl);
    }
}
