/*
 * Binds a dialog, rooted in a ConstraintLayout, that contains two included counter rows, several
 * goods text views, a close container and a QMUI rounded image. The included rows are exposed as
 * AddCountLayoutBinding objects, not raw views, so callers reach each row's controls through
 * backCountItem and buyCountItem. bind checks thirteen ids in order. It hands each included row to
 * AddCountLayoutBinding.bind as soon as it is found and throws on the first view that is missing.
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

public final class DialogBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addShopTv;

  /**
   * A nested binding whose getRoot() is the view found at back_count_item. Its own fields are the
   * row's image and edit views.
   */
  @NonNull
  public final AddCountLayoutBinding backCountItem;

  @NonNull
  public final TextView backPriceTv;

  @NonNull
  public final AddCountLayoutBinding buyCountItem;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final LinearLayoutCompat closeItem;

  @NonNull
  public final TextView goodsBackPriceTv;

  @NonNull
  public final TextView goodsBackTv;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsTotalPticeTv;

  @NonNull
  public final QMUIRadiusImageView menuIv;

  private DialogBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addShopTv,
      @NonNull AddCountLayoutBinding backCountItem, @NonNull TextView backPriceTv,
      @NonNull AddCountLayoutBinding buyCountItem, @NonNull TextView buyTv,
      @NonNull LinearLayoutCompat closeItem, @NonNull TextView goodsBackPriceTv,
      @NonNull TextView goodsBackTv, @NonNull TextView goodsCountTv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPriceTv, @NonNull TextView goodsTotalPticeTv,
      @NonNull QMUIRadiusImageView menuIv) {
    this.rootView = rootView;
    this.addShopTv = addShopTv;
    this.backCountItem = backCountItem;
    this.backPriceTv = backPriceTv;
    this.buyCountItem = buyCountItem;
    this.buyTv = buyTv;
    this.closeItem = closeItem;
    this.goodsBackPriceTv = goodsBackPriceTv;
    this.goodsBackTv = goodsBackTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsTotalPticeTv = goodsTotalPticeTv;
    this.menuIv = menuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, attachToParent true requires a non-null parent, because the inflater is told
    // not to attach and addView is called afterwards.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_shop_tv;
      TextView addShopTv = rootView.findViewById(id);
      if (addShopTv == null) {
        break missingId;
      }

      id = R.id.back_count_item;
      // Fetched as a plain View because this id marks an included layout. Typed access comes from
      // the nested bind that follows.
      View backCountItem = rootView.findViewById(id);
      if (backCountItem == null) {
        break missingId;
      }
      // The nested bind runs before the outer lookups that follow it. If the included row lacks
      // add_iv, the nested bind throws its own exception naming add_iv, and no later outer id is
      // checked. The included root must also be a ConstraintLayout.
      AddCountLayoutBinding binding_backCountItem = AddCountLayoutBinding.bind(backCountItem);

      id = R.id.back_price_tv;
      TextView backPriceTv = rootView.findViewById(id);
      if (backPriceTv == null) {
        break missingId;
      }

      id = R.id.buy_count_item;
      View buyCountItem = rootView.findViewById(id);
      if (buyCountItem == null) {
        break missingId;
      }
      // Bound separately from the first row, this gives two independent AddCountLayoutBinding
      // instances. The same inner id constants resolve to different views because each search is
      // confined to its own subtree.
      AddCountLayoutBinding binding_buyCountItem = AddCountLayoutBinding.bind(buyCountItem);

      id = R.id.buy_tv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.close_item;
      LinearLayoutCompat closeItem = rootView.findViewById(id);
      if (closeItem == null) {
        break missingId;
      }

      id = R.id.goods_back_price_tv;
      TextView goodsBackPriceTv = rootView.findViewById(id);
      if (goodsBackPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_back_tv;
      TextView goodsBackTv = rootView.findViewById(id);
      if (goodsBackTv == null) {
        break missingId;
      }

      // goods_count_tv and goods_name_tv are the same id constants ConfirmGoodsItemBinding uses.
      // Here the search covers only this dialog's tree.
      id = R.id.goods_count_tv;
      TextView goodsCountTv = rootView.findViewById(id);
      if (goodsCountTv == null) {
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

      // The id is spelled goods_total_ptice_tv in both the resource and the field. Renaming either
      // one alone breaks this lookup.
      id = R.id.goods_total_ptice_tv;
      TextView goodsTotalPticeTv = rootView.findViewById(id);
      if (goodsTotalPticeTv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      QMUIRadiusImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The two nested bindings are passed in place of their
      // raw included views.
      return new DialogBackBinding((ConstraintLayout) rootView, addShopTv, binding_backCountItem,
          backPriceTv, binding_buyCountItem, buyTv, closeItem, goodsBackPriceTv, goodsBackTv,
          goodsCountTv, goodsNameTv, goodsPriceTv, goodsTotalPticeTv, menuIv);
    }
    // Only misses at the outer level arrive here. A view missing inside an included row is
    // reported by AddCountLayoutBinding.bind instead, with that row's inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
