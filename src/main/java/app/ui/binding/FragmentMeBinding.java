/*
 * Ties R.layout.fragment_me to typed fields. inflate builds the view tree, optionally adds it to a
 * parent, and hands it to bind. bind finds each required child by id in a fixed order and only
 * then calls the private constructor, which just stores the references. Any missing id ends the
 * whole call with a NullPointerException naming that id, so a partly filled binding never exists.
 * Callers then reach the views through the public fields and the tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.SettingBar;

/**
 * Holds the views of R.layout.fragment_me that callers reach by field. Each public field is set
 * once in the constructor and is never null, because bind builds an instance only after all
 * sixteen child lookups succeed.
 */
public final class FragmentMeBinding implements ViewBinding {

    /**
     * The inflated layout root, returned by getRoot. It is not looked up by id, so its type is
     * fixed only by the cast at the end of bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.admin_name. Like every field here, its type comes from the matching local in
     * bind. findViewById is generic, so a view of another class under that id fails with
     * ClassCastException in bind, not with the missing-view error.
     */
    @NonNull
    public final SettingBar adminName;

    /**
     * One of three LinearLayout children, with employeePart and entertainmentPart; all the others
     * are SettingBars apart from ivPersonDataAvatar.
     */
    @NonNull
    public final LinearLayout adminPart;

    @NonNull
    public final SettingBar adminZzm;

    @NonNull
    public final LinearLayout employeePart;

    @NonNull
    public final SettingBar entertainment;

    @NonNull
    public final LinearLayout entertainmentPart;

    /**
     * A SettingBar, while ivPersonDataAvatar is a separate AppCompatImageView. Each is looked up
     * from the root on its own, not one inside the other.
     */
    @NonNull
    public final SettingBar flPersonDataAvatar;

    @NonNull
    public final AppCompatImageView ivPersonDataAvatar;

    /**
     * Named exactly as its id, R.id.jyAdress.
     */
    @NonNull
    public final SettingBar jyAdress;

    @NonNull
    public final SettingBar sbPersonDataAddress;

    @NonNull
    public final SettingBar sbPersonDataBirthday;

    @NonNull
    public final SettingBar sbPersonDataName;

    /**
     * sbSettingPhone, settings, sfzh and tyshxydm are the last four lookups in bind, so a missing
     * one is reported only after all earlier views were found.
     */
    @NonNull
    public final SettingBar sbSettingPhone;

    @NonNull
    public final SettingBar settings;

    @NonNull
    public final SettingBar sfzh;

    @NonNull
    public final SettingBar tyshxydm;

    /**
     * Private so that bind is the only way to build an instance, which keeps every field non-null.
     */
    private FragmentMeBinding(@NonNull LinearLayout rootView,
            @NonNull SettingBar adminName, @NonNull LinearLayout adminPart,
            @NonNull SettingBar adminZzm, @NonNull LinearLayout employeePart,
            @NonNull SettingBar entertainment, @NonNull LinearLayout entertainmentPart,
            @NonNull SettingBar flPersonDataAvatar,
            @NonNull AppCompatImageView ivPersonDataAvatar,
            @NonNull SettingBar jyAdress,
            @NonNull SettingBar sbPersonDataAddress,
            @NonNull SettingBar sbPersonDataBirthday,
            @NonNull SettingBar sbPersonDataName,
            @NonNull SettingBar sbSettingPhone, @NonNull SettingBar settings,
            @NonNull SettingBar sfzh, @NonNull SettingBar tyshxydm) {
        // Nothing is checked here; the non-null guarantee rests entirely on bind having found
        // every view before this runs.
        this.rootView = rootView;
        this.adminName = adminName;
        this.adminPart = adminPart;
        this.adminZzm = adminZzm;
        this.employeePart = employeePart;
        this.entertainment = entertainment;
        this.entertainmentPart = entertainmentPart;
        this.flPersonDataAvatar = flPersonDataAvatar;
        this.ivPersonDataAvatar = ivPersonDataAvatar;
        this.jyAdress = jyAdress;
        this.sbPersonDataAddress = sbPersonDataAddress;
        this.sbPersonDataBirthday = sbPersonDataBirthday;
        this.sbPersonDataName = sbPersonDataName;
        this.sbSettingPhone = sbSettingPhone;
        this.settings = settings;
        this.sfzh = sfzh;
        this.tyshxydm = tyshxydm;
    }

