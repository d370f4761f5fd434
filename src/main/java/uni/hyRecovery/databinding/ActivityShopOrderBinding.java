/*
 * Maps the activity_shop_order layout onto typed fields: a LinearLayout holding five TextViews, a
 * CustomTitle and a ViewPager2. inflate produces the view tree and passes its root to bind. bind
 * fetches the seven ids in order and returns a binding only when all were found; otherwise it
 * throws with the name of the first missing one.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityShopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCancelTv;

  @NonNull
  public final TextView orderConfirmTv;

  @NonNull
  public final TextView orderDoneTv;

  @NonNull
  public final TextView orderGetTv;

  @NonNull
  public final TextView orderGetedTv;

  @NonNull
  public final CustomTitle shopOrderTitleItem;

  /**
   * Only the widget reference is held; the binding sets no adapter or page on it.
   */
  @NonNull
  public final ViewPager2 shopOrderVp;

  /**
   * Private; bind constructs it once all seven views are non-null.
   */
  private ActivityShopOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCancelTv, @NonNull TextView orderConfirmTv,
      @NonNull TextView orderDoneTv, @NonNull TextView orderGetTv, @NonNull TextView orderGetedTv,
      @NonNull CustomTitle shopOrderTitleItem, @NonNull ViewPager2 shopOrderVp) {
    this.rootView = rootView;
    this.orderCancelTv = orderCancelTv;
    this.orderConfirmTv = orderConfirmTv;
    this.orderDoneTv = orderDoneTv;
    this.orderGetTv = orderGetTv;
    this.orderGetedTv = orderGetedTv;
    this.shopOrderTitleItem = shopOrderTitleItem;
    this.shopOrderVp = shopOrderVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the inflated root itself, which bind needs; parent
    // still supplies layout params. addView does the attaching only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The five TextViews are checked first, then the title and the pager. So with order_get_tv
      // and shop_order_vp both missing, only order_get_tv is reported.
      id = R.id.order_cancel_tv;
      TextView orderCancelTv = rootView.findViewById(id);
      if (orderCancelTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_tv;
      TextView orderConfirmTv = rootView.findViewById(id);
      if (orderConfirmTv == null) {
        break missingId;
      }

      id = R.id.order_done_tv;
      TextView orderDoneTv = rootView.findViewById(id);
      if (orderDoneTv == null) {
        break missingId;
      }

      id = R.id.order_get_tv;
      TextView orderGetTv = rootView.findViewById(id);
      if (orderGetTv == null) {
        break missingId;
      }

      id = R.id.order_geted_tv;
      TextView orderGetedTv = rootView.findViewById(id);
      if (orderGetedTv == null) {
        break missingId;
      }

      id = R.id.shop_order_title_item;
      CustomTitle shopOrderTitleItem = rootView.findViewById(id);
      if (shopOrderTitleItem == null) {
        break missingId;
      }

      id = R.id.shop_order_vp;
      ViewPager2 shopOrderVp = rootView.findViewById(id);
      if (shopOrderVp == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root with every id present ends in a
      // ClassCastException.
      return new ActivityShopOrderBinding((LinearLayout) rootView, orderCancelTv, orderConfirmTv,
          orderDoneTv, orderGetTv, orderGetedTv, shopOrderTitleItem, shopOrderVp);
    }
    // Converts the id left from the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
