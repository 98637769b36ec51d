/*
 * One TextWatcher instance is attached to every added view, so any edit rechecks all of them and
 * enables the main view only when none is empty. Calls go addView and setMainView, then build.
 * notifyChanged uses the main view on every check, so it must be set before build.
 */
package com.project.app.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a main view (a submit button) only while every added text view holds text. Nothing is
 * installed until build().
 */
public final class ViewHelper implements TextWatcher {

    private final List<TextView> mViews = new ArrayList<>();
    private View mMainView;

    private ViewHelper() {
    }

    public static ViewHelper with(Activity activity) {
        return new ViewHelper();
    }

    public ViewHelper addView(TextView view) {
        mViews.add(view);
        return this;
    }

    public ViewHelper setMainView(View view) {
        mMainView = view;
        return this;
    }

    /**
     * Watches the added views and sets the main view's state at once.
     */
    public void build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        // Sets the starting state, so the button begins disabled when a field starts empty.
        notifyChanged();
    }

    private void notifyChanged() {
        for (TextView view : mViews) {
            // isEmpty treats null and "" alike; a field of spaces counts as filled.
            if (TextUtils.isEmpty(view.getText())) {
                mMainView.setEnabled(false);
                return;
            }
        }
        mMainView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the edit, when getText already holds the new text.
        notifyChanged();
    }
}
