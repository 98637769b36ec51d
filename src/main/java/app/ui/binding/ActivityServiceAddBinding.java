/*
 * Binds the views of the activity_service_add layout to typed public fields, so callers reach each
 * view without doing their own lookups. A caller either calls inflate, which inflates the layout
 * and passes the new tree to bind, or calls bind directly on a tree that is already inflated. bind
 * looks up the 23 child views by id in a fixed order, casts the root to LinearLayout and hands
 * everything to the private constructor. The first id that cannot be found stops the lookup and is
 * named in a NullPointerException, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SubmitButton;

/**
 * The private constructor means instances come only from bind. Every field is final and set once,
 * so a binding keeps referring to the same view objects for as long as it lives.
 */
public final class ActivityServiceAddBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubmitButton btnConfirmAdd;

    @NonNull
    public final AppCompatEditText clientName;

    @NonNull
    public final AppCompatEditText clientPersonId;

    @NonNull
    public final AppCompatEditText clientPersonPhone;

    /**
     * This field is looked up under the id clientbz, not clientRemark, so renaming the field or
     * the id leaves the other unchanged.
     */
    @NonNull
    public final AppCompatEditText clientRemark;

    @NonNull
    public final LinearLayout cphm;

    @NonNull
    public final ImageView ivClientxx;

    @NonNull
    public final ImageView ivCphxx;

    /**
     * Typed LinearLayout even though its name begins with iv; bind looks up iv_jzr with that type,
     * so code using it must treat it as a container.
     */
    @NonNull
    public final LinearLayout ivJzr;

    @NonNull
    public final ImageView ivJzrxx;

    @NonNull
    public final ImageView ivSuoju;

    @NonNull
    public final AppCompatEditText jzrName;

    @NonNull
    public final AppCompatEditText jzrPersonId;

    @NonNull
    public final AppCompatEditText jzrPersonPhone;

    @NonNull
    public final LinearLayout lyCphm;

    @NonNull
    public final LinearLayout lyJzrxx;

    @NonNull
    public final AppCompatEditText plateNumber;

    @NonNull
    public final AppCompatTextView plateProvince;

    @NonNull
    public final AppCompatEditText serviceAddress;

    @NonNull
    public final AppCompatTextView serviceAddressCity;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final AppCompatTextView tvKhxx;

    @NonNull
    public final AppCompatTextView type;

    /**
     * Receives views that bind has already checked for null, in field order. Many parameters share
     * the type AppCompatEditText, so swapping two arguments in the call in bind would still
     * compile but would wire the wrong view to a field.
     */
    private ActivityServiceAddBinding(
            @NonNull LinearLayout rootView,
            @NonNull SubmitButton btnConfirmAdd,
            @NonNull AppCompatEditText clientName,
            @NonNull AppCompatEditText clientPersonId,
            @NonNull AppCompatEditText clientPersonPhone,
            @NonNull AppCompatEditText clientRemark,
            @NonNull LinearLayout cphm,
            @NonNull ImageView ivClientxx,
            @NonNull ImageView ivCphxx,
            @NonNull LinearLayout ivJzr,
            @NonNull ImageView ivJzrxx,
            @NonNull ImageView ivSuoju,
            @NonNull AppCompatEditText jzrName,
            @NonNull AppCompatEditText jzrPersonId,
            @NonNull AppCompatEditText jzrPersonPhone,
            @NonNull LinearLayout lyCphm,
            @NonNull LinearLayout lyJzrxx,
            @NonNull AppCompatEditText plateNumber,
            @NonNull AppCompatTextView plateProvince,
            @NonNull AppCompatEditText serviceAddress,
            @NonNull AppCompatTextView serviceAddressCity,
            @NonNull TitleBar title,
            @NonNull AppCompatTextView tvKhxx,
            @NonNull AppCompatTextView type) {
        this.rootView = rootView;
        this.btnConfirmAdd = btnConfirmAdd;
        this.clientName = clientName;
        this.clientPersonId = clientPersonId;
        this.clientPersonPhone = clientPersonPhone;
        this.clientRemark = clientRemark;
        this.cphm = cphm;
        this.ivClientxx = ivClientxx;
        this.ivCphxx = ivCphxx;
        this.ivJzr = ivJzr;
        this.ivJzrxx = ivJzrxx;
        this.ivSuoju = ivSuoju;
        this.jzrName = jzrName;
        this.jzrPersonId = jzrPersonId;
        this.jzrPersonPhone = jzrPersonPhone;
        this.lyCphm = lyCphm;
        this.lyJzrxx = lyJzrxx;
        this.plateNumber = plateNumber;
        this.plateProvince = plateProvince;
        this.serviceAddress = serviceAddress;
        this.serviceAddressCity = serviceAddressCity;
        this.title = title;
        this.tvKhxx = tvKhxx;
        this.type = type;
    }

    /**
     * Meets the ViewBinding contract by returning the same root view that bind was given, with no
     * lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout attributes
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout parameters
        // for the root. Attaching in the inflater would make it return the parent instead, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_service_add, parent, false);
        // attachToParent set to true needs a non-null parent; the root is added as the parent's
        // last child before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceAddBinding bind(@NonNull View rootView) {
        // Set to each id before its findViewById call, so after a break it still holds the id of
        // the view that was missing.
        int id;
        // Labeled block used as a jump target: any failed lookup breaks straight to the error path
        // after the block, skipping the constructor call.
        missingId: {
            id = R.id.btn_confirm_add;
            // findViewById searches rootView and its whole subtree and returns the first view with
            // this id, so a matching id anywhere in the tree satisfies the check.
            SubmitButton btnConfirmAdd = rootView.findViewById(id);
            if (btnConfirmAdd == null) {
                break missingId;
            }

            id = R.id.clientName;
            AppCompatEditText clientName = rootView.findViewById(id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.clientPersonId;
            AppCompatEditText clientPersonId = rootView.findViewById(id);
            if (clientPersonId == null) {
                break missingId;
            }

            id = R.id.clientPersonPhone;
            AppCompatEditText clientPersonPhone = rootView.findViewById(id);
            if (clientPersonPhone == null) {
                break missingId;
            }

            id = R.id.clientbz;
            AppCompatEditText clientRemark = rootView.findViewById(id);
            if (clientRemark == null) {
                break missingId;
            }

            id = R.id.cphm;
            LinearLayout cphm = rootView.findViewById(id);
            if (cphm == null) {
                break missingId;
            }

            id = R.id.iv_clientxx;
            ImageView ivClientxx = rootView.findViewById(id);
            if (ivClientxx == null) {
                break missingId;
            }

            id = R.id.iv_cphxx;
            ImageView ivCphxx = rootView.findViewById(id);
            if (ivCphxx == null) {
                break missingId;
            }

            id = R.id.iv_jzr;
            LinearLayout ivJzr = rootView.findViewById(id);
            if (ivJzr == null) {
                break missingId;
            }

            id = R.id.iv_jzrxx;
            ImageView ivJzrxx = rootView.findViewById(id);
            if (ivJzrxx == null) {
                break missingId;
            }

            id = R.id.iv_suoju;
            ImageView ivSuoju = rootView.findViewById(id);
            if (ivSuoju == null) {
                break missingId;
            }

            id = R.id.jzrName;
            AppCompatEditText jzrName = rootView.findViewById(id);
            if (jzrName == null) {
                break missingId;
            }

            id = R.id.jzrPersonId;
            AppCompatEditText jzrPersonId = rootView.findViewById(id);
            if (jzrPersonId == null) {
                break missingId;
            }

            id = R.id.jzrPersonPhone;
            AppCompatEditText jzrPersonPhone = rootView.findViewById(id);
            if (jzrPersonPhone == null) {
                break missingId;
            }

            id = R.id.ly_cphm;
            LinearLayout lyCphm = rootView.findViewById(id);
            if (lyCphm == null) {
                break missingId;
            }

            id = R.id.ly_jzrxx;
            LinearLayout lyJzrxx = rootView.findViewById(id);
            if (lyJzrxx == null) {
                break missingId;
            }

            id = R.id.plateNumber;
            AppCompatEditText plateNumber = rootView.findViewById(id);
            if (plateNumber == null) {
                break missingId;
            }

            id = R.id.plateProvince;
            AppCompatTextView plateProvince = rootView.findViewById(id);
            if (plateProvince == null) {
                break missingId;
            }

            id = R.id.serviceAddress;
            AppCompatEditText serviceAddress = rootView.findViewById(id);
            if (serviceAddress == null) {
                break missingId;
            }

            id = R.id.serviceAddressCity;
            AppCompatTextView serviceAddressCity = rootView.findViewById(id);
            if (serviceAddressCity == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_khxx;
            AppCompatTextView tvKhxx = rootView.findViewById(id);
            if (tvKhxx == null) {
                break missingId;
            }

            id = R.id.type;
            AppCompatTextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here, even when every child id was found.
            return new ActivityServiceAddBinding((LinearLayout) rootView, btnConfirmAdd, clientName,
                    clientPersonId, clientPersonPhone, clientRemark, cphm, ivClientxx,
                    ivCphxx, ivJzr, ivJzrxx, ivSuoju, jzrName, jzrPersonId,
                    jzrPersonPhone, lyCphm, lyJzrxx, plateNumber, plateProvince,
                    serviceAddress, serviceAddressCity, title, tvKhxx, type);
        }
        // Example: if btn_confirm_add is found but clientName is not, id still holds the
        // clientName id, getResourceName turns it into the form package:id/clientName, and the
        // message ends with that name. Only the first missing view in lookup order is reported,
        // and the ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
