/*
 * Holds typed references to the views of the activity_goods_detail layout, built through inflate()
 * or bind(). bind() checks five plain views and one included layout by ID and throws on the first
 * absent one. It wraps the included layout in its own ShopBottomBtLayoutBinding before storing
 * everything in final fields.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitle customTitle;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView goodsPriceTitleTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsTv;

  /**
   * A nested binding rather than a view: callers reach the included layout's children through it.
   * Its own bind() produced it from the view with ID shop_bt_item.
   */
  @NonNull
  public final ShopBottomBtLayoutBinding shopBtItem;

  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitle customTitle, @NonNull Space emptyView,
      @NonNull TextView goodsPriceTitleTv, @NonNull TextView goodsPriceTv, @NonNull TextView goodsTv,
      @NonNull ShopBottomBtLayoutBinding shopBtItem) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.emptyView = emptyView;
    this.goodsPriceTitleTv = goodsPriceTitleTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsTv = goodsTv;
    this.shopBtItem = shopBtItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled by the check below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id set to the view that came back null, skipping the return
    // and reaching the exception.
    missingId: {
      id = R.id.customTitle;
      CustomTitle customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Space emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goods_price_title_tv;
      TextView goodsPriceTitleTv = rootView.findViewById(id);
      if (goodsPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_tv;
      TextView goodsTv = rootView.findViewById(id);
      if (goodsTv == null) {
        break missingId;
      }

      id = R.id.shop_bt_item;
      // Looked up as a plain View because this view is handed to the nested binding as its root;
      // the nested binding deals with its type.
      View shopBtItem = rootView.findViewById(id);
      if (shopBtItem == null) {
        break missingId;
      }
      // The nested bind() receives a non-null view, since the null case broke out above.
      ShopBottomBtLayoutBinding binding_shopBtItem = ShopBottomBtLayoutBinding.bind(shopBtItem);

      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, customTitle, emptyView,
          goodsPriceTitleTv, goodsPriceTv, goodsTv, binding_shopBtItem);
    }
    // For example, if empty_view is missing from the layout, the message names its resource, as
    // package:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
