/*
 * Builds a dialog frame in code: a vertical LinearLayout holding a title TextView hidden until
 * set, a FrameLayout for the body, and a row of cancel and confirm text buttons. Subclass builders
 * fill the body through setCustomView and react by overriding onConfirm or onCancel; both buttons
 * dismiss the dialog first. The self type B lets chained setters return the subclass builder.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.raldenex.ksfwdj.R;

import project.mobile.base.BaseDialog;

/**
 * The frame shared by the dialogs that have an optional title, a body and a cancel/confirm row.
 * It is built in code; the dialogs put their body in with setCustomView.
 */
public final class CommonDialog {

    private CommonDialog() {
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final TextView titleView;
        private final FrameLayout bodyView;
        private final TextView cancelView;
        private final TextView confirmView;

        public Builder(Context context) {
            super(context);
            // 16dp converted to pixels for the current screen and truncated by the cast: at
            // density 2.0 it is 32px, at 1.5 it is 24px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            LinearLayout frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.VERTICAL);
            // Bottom padding is 0 because each button in the row below already carries padding on
            // every side.
            frame.setPadding(padding, padding, padding, 0);
            titleView = new TextView(context);
            titleView.setTextSize(18);
            titleView.setVisibility(View.GONE);
            bodyView = new FrameLayout(context);
            // Vertical padding only; horizontal spacing comes from the frame's own padding.
            bodyView.setPadding(0, padding, 0, padding);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            cancelView = newButton(context, R.string.common_cancel, padding);
            confirmView = newButton(context, R.string.common_confirm, padding);
            cancelView.setOnClickListener(view -> {
                dismiss();
                onCancel();
            });
            confirmView.setOnClickListener(view -> {
                dismiss();
                onConfirm();
            });
            buttons.addView(cancelView);
            buttons.addView(confirmView);
            frame.addView(titleView);
            frame.addView(bodyView);
            frame.addView(buttons);
            setContentView(frame);
        }

        /**
         * Every button gets the same padding on all sides, which spaces the two buttons apart
         * without margins.
         */
        private static TextView newButton(Context context, @StringRes int text, int padding) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(16);
            button.setPadding(padding, padding, padding, padding);
            return button;
        }

        public B setCustomView(View view) {
            // Appends rather than replaces. A second call adds another child to the FrameLayout,
            // which draws it on top of the first.
            bodyView.addView(view);
            // Unchecked: the cast is sound only when B is the actual class of this builder, as in
            // class X extends Builder<X>. Otherwise the caller's assignment throws
            // ClassCastException.
            return (B) this;
        }

        public B setTitle(CharSequence title) {
            titleView.setText(title);
            // isEmpty is true for null and for zero-length text, so either one hides the title and
            // removes the space it took.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            // Unlike setCancel, an empty text does not hide this button; it stays visible and
            // clickable.
            confirmView.setText(text);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * An empty text hides the cancel button.
         */
        public B setCancel(CharSequence text) {
            cancelView.setText(text);
            cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * Runs after the confirm button has dismissed the dialog.
         */
        protected void onConfirm() {
        }

        /**
         * Runs after the cancel button has dismissed the dialog.
         */
        protected void onCancel() {
        }
    }
}
