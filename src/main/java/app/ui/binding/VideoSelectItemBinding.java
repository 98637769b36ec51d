/*
 * Inflates video_select_item and binds its RatioFrameLayout root to a FrameLayout, an
 * AppCompatCheckBox, a ScaleImageView and two text views. Both inflate overloads funnel into bind.
 * bind throws on the first absent id, so every public field of a returned instance is non-null.
 * getRoot is typed as RatioFrameLayout, so callers can reach that class's own methods without
 * casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.RatioFrameLayout;
import com.raldenex.widget.view.ScaleImageView;

public final class VideoSelectItemBinding implements ViewBinding {

    /**
     * Kept as the RatioFrameLayout subtype rather than View so getRoot can return it with that
     * type.
     */
    @NonNull
    private final RatioFrameLayout rootView;

    @NonNull
    public final FrameLayout checkLayout;

    @NonNull
    public final AppCompatCheckBox selectCheckBox;

    @NonNull
    public final ScaleImageView imageView;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView sizeText;

    /**
     * Private; bind is the only caller, and it passes arguments in the same order as its lookups.
     */
    private VideoSelectItemBinding(@NonNull RatioFrameLayout rootView,
                              @NonNull FrameLayout checkLayout,
                              @NonNull AppCompatCheckBox selectCheckBox,
                              @NonNull ScaleImageView imageView,
                              @NonNull AppCompatTextView durationText,
                              @NonNull AppCompatTextView sizeText) {
        this.rootView = rootView;
        this.checkLayout = checkLayout;
        this.selectCheckBox = selectCheckBox;
        this.imageView = imageView;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this root and not the parent; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.video_select_item, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSelectItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The container fl_video_select_check is looked up before the check box inside its id
        // group. If both are missing, the exception names fl_video_select_check and the later
        // lookups never run.
        missingId: {
            id = R.id.fl_video_select_check;
            FrameLayout checkLayout = rootView.findViewById(id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.iv_video_select_check;
            AppCompatCheckBox selectCheckBox = rootView.findViewById(id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_video_select_image;
            ScaleImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_video_select_duration;
            AppCompatTextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_video_select_size;
            AppCompatTextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a RatioFrameLayout or
            // this cast throws ClassCastException.
            return new VideoSelectItemBinding((RatioFrameLayout) rootView, checkLayout, selectCheckBox,
                    imageView, durationText, sizeText);
        }
        // Resolves the id of the failed lookup to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
