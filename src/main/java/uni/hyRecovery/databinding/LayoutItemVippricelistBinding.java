/*
 * Wraps the layout_item_vippricelist layout in an object with typed fields for an inner
 * RelativeLayout and two TextViews. inflate creates the tree from the layout and passes its root
 * to bind, which finds rlItemRoot, tv_time and tvVipPrice in that order. The object is built only
 * when all three are found. The first absent id ends the search and is named in a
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
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemVippricelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the rlItemRoot id, whereas rootView is whatever view was handed to bind.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipPrice;

  private LayoutItemVippricelistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvTime, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.tvTime = tvTime;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVippricelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVippricelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens separately so
    // that bind is given the layout's own root.
    View root = inflater.inflate(R.layout.layout_item_vippricelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVippricelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlItemRoot;
      RelativeLayout rlItemRoot = rootView.findViewById(id);
      if (rlItemRoot == null) {
        break missingId;
      }

      // The resource id here is tv_time, with an underscore, while the field is named tvTime.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new LayoutItemVippricelistBinding((RelativeLayout) rootView, rlItemRoot, tvTime,
          tvVipPrice);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
