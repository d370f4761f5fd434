/*
 * Wraps the goods-weight item layout and exposes the two text views inside it; the root is also
 * exposed as the rlWeight field. The inflate methods inflate the layout and hand the root to bind.
 * bind also accepts a root inflated elsewhere, and it returns a binding only when both text views
 * are present, throwing otherwise.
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

public final class LayoutItemGoodsweightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightPrice;

  private LayoutItemGoodsweightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlWeight, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightPrice) {
    this.rootView = rootView;
    this.rlWeight = rlWeight;
    this.tvWeight = tvWeight;
    this.tvWeightPrice = tvWeightPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGoodsweightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_goodsweight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsweightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // rlWeight is the root view itself, not a child lookup, so rlWeight and getRoot() return the
      // same object; the cast runs before any search, so a root of another type fails with
      // ClassCastException before the missing-view check.
      RelativeLayout rlWeight = (RelativeLayout) rootView;

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightPrice;
      TextView tvWeightPrice = rootView.findViewById(id);
      if (tvWeightPrice == null) {
        break missingId;
      }

      return new LayoutItemGoodsweightBinding((RelativeLayout) rootView, rlWeight, tvWeight,
          tvWeightPrice);
    }
    // Only tvWeight or tvWeightPrice can end up here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
