/*
 * Swaps the button's label for a state mark and disables the button, keeping the label so it can
 * be put back. Every show method goes through showState, which first cancels any pending restore.
 * Only showError schedules restore, and restore is private, so the progress and success marks stay
 * until the button is replaced.
 */
package com.raldenex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A submit button that shows the state of the request it started: in progress, failed or
 * succeeded. It is disabled while a state is shown.
 */
public class SubmitButton extends AppCompatButton {

    /**
     * One shared Runnable lets removeCallbacks find the very instance that postDelayed queued; a
     * fresh method reference would be a different object and would not be removed.
     */
    private final Runnable restore = this::restore;
    private CharSequence normalText;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showProgress() {
        showState("\u2026");
    }

    /**
     * Shows the failed state for the given time, then the normal button again.
     */
    public void showError(long ms) {
        showState("\u2715");
        postDelayed(restore, ms);
    }

    public void showSucceed() {
        showState("\u2713");
    }

    private void showState(CharSequence mark) {
        removeCallbacks(restore);
        // The label is saved only on the first state. Going from progress to error therefore keeps
        // the real label rather than the progress mark.
        if (normalText == null) {
            normalText = getText();
        }
        setEnabled(false);
        setText(mark);
    }

    private void restore() {
        if (normalText != null) {
            setText(normalText);
            normalText = null;
        }
        setEnabled(true);
    }
}
