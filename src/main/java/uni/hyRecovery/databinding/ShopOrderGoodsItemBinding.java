/*
 * Holds typed references to the views of one goods line in a shop order. Besides text views and an
 * image, it exposes two container views, backItem and goodsInfoItem, that group parts of the row.
 * inflate creates the view tree and then defers to bind. bind checks eight IDs in turn and builds
 * the holder only when all are present. When one is absent, it throws a NullPointerException
 * naming the first missing ID.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.hyRecovery.R;

public final class ShopOrderGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat container. bind looks it up with the exact type, so the layout element
   * must be assignable to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat backItem;

  @NonNull
  public final TextView backMoneyTv;

  @NonNull
  public final TextView backTagTv;

  @NonNull
  public final TextView goodsCountTv;

  /**
   * An inner ConstraintLayout, separate from rootView; both have the same type but are different
   * views.
   */
  @NonNull
  public final ConstraintLayout goodsInfoItem;

  @NonNull
  public final QMUIRadiusImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  private ShopOrderGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat backItem, @NonNull TextView backMoneyTv,
      @NonNull TextView backTagTv, @NonNull TextView goodsCountTv,
      @NonNull ConstraintLayout goodsInfoItem, @NonNull QMUIRadiusImageView goodsIv,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsPriceTv) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.backMoneyTv = backMoneyTv;
    this.backTagTv = backTagTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsInfoItem = goodsInfoItem;
    this.goodsIv = goodsIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so nothing is attached and no parent
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the inflated root rather than the parent.
    // The flag is then honoured manually below.
    View root = inflater.inflate(R.layout.shop_order_goods_item, parent, false);
    // Calls addView on parent directly, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the constructor call to the throw below, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.back_item;
      LinearLayoutCompat backItem = rootView.findViewById(id);
      if (backItem == null) {
        break missingId;
      }

      id = R.id.back_money_tv;
      TextView backMoneyTv = rootView.findViewById(id);
      if (backMoneyTv == null) {
        break missingId;
      }

      id = R.id.back_tag_tv;
      TextView backTagTv = rootView.findViewById(id);
      if (backTagTv == null) {
        break missingId;
      }

      id = R.id.goods_count_tv;
      TextView goodsCountTv = rootView.findViewById(id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_info_item;
      ConstraintLayout goodsInfoItem = rootView.findViewById(id);
      if (goodsInfoItem == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      QMUIRadiusImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every final field of the new
      // holder is set.
      return new ShopOrderGoodsItemBinding((ConstraintLayout) rootView, backItem, backMoneyTv,
          backTagTv, goodsCountTv, goodsInfoItem, goodsIv, goodsNameTv, goodsPriceTv);
    }
    // Example: if back_item is found but back_money_tv is not, id holds R.id.back_money_tv, and
    // that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
