/*
 * Wraps the views of the activity_employee_detail layout: a LinearLayout root holding one TitleBar
 * and eleven AppCompatTextView fields, each kept as a public final reference. Both inflate
 * overloads build the view tree from that layout and hand it to bind. bind looks up every child by
 * ID in a fixed order and constructs the holder only when all twelve are found. If one is absent,
 * bind throws a NullPointerException naming the first missing resource, and the IDs after it are
 * never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;

/**
 * 雇员信息详情
 */
public final class EmployeeDetailBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the layout, returned by getRoot; bind obtains it by casting the
     * view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    @NonNull
    public final AppCompatTextView birthday;

    @NonNull
    public final AppCompatTextView createTime;

    @NonNull
    public final AppCompatTextView gender;

    @NonNull
    public final AppCompatTextView isRegistered;

    @NonNull
    public final AppCompatTextView level;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView nation;

    @NonNull
    public final AppCompatTextView personId;

    @NonNull
    public final AppCompatTextView phone;

    /**
     * Resolved from R.id.title, the one lookup in bind whose ID does not match its field name.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView workState;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private EmployeeDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView address, @NonNull AppCompatTextView birthday,
            @NonNull AppCompatTextView createTime, @NonNull AppCompatTextView gender,
            @NonNull AppCompatTextView isRegistered, @NonNull AppCompatTextView level,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView nation,
            @NonNull AppCompatTextView personId, @NonNull AppCompatTextView phone,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView workState) {
        this.rootView = rootView;
        this.address = address;
        this.birthday = birthday;
        this.createTime = createTime;
        this.gender = gender;
        this.isRegistered = isRegistered;
        this.level = level;
        this.name = name;
        this.nation = nation;
        this.personId = personId;
        this.phone = phone;
        this.titleBar = titleBar;
        this.workState = workState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static EmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that container, while
        // false keeps the view detached; attaching happens just below instead.
        View root = inflater.inflate(R.layout.activity_employee_detail, parent, false);
        // When attachToParent is true, parent must not be null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so freshly inflated trees go through the same ID checks as
        // trees passed to bind directly.
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants; the final cast throws ClassCastException
     * unless rootView is a LinearLayout.
     */
    @NonNull
    public static EmployeeDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        // Each step stores its ID in id before the lookup, so after a break id still holds the ID
        // that failed; for example, if address and birthday are found but createTime is not, id is
        // left equal to R.id.createTime.
        missingId:
        {
            id = R.id.address;
            AppCompatTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.birthday;
            AppCompatTextView birthday = rootView.findViewById(id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.createTime;
            AppCompatTextView createTime = rootView.findViewById(id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.gender;
            AppCompatTextView gender = rootView.findViewById(id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.isRegistered;
            AppCompatTextView isRegistered = rootView.findViewById(id);
            if (isRegistered == null) {
                break missingId;
            }

            id = R.id.level;
            AppCompatTextView level = rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nation;
            AppCompatTextView nation = rootView.findViewById(id);
            if (nation == null) {
                break missingId;
            }

            id = R.id.personId;
            AppCompatTextView personId = rootView.findViewById(id);
            if (personId == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatTextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.workState;
            AppCompatTextView workState = rootView.findViewById(id);
            if (workState == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null.
            return new EmployeeDetailBinding((LinearLayout) rootView, address, birthday, createTime,
                    gender, isRegistered, level, name, nation, personId, phone, titleBar,
                    workState);
        }
        // getResourceName returns the package:id/entry form, so in the example above the message
        // ends with id/createTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
