/*
 * Keeps AppCompatImageView's behaviour unchanged. Its constructors forward context and attributes,
 * so it draws exactly as an AppCompatImageView given the same attributes.
 */
package com.raldenex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of the app's grid and list cells.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
