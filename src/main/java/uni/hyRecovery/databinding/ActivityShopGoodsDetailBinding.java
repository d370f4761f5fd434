/*
 * Binds the activity_shop_goods_detail layout, rooted at a ConstraintLayout, to sixteen typed
 * fields: two nested ConstraintLayouts, TextViews, two Space views, an ImageView and a
 * CustomTitle. inflate creates the tree without letting the inflater attach it, attaches it itself
 * when asked, and always ends in bind. bind resolves the ids one by one in a fixed order, and the
 * first null lookup aborts with a NullPointerException naming that id. Otherwise the root is cast
 * and everything goes to the private constructor.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityShopGoodsDetailBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot here returns that type rather than LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commitLayout and priceLayout are ConstraintLayouts found by id inside the root. Unlike the
   * root they are looked up, so they must carry their own ids.
   */
  @NonNull
  public final ConstraintLayout commitLayout;

  @NonNull
  public final TextView commitTv;

  /**
   * Both Space fields are required like the rest: a layout lacking either one fails bind.
   */
  @NonNull
  public final Space emptyView;

  @NonNull
  public final Space emptysView;

  @NonNull
  public final TextView freightPriceTitleTv;

  @NonNull
  public final TextView freightPriceTv;

  @NonNull
  public final TextView freightTitleTv;

  @NonNull
  public final ImageView goodsBanner;

  @NonNull
  public final CustomTitle goodsCustomTitle;

  @NonNull
  public final TextView goodsH5Tv;

  @NonNull
  public final TextView goodsMoneyTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsTvConfirSubmit;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Private; only bind creates instances, passing the cast root and the sixteen looked-up views in
   * field order.
   */
  private ActivityShopGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commitLayout, @NonNull TextView commitTv, @NonNull Space emptyView,
      @NonNull Space emptysView, @NonNull TextView freightPriceTitleTv,
      @NonNull TextView freightPriceTv, @NonNull TextView freightTitleTv,
      @NonNull ImageView goodsBanner, @NonNull CustomTitle goodsCustomTitle,
      @NonNull TextView goodsH5Tv, @NonNull TextView goodsMoneyTv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsTvConfirSubmit, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceTitleTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.emptyView = emptyView;
    this.emptysView = emptysView;
    this.freightPriceTitleTv = freightPriceTitleTv;
    this.freightPriceTv = freightPriceTv;
    this.freightTitleTv = freightTitleTv;
    this.goodsBanner = goodsBanner;
    this.goodsCustomTitle = goodsCustomTitle;
    this.goodsH5Tv = goodsH5Tv;
    this.goodsMoneyTv = goodsMoneyTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsTvConfirSubmit = goodsTvConfirSubmit;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root; parent, if given,
    // only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_shop_goods_detail, parent, false);
    // attachToParent true needs a non-null parent. The root joins the parent before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopGoodsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The lookups run from commit_layout through price_tv, and the first one to return null ends
      // the block, so later ids are never queried.
      id = R.id.commit_layout;
      ConstraintLayout commitLayout = rootView.findViewById(id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Space emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptys_view;
      Space emptysView = rootView.findViewById(id);
      if (emptysView == null) {
        break missingId;
      }

      id = R.id.freight_price_title_tv;
      TextView freightPriceTitleTv = rootView.findViewById(id);
      if (freightPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.freight_price_tv;
      TextView freightPriceTv = rootView.findViewById(id);
      if (freightPriceTv == null) {
        break missingId;
      }

      id = R.id.freight_title_tv;
      TextView freightTitleTv = rootView.findViewById(id);
      if (freightTitleTv == null) {
        break missingId;
      }

      // For example, a layout without goods_banner passes the seven checks above, then breaks here
      // with id set to R.id.goods_banner.
      id = R.id.goods_banner;
      ImageView goodsBanner = rootView.findViewById(id);
      if (goodsBanner == null) {
        break missingId;
      }

      id = R.id.goods_customTitle;
      CustomTitle goodsCustomTitle = rootView.findViewById(id);
      if (goodsCustomTitle == null) {
        break missingId;
      }

      id = R.id.goods_h5_tv;
      TextView goodsH5Tv = rootView.findViewById(id);
      if (goodsH5Tv == null) {
        break missingId;
      }

      id = R.id.goods_money_tv;
      TextView goodsMoneyTv = rootView.findViewById(id);
      if (goodsMoneyTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_tv_confir_submit;
      TextView goodsTvConfirSubmit = rootView.findViewById(id);
      if (goodsTvConfirSubmit == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // Cast only after every lookup has succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityShopGoodsDetailBinding((ConstraintLayout) rootView, commitLayout,
          commitTv, emptyView, emptysView, freightPriceTitleTv, freightPriceTv, freightTitleTv,
          goodsBanner, goodsCustomTitle, goodsH5Tv, goodsMoneyTv, goodsNameTv, goodsTvConfirSubmit,
          priceLayout, priceTitleTv, priceTv);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
