/*
 * Wraps the layout_readlname_window layout in an object with typed fields for a close ImageView, a
 * TextView and the LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * finds ivConfirmClose, takes llRoot from the root itself, then finds tvConfirmSafe. Only the two
 * lookups can end in the NullPointerException that names a missing id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutReadlnameWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirmClose;

  /**
   * The same view as rootView, since bind fills both from the view it is given.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvConfirmSafe;

  private LayoutReadlnameWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirmClose, @NonNull LinearLayout llRoot,
      @NonNull TextView tvConfirmSafe) {
    this.rootView = rootView;
    this.ivConfirmClose = ivConfirmClose;
    this.llRoot = llRoot;
    this.tvConfirmSafe = tvConfirmSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadlnameWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadlnameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's LinearLayout root, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.layout_readlname_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadlnameWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivConfirmClose;
      ImageView ivConfirmClose = rootView.findViewById(id);
      if (ivConfirmClose == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id keeps the ivConfirmClose value, whose
      // view was already found. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvConfirmSafe;
      TextView tvConfirmSafe = rootView.findViewById(id);
      if (tvConfirmSafe == null) {
        break missingId;
      }

      return new LayoutReadlnameWindowBinding((LinearLayout) rootView, ivConfirmClose, llRoot,
          tvConfirmSafe);
    }
    // id is either ivConfirmClose or tvConfirmSafe, the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
