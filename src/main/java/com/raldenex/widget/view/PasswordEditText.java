/*
 * Adds no behaviour to AppCompatEditText. Both constructors pass their arguments unchanged to the
 * superclass, so layouts inflate it like any edit text.
 */
package com.raldenex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password input field of the app's forms.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
