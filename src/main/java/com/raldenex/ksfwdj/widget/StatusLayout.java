/*
 * Lazily creates one status view inside this FrameLayout and lets callers show, hide and fill it.
 * show and every setter go through statusView(), which inflates the view hidden when it is first
 * needed. The content children stay untouched until a state is shown, and hide does nothing before
 * then.
 */
package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.StatusLayoutBinding;

/**
 * Holds the content of a screen and lays a status view (icon, hint text) over it
 * for the loading, empty and error states. The status view is inflated from
 * widget_status_layout on first use.
 */
public class StatusLayout extends FrameLayout {

    private StatusLayoutBinding binding;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        statusView().getRoot().setVisibility(VISIBLE);
        // bringToFront moves the status view above the content, including children added after it
        // was inflated.
        binding.getRoot().bringToFront();
    }

    public void hide() {
        // Before the first show or setter there is no status view, and hide does not create one.
        if (binding != null) {
            binding.getRoot().setVisibility(GONE);
        }
    }

    public void setIcon(Drawable drawable) {
        statusView().ivStatusIcon.setImageDrawable(drawable);
    }

    /**
     * An empty hint hides the text line.
     */
    public void setHint(CharSequence hint) {
        statusView().ivStatusText.setText(hint);
        // binding is already set here, because statusView() ran on the line above.
        binding.ivStatusText.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    /**
     * Told when the shown status view is tapped, e.g. to load again after an error; null makes
     * the status view not react to taps.
     */
    public void setOnRetryListener(View.OnClickListener listener) {
        statusView().getRoot().setOnClickListener(listener);
        // setOnClickListener makes a view clickable even for null, so clickability is set again to
        // turn it off when there is no listener.
        binding.getRoot().setClickable(listener != null);
    }

    private StatusLayoutBinding statusView() {
        if (binding == null) {
            binding = StatusLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
            // The view is inflated hidden, so a setter alone does not cover the content; show
            // makes it visible.
            binding.getRoot().setVisibility(GONE);
        }
        return binding;
    }
}
