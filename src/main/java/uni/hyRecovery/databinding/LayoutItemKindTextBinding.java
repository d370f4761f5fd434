/*
 * Wraps the kind-text item layout, whose root is a ConstraintLayout, and holds its name text and
 * its count tip text as fields. The inflate methods inflate the layout and pass the root to bind.
 * bind resolves the two text views by id and builds the binding, or throws naming the first id it
 * could not find.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemKindTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTipTv;

  @NonNull
  public final TextView tvKindName;

  private LayoutItemKindTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTipTv, @NonNull TextView tvKindName) {
    this.rootView = rootView;
    this.countTipTv = countTipTv;
    this.tvKindName = tvKindName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKindTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKindTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_kind_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKindTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The field is countTipTv but the lookup uses the id count_tip_tv, so searching the layout
      // for the field name will not find this view.
      id = R.id.count_tip_tv;
      TextView countTipTv = rootView.findViewById(id);
      if (countTipTv == null) {
        break missingId;
      }

      id = R.id.tvKindName;
      TextView tvKindName = rootView.findViewById(id);
      if (tvKindName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails otherwise, and getRoot returns it with
      // that type.
      return new LayoutItemKindTextBinding((ConstraintLayout) rootView, countTipTv, tvKindName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
