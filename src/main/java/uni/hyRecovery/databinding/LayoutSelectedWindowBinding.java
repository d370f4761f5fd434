/*
 * Wraps the layout_selected_window layout in an object with typed fields for a RecyclerView and
 * two TextViews under a RelativeLayout root. inflate builds the tree and hands its root to bind,
 * which finds rvSelected, tvClear and tvLine in that order. All three must be present for the
 * object to be built. The first absent id stops the lookups and is named by resource name in a
 * NullPointerException.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutSelectedWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The result of findViewById is cast to RecyclerView on assignment in bind, so a view of another
   * type with this id fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLine;

  private LayoutSelectedWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelected, @NonNull TextView tvClear, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.rvSelected = rvSelected;
    this.tvClear = tvClear;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done afterwards so bind receives the
    // layout's root.
    View root = inflater.inflate(R.layout.layout_selected_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so its id is the one reported when several views are missing.
      id = R.id.rvSelected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutSelectedWindowBinding((RelativeLayout) rootView, rvSelected, tvClear, tvLine);
    }
    // id holds whichever of the three ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
