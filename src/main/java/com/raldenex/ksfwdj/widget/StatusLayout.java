package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import app.ui.binding.StatusLayoutBinding;

/**
 * Holds the content of a screen and lays a status view (icon or animation, hint text) over it
 * for the loading, empty and error states. The status view is inflated from
 * widget_status_layout on first use.
 */
public class StatusLayout extends FrameLayout {

    /**
     * Told when the shown status view is tapped, e.g. to load again after an error.
     */
    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    private StatusLayoutBinding binding;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        statusView().getRoot().setVisibility(VISIBLE);
        binding.getRoot().bringToFront();
    }

    public void hide() {
        if (binding != null) {
            binding.getRoot().setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return binding != null && binding.getRoot().getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        statusView().ivStatusIcon.setImageResource(id);
    }

    public void setIcon(Drawable drawable) {
        statusView().ivStatusIcon.setImageDrawable(drawable);
    }

    /**
     * Plays a Lottie animation from res/raw in place of the icon.
     */
    public void setAnimResource(@RawRes int id) {
        statusView().ivStatusIcon.setAnimation(id);
        binding.ivStatusIcon.playAnimation();
    }

    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    /**
     * An empty hint hides the text line.
     */
    public void setHint(CharSequence hint) {
        statusView().ivStatusText.setText(hint);
        binding.ivStatusText.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    private StatusLayoutBinding statusView() {
        if (binding == null) {
            binding = StatusLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
            binding.getRoot().setVisibility(GONE);
            binding.getRoot().setOnClickListener(this::onStatusClick);
        }
        return binding;
    }

    private void onStatusClick(View view) {
        if (retryListener != null) {
            retryListener.onRetry(this);
        }
    }
}
