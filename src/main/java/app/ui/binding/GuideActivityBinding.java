/*
 * Binds the three required children of an inflated layout, a button, a CircleIndicator3 and a
 * ViewPager2, to typed fields under a FrameLayout root. Both inflate overloads lead into bind,
 * which resolves the children by ID in order. It throws naming the first one it cannot find, so an
 * instance exists only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raldenex.ksfwdj.R;

import me.relex.circleindicator.CircleIndicator3;

public final class GuideActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnGuideComplete;

    @NonNull
    public final CircleIndicator3 cvGuideIndicator;

    @NonNull
    public final ViewPager2 vpGuidePager;

    private GuideActivityBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnGuideComplete,
            @NonNull CircleIndicator3 cvGuideIndicator,
            @NonNull ViewPager2 vpGuidePager) {
        this.rootView = rootView;
        this.btnGuideComplete = btnGuideComplete;
        this.cvGuideIndicator = cvGuideIndicator;
        this.vpGuidePager = vpGuidePager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the return value the inflated root rather than the parent, which
        // bind depends on; the parent only lends layout params.
        View root = inflater.inflate(R.layout.guide_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception after the nested checks reports the ID that
        // failed, for example R.id.cv_guide_indicator when only the button was found.
        int id;
        id = R.id.btn_guide_complete;
        AppCompatButton btnGuideComplete = rootView.findViewById(R.id.btn_guide_complete);
        if (btnGuideComplete != null) {
            id = R.id.cv_guide_indicator;
            CircleIndicator3 cvGuideIndicator = rootView.findViewById(R.id.cv_guide_indicator);
            if (cvGuideIndicator != null) {
                id = R.id.vp_guide_pager;
                ViewPager2 vpGuidePager = rootView.findViewById(R.id.vp_guide_pager);
                if (vpGuidePager != null) {
                    // Throws ClassCastException unless the root element is a FrameLayout.
                    return new GuideActivityBinding((FrameLayout) rootView, btnGuideComplete,
                            cvGuideIndicator, vpGuidePager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