    /**
     * ViewBinding declares getRoot as returning View; the narrower LinearLayout return lets
     * callers skip a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the view bind received, never a parent it was attached to.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The
     * caller sets its size when adding it to a container.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * During inflation parent only lends LayoutParams; whether the root joins it is decided by
     * attachToParent alone.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root stays this layout's own LinearLayout while the parent
        // still supplies LayoutParams. Attaching through inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            // Added only after inflating, so the root becomes the parent's last child, carrying
            // the LayoutParams the parent generated during inflation.
            parent.addView(root);
        }
        // bind runs after the addView, so when a child is missing the exception is thrown with the
        // root already left inside parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing.
     * findViewById also checks rootView itself and returns the first match it finds, so with a
     * duplicate id the first match is the one bound. Extra views in the layout are ignored.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a failed null check it holds exactly the id that was
        // not found.
        int id;
        // The sixteen lookups follow the field order, so the reported id is always the first
        // missing one in that order. Example: if both settings and sfzh are absent, the check
        // after settings fails first and the message names id/settings.
        id = R.id.admin_name;
        // findViewById walks rootView's whole subtree, so a required view may sit at any depth,
        // not only as a direct child.
        SettingBar adminName = rootView.findViewById(R.id.admin_name);
        // Each null check nests the next lookup, so the first failure skips every later
        // findViewById.
        if (adminName != null) {
            id = R.id.adminPart;
            LinearLayout adminPart = rootView.findViewById(R.id.adminPart);
            if (adminPart != null) {
                id = R.id.admin_zzm;
                SettingBar adminZzm = rootView.findViewById(R.id.admin_zzm);
                if (adminZzm != null) {
                    id = R.id.employeePart;
                    // The Part lookups are interleaved with the SettingBar ones in field order,
                    // not grouped by type.
                    LinearLayout employeePart = rootView.findViewById(R.id.employeePart);
                    if (employeePart != null) {
                        id = R.id.entertainment;
                        SettingBar entertainment = rootView.findViewById(R.id.entertainment);
                        if (entertainment != null) {
                            id = R.id.entertainmentPart;
                            LinearLayout entertainmentPart = rootView.findViewById(R.id.entertainmentPart);
                            if (entertainmentPart != null) {
                                id = R.id.fl_person_data_avatar;
                                SettingBar flPersonDataAvatar = rootView.findViewById(R.id.fl_person_data_avatar);
                                if (flPersonDataAvatar != null) {
                                    id = R.id.iv_person_data_avatar;
                                    // The only lookup typed AppCompatImageView; a plain ImageView
                                    // under this id would fail the implicit cast.
                                    AppCompatImageView ivPersonDataAvatar = rootView.findViewById(R.id.iv_person_data_avatar);
                                    if (ivPersonDataAvatar != null) {
                                        id = R.id.jyAdress;
                                        SettingBar jyAdress = rootView.findViewById(R.id.jyAdress);
                                        if (jyAdress != null) {
                                            id = R.id.sb_person_data_address;
                                            SettingBar sbPersonDataAddress = rootView.findViewById(R.id.sb_person_data_address);
                                            if (sbPersonDataAddress != null) {
                                                id = R.id.sb_person_data_birthday;
                                                SettingBar sbPersonDataBirthday = rootView.findViewById(R.id.sb_person_data_birthday);
                                                if (sbPersonDataBirthday != null) {
                                                    id = R.id.sb_person_data_name;
                                                    SettingBar sbPersonDataName = rootView.findViewById(R.id.sb_person_data_name);
                                                    if (sbPersonDataName != null) {
                                                        id = R.id.sb_setting_phone;
                                                        SettingBar sbSettingPhone = rootView.findViewById(R.id.sb_setting_phone);
                                                        if (sbSettingPhone != null) {
                                                            id = R.id.settings;
                                                            SettingBar settings = rootView.findViewById(R.id.settings);
                                                            if (settings != null) {
                                                                id = R.id.sfzh;
                                                                SettingBar sfzh = rootView.findViewById(R.id.sfzh);
                                                                if (sfzh != null) {
                                                                    // The last lookup; reaching it means fifteen views
                                                                    // were already found.
                                                                    id = R.id.tyshxydm;
                                                                    SettingBar tyshxydm = rootView.findViewById(R.id.tyshxydm);
                                                                    // Only this innermost branch returns. Every other
                                                                    // path falls through the closing braces to the throw
                                                                    // below.
                                                                    if (tyshxydm != null) {
                                                                        // The cast runs only after every child is found. A
                                                                        // root that is not a LinearLayout throws
                                                                        // ClassCastException rather than the missing-view
                                                                        // error.
                                                                        return new FragmentMeBinding((LinearLayout) rootView, adminName,
                                                                                adminPart, adminZzm, employeePart, entertainment,
                                                                                entertainmentPart, flPersonDataAvatar, ivPersonDataAvatar,
                                                                                jyAdress, sbPersonDataAddress, sbPersonDataBirthday,
                                                                                sbPersonDataName, sbSettingPhone, settings, sfzh, tyshxydm);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name in the form package:type/entry. For
        // example, the name ends in id/tyshxydm when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as NullPointerException, so a caller that wants to catch it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
