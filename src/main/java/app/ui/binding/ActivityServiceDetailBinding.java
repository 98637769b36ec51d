/*
 * Binds the views of the activity_service_detail layout to typed public fields. It follows the
 * same inflate-then-bind path as the other bindings in this package. bind looks up 17 child views
 * by id in a fixed order, casts the root to LinearLayout and passes everything to the private
 * constructor. The first id that is not found ends the lookup with a NullPointerException naming
 * it. Many ids match those used by the service add binding, but here the text fields are
 * AppCompatTextView rather than AppCompatEditText. There are also no fields for the confirm
 * button, plate province, address city or the three image views ivClientxx, ivCphxx and ivJzrxx.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;

/**
 * Only bind can build an instance. Each field is final and refers to the view found for it at bind
 * time.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView clientName;

    @NonNull
    public final AppCompatTextView clientPersonId;

    @NonNull
    public final AppCompatTextView clientPersonPhone;

    /**
     * This field is looked up under the id clientbz rather than clientRemark, so the field name
     * and the id can be renamed independently.
     */
    @NonNull
    public final AppCompatTextView clientRemark;

    @NonNull
    public final LinearLayout cphm;

    /**
     * A LinearLayout despite the iv prefix; bind looks up iv_jzr with that type.
     */
    @NonNull
    public final LinearLayout ivJzr;

    @NonNull
    public final ImageView ivSuoju;

    @NonNull
    public final AppCompatTextView jzrName;

    @NonNull
    public final AppCompatTextView jzrPersonId;

    @NonNull
    public final AppCompatTextView jzrPersonPhone;

    @NonNull
    public final LinearLayout lyCphm;

    @NonNull
    public final LinearLayout lyJzrxx;

    @NonNull
    public final AppCompatTextView plateNumber;

    @NonNull
    public final AppCompatTextView serviceAddress;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final AppCompatTextView tvKhxx;

    @NonNull
    public final AppCompatTextView type;

    /**
     * Arguments arrive in field order from bind. Most of them are AppCompatTextView, so an
     * accidental swap in that call compiles without complaint and binds the wrong view.
     */
    private ActivityServiceDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView clientName,
            @NonNull AppCompatTextView clientPersonId,
            @NonNull AppCompatTextView clientPersonPhone,
            @NonNull AppCompatTextView clientRemark,
            @NonNull LinearLayout cphm,
            @NonNull LinearLayout ivJzr,
            @NonNull ImageView ivSuoju,
            @NonNull AppCompatTextView jzrName,
            @NonNull AppCompatTextView jzrPersonId,
            @NonNull AppCompatTextView jzrPersonPhone,
            @NonNull LinearLayout lyCphm,
            @NonNull LinearLayout lyJzrxx,
            @NonNull AppCompatTextView plateNumber,
            @NonNull AppCompatTextView serviceAddress,
            @NonNull TitleBar title,
            @NonNull AppCompatTextView tvKhxx,
            @NonNull AppCompatTextView type) {
        this.rootView = rootView;
        this.clientName = clientName;
        this.clientPersonId = clientPersonId;
        this.clientPersonPhone = clientPersonPhone;
        this.clientRemark = clientRemark;
        this.cphm = cphm;
        this.ivJzr = ivJzr;
        this.ivSuoju = ivSuoju;
        this.jzrName = jzrName;
        this.jzrPersonId = jzrPersonId;
        this.jzrPersonPhone = jzrPersonPhone;
        this.lyCphm = lyCphm;
        this.lyJzrxx = lyJzrxx;
        this.plateNumber = plateNumber;
        this.serviceAddress = serviceAddress;
        this.title = title;
        this.tvKhxx = tvKhxx;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received, as the ViewBinding interface requires.
        return rootView;
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and any attaching is done by hand below. This way the
        // inflater returns the inflated root, which bind must receive, rather than the parent.
        View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
        // A true attachToParent needs a non-null parent; the root is appended to it before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the error path, so the constructor is
        // reached only when all 17 views were found.
        missingId: {
            // id is assigned before each lookup so that, after a break, it identifies exactly
            // which view was missing.
            id = R.id.clientName;
            AppCompatTextView clientName = rootView.findViewById(id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.clientPersonId;
            AppCompatTextView clientPersonId = rootView.findViewById(id);
            if (clientPersonId == null) {
                break missingId;
            }

            id = R.id.clientPersonPhone;
            AppCompatTextView clientPersonPhone = rootView.findViewById(id);
            if (clientPersonPhone == null) {
                break missingId;
            }

            id = R.id.clientbz;
            AppCompatTextView clientRemark = rootView.findViewById(id);
            if (clientRemark == null) {
                break missingId;
            }

            id = R.id.cphm;
            LinearLayout cphm = rootView.findViewById(id);
            if (cphm == null) {
                break missingId;
            }

            id = R.id.iv_jzr;
            LinearLayout ivJzr = rootView.findViewById(id);
            if (ivJzr == null) {
                break missingId;
            }

            id = R.id.iv_suoju;
            ImageView ivSuoju = rootView.findViewById(id);
            if (ivSuoju == null) {
                break missingId;
            }

            id = R.id.jzrName;
            AppCompatTextView jzrName = rootView.findViewById(id);
            if (jzrName == null) {
                break missingId;
            }

            id = R.id.jzrPersonId;
            AppCompatTextView jzrPersonId = rootView.findViewById(id);
            if (jzrPersonId == null) {
                break missingId;
            }

            id = R.id.jzrPersonPhone;
            AppCompatTextView jzrPersonPhone = rootView.findViewById(id);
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
            AppCompatTextView plateNumber = rootView.findViewById(id);
            if (plateNumber == null) {
                break missingId;
            }

            id = R.id.serviceAddress;
            AppCompatTextView serviceAddress = rootView.findViewById(id);
            if (serviceAddress == null) {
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

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException
            // after all lookups have succeeded.
            return new ActivityServiceDetailBinding((LinearLayout) rootView, clientName,
                    clientPersonId, clientPersonPhone, clientRemark, cphm,
                    ivJzr, ivSuoju, jzrName, jzrPersonId, jzrPersonPhone,
                    lyCphm, lyJzrxx, plateNumber, serviceAddress, title, tvKhxx, type);
        }
        // Example: if every view up to jzrPersonPhone is found but ly_cphm is not, id holds the
        // ly_cphm id and the exception message ends with its full resource name in the form
        // package:id/ly_cphm; ly_jzrxx and the ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
