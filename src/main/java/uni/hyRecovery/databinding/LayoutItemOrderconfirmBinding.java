/*
 * Wraps the order-confirm item layout, a RelativeLayout root with a goods image, an inner
 * LinearLayout and four text views for name, real price, real weight and total price. The inflate
 * methods inflate the layout and call bind. bind checks all six children in declaration order and
 * builds the binding only when each one is present; otherwise it throws with the first missing id.
 * The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemOrderconfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRealWeight;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutItemOrderconfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoods, @NonNull LinearLayout linear1, @NonNull TextView tvGoodsName,
      @NonNull TextView tvRealPrice, @NonNull TextView tvRealWeight,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.linear1 = linear1;
    this.tvGoodsName = tvGoodsName;
    this.tvRealPrice = tvRealPrice;
    this.tvRealWeight = tvRealWeight;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.layout_item_orderconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderconfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.linear1;
      // findViewById takes its result type from this assignment, so a view of another type under
      // this id would fail with ClassCastException here, not with the missing-view message.
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvRealWeight;
      TextView tvRealWeight = rootView.findViewById(id);
      if (tvRealWeight == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The six views are passed in the same order the fields are declared.
      return new LayoutItemOrderconfirmBinding((RelativeLayout) rootView, ivGoods, linear1,
          tvGoodsName, tvRealPrice, tvRealWeight, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
