/*
 * Collects the thirteen required children of a layout built around a VideoView into typed public
 * fields under a FrameLayout root. The children include a seek bar, three image controls, a Lottie
 * animation and several text views. Callers get an instance through inflate, which builds the tree
 * from R.layout.widget_player_view, or through bind for a tree that already exists. bind looks up
 * the children one at a time in a fixed order and builds the object only after every lookup
 * succeeds. The first missing view ends the search with an exception naming its ID. All fields are
 * final, so a binding always refers to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SmartTextView;

public final class PlayerViewBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvPlayerViewMessage;

    @NonNull
    public final AppCompatImageView ivPlayerViewControl;

    @NonNull
    public final AppCompatImageView ivPlayerViewLeft;

    @NonNull
    public final AppCompatImageView ivPlayerViewLock;

    @NonNull
    public final LottieAnimationView lavPlayerViewLottie;

    @NonNull
    public final LinearLayout llPlayerViewBottom;

    /**
     * Typed as FrameLayout, unlike llPlayerViewBottom, so the view with R.id.ll_player_view_top
     * must be a FrameLayout. bind assigns the lookup result to this type, and any other class
     * fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout llPlayerViewTop;

    @NonNull
    public final AppCompatSeekBar sbPlayerViewProgress;

    /**
     * Like every other field here it is matched by type, so the layout must declare SmartTextView
     * or a subclass for R.id.tv_player_view_message.
     */
    @NonNull
    public final SmartTextView tvPlayerViewMessage;

    @NonNull
    public final AppCompatTextView tvPlayerViewPlayTime;

    @NonNull
    public final AppCompatTextView tvPlayerViewTitle;

    @NonNull
    public final AppCompatTextView tvPlayerViewTotalTime;

    @NonNull
    public final VideoView vvPlayerViewVideo;

    /**
     * Only bind calls this, after checking each argument, so all thirteen fields stay non-null for
     * the object's lifetime.
     */
    private PlayerViewBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvPlayerViewMessage,
            @NonNull AppCompatImageView ivPlayerViewControl,
            @NonNull AppCompatImageView ivPlayerViewLeft,
            @NonNull AppCompatImageView ivPlayerViewLock,
            @NonNull LottieAnimationView lavPlayerViewLottie,
            @NonNull LinearLayout llPlayerViewBottom,
            @NonNull FrameLayout llPlayerViewTop,
            @NonNull AppCompatSeekBar sbPlayerViewProgress,
            @NonNull SmartTextView tvPlayerViewMessage,
            @NonNull AppCompatTextView tvPlayerViewPlayTime,
            @NonNull AppCompatTextView tvPlayerViewTitle,
            @NonNull AppCompatTextView tvPlayerViewTotalTime,
            @NonNull VideoView vvPlayerViewVideo) {
        this.rootView = rootView;
        this.cvPlayerViewMessage = cvPlayerViewMessage;
        this.ivPlayerViewControl = ivPlayerViewControl;
        this.ivPlayerViewLeft = ivPlayerViewLeft;
        this.ivPlayerViewLock = ivPlayerViewLock;
        this.lavPlayerViewLottie = lavPlayerViewLottie;
        this.llPlayerViewBottom = llPlayerViewBottom;
        this.llPlayerViewTop = llPlayerViewTop;
        this.sbPlayerViewProgress = sbPlayerViewProgress;
        this.tvPlayerViewMessage = tvPlayerViewMessage;
        this.tvPlayerViewPlayTime = tvPlayerViewPlayTime;
        this.tvPlayerViewTitle = tvPlayerViewTitle;
        this.tvPlayerViewTotalTime = tvPlayerViewTotalTime;
        this.vvPlayerViewVideo = vvPlayerViewVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the inflater returns the FrameLayout root itself; with true
        // it would return the parent, and bind would look up and cast the wrong view.
        View root = inflater.inflate(R.layout.widget_player_view, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand instead, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerViewBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so its final value is the ID of whichever search returned
        // null. For instance, if the first six views are found but ll_player_view_top is not, the
        // error names R.id.ll_player_view_top.
        int id;
        // Lookups run in the constructor's parameter order, so the checks stop at the first gap
        // and later views are never searched.
        id = R.id.cv_player_view_message;
        CardView cvPlayerViewMessage = rootView.findViewById(R.id.cv_player_view_message);
        if (cvPlayerViewMessage != null) {
            id = R.id.iv_player_view_control;
            AppCompatImageView ivPlayerViewControl = rootView.findViewById(R.id.iv_player_view_control);
            if (ivPlayerViewControl != null) {
                id = R.id.iv_player_view_left;
                AppCompatImageView ivPlayerViewLeft = rootView.findViewById(R.id.iv_player_view_left);
                if (ivPlayerViewLeft != null) {
                    id = R.id.iv_player_view_lock;
                    AppCompatImageView ivPlayerViewLock = rootView.findViewById(R.id.iv_player_view_lock);
                    if (ivPlayerViewLock != null) {
                        id = R.id.lav_player_view_lottie;
                        LottieAnimationView lavPlayerViewLottie = rootView.findViewById(R.id.lav_player_view_lottie);
                        if (lavPlayerViewLottie != null) {
                            id = R.id.ll_player_view_bottom;
                            LinearLayout llPlayerViewBottom = rootView.findViewById(R.id.ll_player_view_bottom);
                            if (llPlayerViewBottom != null) {
                                id = R.id.ll_player_view_top;
                                FrameLayout llPlayerViewTop = rootView.findViewById(R.id.ll_player_view_top);
                                if (llPlayerViewTop != null) {
                                    id = R.id.sb_player_view_progress;
                                    AppCompatSeekBar sbPlayerViewProgress = rootView.findViewById(R.id.sb_player_view_progress);
                                    if (sbPlayerViewProgress != null) {
                                        id = R.id.tv_player_view_message;
                                        SmartTextView tvPlayerViewMessage = rootView.findViewById(R.id.tv_player_view_message);
                                        if (tvPlayerViewMessage != null) {
                                            id = R.id.tv_player_view_play_time;
                                            AppCompatTextView tvPlayerViewPlayTime = rootView.findViewById(R.id.tv_player_view_play_time);
                                            if (tvPlayerViewPlayTime != null) {
                                                id = R.id.tv_player_view_title;
                                                AppCompatTextView tvPlayerViewTitle = rootView.findViewById(R.id.tv_player_view_title);
                                                if (tvPlayerViewTitle != null) {
                                                    id = R.id.tv_player_view_total_time;
                                                    AppCompatTextView tvPlayerViewTotalTime = rootView.findViewById(R.id.tv_player_view_total_time);
                                                    if (tvPlayerViewTotalTime != null) {
                                                        id = R.id.vv_player_view_video;
                                                        VideoView vvPlayerViewVideo = rootView.findViewById(R.id.vv_player_view_video);
                                                        if (vvPlayerViewVideo != null) {
                                                            // Reached only after all thirteen lookups succeed;
                                                            // the root cast requires the layout's top element to
                                                            // be a FrameLayout.
                                                            return new PlayerViewBinding((FrameLayout) rootView, cvPlayerViewMessage,
                                                                    ivPlayerViewControl, ivPlayerViewLeft, ivPlayerViewLock,
                                                                    lavPlayerViewLottie, llPlayerViewBottom, llPlayerViewTop,
                                                                    sbPlayerViewProgress, tvPlayerViewMessage, tvPlayerViewPlayTime,
                                                                    tvPlayerViewTitle, tvPlayerViewTotalTime, vvPlayerViewVideo);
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
        // getResourceName turns the stored ID into a package:type/entry string for the message;
        // only the first missing view is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
