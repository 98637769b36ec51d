/*
 * Holds the three children of the video_select_activity layout under a LinearLayout root: a
 * FloatingActionButton, a StatusLayout and a RecyclerView. The inflate overloads inflate the
 * layout and call bind. bind looks up the three IDs in order and builds the holder only if all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.StatusLayout;

public final class VideoSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.fab_video_select_floating; the three IDs use prefixes and suffixes that
   * differ from the field names.
   */
  @NonNull
  public final FloatingActionButton videoSelectFab;

  @NonNull
  public final StatusLayout videoSelectHint;

  @NonNull
  public final RecyclerView videoList;

  private VideoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton videoSelectFab, @NonNull StatusLayout videoSelectHint,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.videoSelectFab = videoSelectFab;
    this.videoSelectHint = videoSelectHint;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; inflation itself never attaches, and the
   * branch below adds the view.
   */
  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Because id is set before each lookup, a missing hl_video_select_hint leaves id at
    // R.id.hl_video_select_hint, and rv_video_select_list is never checked.
    missingId: {
      id = R.id.fab_video_select_floating;
      FloatingActionButton videoSelectFab = rootView.findViewById(id);
      if (videoSelectFab == null) {
        break missingId;
      }

      id = R.id.hl_video_select_hint;
      StatusLayout videoSelectHint = rootView.findViewById(id);
      if (videoSelectHint == null) {
        break missingId;
      }

      id = R.id.rv_video_select_list;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout and otherwise throws ClassCastException.
      return new VideoSelectActivityBinding((LinearLayout) rootView, videoSelectFab, videoSelectHint,
          videoList);
    }
    // The package:id/entry name from getResourceName becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
