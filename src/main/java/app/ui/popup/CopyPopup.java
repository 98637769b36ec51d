/*
 * Supplies a popup builder whose content is the copy_popup layout, with every other behavior taken
 * from BasePopup.Builder.
 */
package app.ui.popup;

import android.content.Context;

import base.BasePopup;

import com.raldenex.ksfwdj.R;

public final class CopyPopup {
    public static final class CopyPopupBuilder extends BasePopup.Builder<CopyPopupBuilder> {
        public CopyPopupBuilder(Context context) {
            super(context);
            setContentView(R.layout.copy_popup);
        }
    }
}
