/*
 * Binds a small layout, rooted in a ConstraintLayout, that holds two image views and an edit text.
 * Besides standalone inflation from add_count_layout, its bind is called by DialogBackBinding on
 * each included copy of this layout. Every copy must therefore contain add_iv, count_et and
 * count_iv.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class AddCountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final ImageView countIv;

  private AddCountLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIv,
      @NonNull EditText countEt, @NonNull ImageView countIv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.countEt = countEt;
    this.countIv = countIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while adding to it happens only below and
    // only when asked. Asking with a null parent is not allowed.
    View root = inflater.inflate(R.layout.add_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When bound from an include, this search is limited to the included subtree. Two copies of
      // the layout in one screen therefore each yield their own three views.
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.count_et;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.count_iv;
      ImageView countIv = rootView.findViewById(id);
      if (countIv == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout. For an included copy, that means the
      // include's root, not its container.
      return new AddCountLayoutBinding((ConstraintLayout) rootView, addIv, countEt, countIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first id of add_iv, count_et and count_iv, in that order, that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
