/*
 * Inflates wait_dialog and binds its CardView root to a single SmartTextView. bind throws when
 * tv_wait_message is absent, so messageText is set on every returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SmartTextView;

public final class WaitDialogBinding implements ViewBinding {

    /**
     * Typed as CardView, so getRoot hands callers the card without a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SmartTextView messageText;

    private WaitDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only provides layout params; attachToRoot false keeps the
        // returned view equal to the inflated card.
        View root = inflater.inflate(R.layout.wait_dialog, parent, false);
        // A true attachToParent requires a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With only one lookup, reaching the throw always means tv_wait_message was not found.
        missingId: {
            id = R.id.tv_wait_message;
            SmartTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a CardView; any other root type raises
            // ClassCastException.
            return new WaitDialogBinding((CardView) rootView, messageText);
        }
        // Resolves tv_wait_message to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
