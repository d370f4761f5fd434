/*
 * Holds typed references to the views of one shop goods detail row so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which resolves each child by ID
 * and fails on the first one that is absent. The constructor runs only after every ID has been
 * found. The count_item child is wrapped by AddCountLayoutBinding.bind during this class's own
 * bind, so the nested binding comes into being together with this one.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.hyRecovery.R;

/** View binding holder for the shop_goods_detail_item layout. */
public final class ShopGoodsDetailItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backMoneyTv;

  @NonNull
  public final TextView backTagTv;

  /**
   * This is a nested binding, not a view. bind finds the count_item view and passes it to
   * AddCountLayoutBinding.bind.
   */
  @NonNull
  public final AddCountLayoutBinding countItem;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTitleTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final LinearLayout haveItem;

  @NonNull
  public final TextView outTv;

  @NonNull
  public final QMUIRadiusImageView shopGoodsIv;

  private ShopGoodsDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backMoneyTv, @NonNull TextView backTagTv,
      @NonNull AddCountLayoutBinding countItem, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPriceTitleTv, @NonNull TextView goodsPriceTv,
      @NonNull LinearLayout haveItem, @NonNull TextView outTv,
      @NonNull QMUIRadiusImageView shopGoodsIv) {
    this.rootView = rootView;
    this.backMoneyTv = backMoneyTv;
    this.backTagTv = backTagTv;
    this.countItem = countItem;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTitleTv = goodsPriceTitleTv;
    this.goodsPriceTv = goodsPriceTv;
    this.haveItem = haveItem;
    this.outTv = outTv;
    this.shopGoodsIv = shopGoodsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a given parent only supplies layout parameters.
    // Attaching is done separately below, which keeps the returned root as the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.shop_goods_detail_item, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves this labeled block, id still
    // holds the ID that was not found. Checks run in field order, and only the first absent view
    // is reported.
    missingId: {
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

      id = R.id.count_item;
      View countItem = rootView.findViewById(id);
      if (countItem == null) {
        break missingId;
      }
      // This runs only after the null check above, so AddCountLayoutBinding.bind never receives
      // null here.
      AddCountLayoutBinding binding_countItem = AddCountLayoutBinding.bind(countItem);

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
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

      id = R.id.have_item;
      LinearLayout haveItem = rootView.findViewById(id);
      if (haveItem == null) {
        break missingId;
      }

      id = R.id.out_tv;
      TextView outTv = rootView.findViewById(id);
      if (outTv == null) {
        break missingId;
      }

      id = R.id.shop_goods_iv;
      QMUIRadiusImageView shopGoodsIv = rootView.findViewById(id);
      if (shopGoodsIv == null) {
        break missingId;
      }

      return new ShopGoodsDetailItemBinding((ConstraintLayout) rootView, backMoneyTv, backTagTv,
          binding_countItem, goodsNameTv, goodsPriceTitleTv, goodsPriceTv, haveItem, outTv,
          shopGoodsIv);
    }
    // Example: if back_money_tv and back_tag_tv are present but count_item is not, id is
    // R.id.count_item here, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
