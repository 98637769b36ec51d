/*
 * Declares a plain View with the constructors for creation in code and from layout XML, and adds
 * no drawing or input handling.
 */
package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The field of the pay-password dialog.
 */
public class PasswordView extends View {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
