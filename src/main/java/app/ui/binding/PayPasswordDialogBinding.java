/*
 * Binds the views of the pay_password_dialog layout, whose root is a LinearLayout, to six typed
 * public fields, including a PasswordView, a RecyclerView and three SmartTextViews. inflate
 * inflates the layout without attaching it and passes the root to bind. bind looks up each child
 * by id in order and reports the first one missing by resource name in a NullPointerException, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.PasswordView;
import com.raldenex.widget.view.SmartTextView;

public final class PayPasswordDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPayClose;

    @NonNull
    public final PasswordView pwPayView;

    @NonNull
    public final RecyclerView rvPayList;

    @NonNull
    public final SmartTextView tvPayMoney;

    @NonNull
    public final SmartTextView tvPaySubTitle;

    @NonNull
    public final SmartTextView tvPayTitle;

    /**
     * The three SmartTextView parameters sit next to each other, so a swapped argument in the call
     * in bind compiles but wires, for example, the money text into the title field.
     */
    private PayPasswordDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivPayClose,
            @NonNull PasswordView pwPayView,
            @NonNull RecyclerView rvPayList,
            @NonNull SmartTextView tvPayMoney,
            @NonNull SmartTextView tvPaySubTitle,
            @NonNull SmartTextView tvPayTitle) {
        this.rootView = rootView;
        this.ivPayClose = ivPayClose;
        this.pwPayView = pwPayView;
        this.rvPayList = rvPayList;
        this.tvPayMoney = tvPayMoney;
        this.tvPaySubTitle = tvPaySubTitle;
        this.tvPayTitle = tvPayTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received.
        return rootView;
    }

    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the root rather than the parent; a true
        // attachToParent then needs a non-null parent to append to.
        View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDialogBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order close, password, list, money, subtitle, title; the
        // first null breaks here with id still set to that view's id.
        missingId: {
            id = R.id.iv_pay_close;
            AppCompatImageView ivPayClose = rootView.findViewById(id);
            if (ivPayClose == null) {
                break missingId;
            }

            id = R.id.pw_pay_view;
            PasswordView pwPayView = rootView.findViewById(id);
            if (pwPayView == null) {
                break missingId;
            }

            id = R.id.rv_pay_list;
            RecyclerView rvPayList = rootView.findViewById(id);
            if (rvPayList == null) {
                break missingId;
            }

            id = R.id.tv_pay_money;
            SmartTextView tvPayMoney = rootView.findViewById(id);
            if (tvPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_sub_title;
            SmartTextView tvPaySubTitle = rootView.findViewById(id);
            if (tvPaySubTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            SmartTextView tvPayTitle = rootView.findViewById(id);
            if (tvPayTitle == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new PayPasswordDialogBinding((LinearLayout) rootView, ivPayClose,
                    pwPayView, rvPayList, tvPayMoney, tvPaySubTitle, tvPayTitle);
        }
        // getResourceName turns the missing id into its full resource name, such as
        // package:id/pw_pay_view, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
