/*
 * Wraps the order-detail item layout, a LinearLayout root with a goods image, a goods name and a
 * weight text, each exposed as a final field. Both inflate methods feed the inflated root into
 * bind, which looks up the three children in turn and returns the binding only if none is missing.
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

public final class LayoutItemOrderdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvWeight;

  private LayoutItemOrderdetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView tvGoodsName, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_orderdetail, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so the view joins the parent only once its own children
      // exist; bind then searches from the root, not from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderdetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the type getRoot returns; a layout whose root is some
      // other type would fail here after all three lookups succeeded.
      return new LayoutItemOrderdetailBinding((LinearLayout) rootView, ivDetail, tvGoodsName,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
