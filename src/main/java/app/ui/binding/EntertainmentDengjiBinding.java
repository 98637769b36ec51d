/*
 * Holds typed references to the seventeen child views of the entertainment_dengji_activity layout
 * under a LinearLayout root: one SubmitButton, two RegexEditText and eight AppCompatEditText
 * inputs, three TextView fields and three AppCompatImageView fields. Callers get an instance from
 * either inflate overload, which builds the view tree and passes it to bind, or by calling bind on
 * a tree they already have. bind resolves each view by ID in declaration order and builds the
 * holder only once every lookup succeeds. The first absent ID stops the process with a
 * NullPointerException that names that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.RegexEditText;
import com.raldenex.widget.view.SubmitButton;

public final class EntertainmentDengjiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.btn_dj_submit; the IDs use underscores and differ from the field names,
     * for example et_csName for etCsName.
     */
    @NonNull
    public final SubmitButton btDJSubmit;

    @NonNull
    public final RegexEditText etCsName;

    @NonNull
    public final AppCompatEditText etFrAdress;

    @NonNull
    public final AppCompatEditText etFrIdNumber;

    @NonNull
    public final AppCompatEditText etFrName;

    @NonNull
    public final AppCompatEditText etFrPhone;

    @NonNull
    public final RegexEditText etJyAdress;

    /**
     * Typed as a plain TextView despite the et prefix, so this holder exposes only TextView
     * methods for it, the same as for etXzqh.
     */
    @NonNull
    public final TextView etKyDate;

    @NonNull
    public final AppCompatEditText etMjName;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etTyshxydm;

    @NonNull
    public final TextView etXzqh;

    @NonNull
    public final AppCompatEditText etZagldw;

    /**
     * The image views are checked after all text views and inputs, in the order cs, fr, yyzz.
     */
    @NonNull
    public final AppCompatImageView ivCsPicture;

    @NonNull
    public final AppCompatImageView ivFrPicture;

    @NonNull
    public final AppCompatImageView ivYyzzPicture;

    /**
     * Last lookup in bind, so it is reported missing only when the sixteen views before it were
     * all found.
     */
    @NonNull
    public final TextView tvDjTitle;

    /**
     * Private so that instances only come from bind, after every view has been checked to be
     * non-null.
     */
    private EntertainmentDengjiBinding(@NonNull LinearLayout rootView,
                                       @NonNull SubmitButton btDJSubmit, @NonNull RegexEditText etCsName,
                                       @NonNull AppCompatEditText etFrAdress, @NonNull AppCompatEditText etFrIdNumber,
                                       @NonNull AppCompatEditText etFrName, @NonNull AppCompatEditText etFrPhone,
                                       @NonNull RegexEditText etJyAdress, @NonNull TextView etKyDate,
                                       @NonNull AppCompatEditText etMjName, @NonNull AppCompatEditText etPhone,
                                       @NonNull AppCompatEditText etTyshxydm, @NonNull TextView etXzqh,
                                       @NonNull AppCompatEditText etZagldw, @NonNull AppCompatImageView ivCsPicture,
                                       @NonNull AppCompatImageView ivFrPicture, @NonNull AppCompatImageView ivYyzzPicture,
                                       @NonNull TextView tvDjTitle) {
        this.rootView = rootView;
        this.btDJSubmit = btDJSubmit;
        this.etCsName = etCsName;
        this.etFrAdress = etFrAdress;
        this.etFrIdNumber = etFrIdNumber;
        this.etFrName = etFrName;
        this.etFrPhone = etFrPhone;
        this.etJyAdress = etJyAdress;
        this.etKyDate = etKyDate;
        this.etMjName = etMjName;
        this.etPhone = etPhone;
        this.etTyshxydm = etTyshxydm;
        this.etXzqh = etXzqh;
        this.etZagldw = etZagldw;
        this.ivCsPicture = ivCsPicture;
        this.ivFrPicture = ivFrPicture;
        this.ivYyzzPicture = ivYyzzPicture;
        this.tvDjTitle = tvDjTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, not a copy or a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root is left detached and gets default layout params.
     */
    @NonNull
    public static EntertainmentDengjiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntertainmentDengjiBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent so it can create matching layout params, but false stops it
        // from adding the view; the branch below decides that.
        View root = inflater.inflate(R.layout.entertainment_dengji_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so a layout lacking any expected ID fails right
        // after inflation.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose subtree contains all seventeen IDs; otherwise this
     * method throws NullPointerException for a missing ID or ClassCastException for another root
     * type.
     */
    @NonNull
    public static EntertainmentDengjiBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        // id is updated before each lookup, so a break leaves it at the failing ID; for example,
        // if et_frName is absent, the five lookups before it succeed and id ends as
        // R.id.et_frName.
        missingId:
        {
            id = R.id.btn_dj_submit;
            SubmitButton btDJSubmit = rootView.findViewById(id);
            if (btDJSubmit == null) {
                break missingId;
            }

            id = R.id.et_csName;
            RegexEditText etCsName = rootView.findViewById(id);
            if (etCsName == null) {
                break missingId;
            }

            id = R.id.et_frAdress;
            AppCompatEditText etFrAdress = rootView.findViewById(id);
            if (etFrAdress == null) {
                break missingId;
            }

            id = R.id.et_frIdNumber;
            AppCompatEditText etFrIdNumber = rootView.findViewById(id);
            if (etFrIdNumber == null) {
                break missingId;
            }

            id = R.id.et_frName;
            AppCompatEditText etFrName = rootView.findViewById(id);
            if (etFrName == null) {
                break missingId;
            }

            id = R.id.et_frPhone;
            AppCompatEditText etFrPhone = rootView.findViewById(id);
            if (etFrPhone == null) {
                break missingId;
            }

            id = R.id.et_jyAdress;
            RegexEditText etJyAdress = rootView.findViewById(id);
            if (etJyAdress == null) {
                break missingId;
            }

            id = R.id.et_kyDate;
            TextView etKyDate = rootView.findViewById(id);
            if (etKyDate == null) {
                break missingId;
            }

            id = R.id.et_mjName;
            AppCompatEditText etMjName = rootView.findViewById(id);
            if (etMjName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_tyshxydm;
            AppCompatEditText etTyshxydm = rootView.findViewById(id);
            if (etTyshxydm == null) {
                break missingId;
            }

            id = R.id.et_xzqh;
            TextView etXzqh = rootView.findViewById(id);
            if (etXzqh == null) {
                break missingId;
            }

            id = R.id.et_zagldw;
            AppCompatEditText etZagldw = rootView.findViewById(id);
            if (etZagldw == null) {
                break missingId;
            }

            id = R.id.iv_csPicture;
            AppCompatImageView ivCsPicture = rootView.findViewById(id);
            if (ivCsPicture == null) {
                break missingId;
            }

            id = R.id.iv_frPicture;
            AppCompatImageView ivFrPicture = rootView.findViewById(id);
            if (ivFrPicture == null) {
                break missingId;
            }

            id = R.id.iv_yyzzPicture;
            AppCompatImageView ivYyzzPicture = rootView.findViewById(id);
            if (ivYyzzPicture == null) {
                break missingId;
            }

            id = R.id.tv_dj_title;
            TextView tvDjTitle = rootView.findViewById(id);
            if (tvDjTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null; the cast of rootView
            // happens here, after the ID checks.
            return new EntertainmentDengjiBinding((LinearLayout) rootView, btDJSubmit, etCsName,
                    etFrAdress, etFrIdNumber, etFrName, etFrPhone, etJyAdress, etKyDate,
                    etMjName, etPhone, etTyshxydm, etXzqh, etZagldw, ivCsPicture, ivFrPicture,
                    ivYyzzPicture, tvDjTitle);
        }
        // getResourceName gives the package:id/entry name, so the example above yields a message
        // ending in id/et_frName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
