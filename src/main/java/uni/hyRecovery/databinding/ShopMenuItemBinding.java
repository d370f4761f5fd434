/*
 * Holds typed references to the views of one shop menu row: a ConstraintLayout root, an image, a
 * LinearLayout and four text views. Both inflate overloads funnel into bind. bind resolves each
 * child by ID in a fixed order and throws on the first one that is absent, so a returned instance
 * has every field set. Fields are final and the constructor is private, so bind is the only way to
 * create an instance.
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

public final class ShopMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dikouCountTv;

  @NonNull
  public final TextView dikouPriceTv;

  @NonNull
  public final LinearLayout goodsInfoItem;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final QMUIRadiusImageView menuIv;

  private ShopMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dikouCountTv,
      @NonNull TextView dikouPriceTv, @NonNull LinearLayout goodsInfoItem,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsPriceTv,
      @NonNull QMUIRadiusImageView menuIv) {
    this.rootView = rootView;
    this.dikouCountTv = dikouCountTv;
    this.dikouPriceTv = dikouPriceTv;
    this.goodsInfoItem = goodsInfoItem;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.menuIv = menuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static ShopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens in the next step, so the
    // view returned here is the row itself.
    View root = inflater.inflate(R.layout.shop_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. The
    // order of these checks decides which missing view is reported.
    missingId: {
      id = R.id.dikou_count_tv;
      TextView dikouCountTv = rootView.findViewById(id);
      if (dikouCountTv == null) {
        break missingId;
      }

      id = R.id.dikou_price_tv;
      TextView dikouPriceTv = rootView.findViewById(id);
      if (dikouPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_info_item;
      LinearLayout goodsInfoItem = rootView.findViewById(id);
      if (goodsInfoItem == null) {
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

      id = R.id.menu_iv;
      QMUIRadiusImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type fails here
      // with ClassCastException, after all ID checks have passed.
      return new ShopMenuItemBinding((ConstraintLayout) rootView, dikouCountTv, dikouPriceTv,
          goodsInfoItem, goodsNameTv, goodsPriceTv, menuIv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // menu_iv is absent, the message ends in id/menu_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
