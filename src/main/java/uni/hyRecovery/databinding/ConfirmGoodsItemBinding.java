/*
 * Binds a goods-confirmation item, rooted in a ConstraintLayout, to a QMUI rounded image and text
 * views for goods count, name, a total-money title and total money. inflate builds the tree from
 * confirm_goods_item and passes it to bind, which resolves the five views once. A holder of the
 * binding can then set values without searching again. A missing view stops bind with an exception
 * naming its id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.hyRecovery.R;

public final class ConfirmGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final QMUIRadiusImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView totalMoneyTitleTv;

  @NonNull
  public final TextView totalMoneyTv;

  private ConfirmGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsCountTv, @NonNull QMUIRadiusImageView goodsIv,
      @NonNull TextView goodsNameTv, @NonNull TextView totalMoneyTitleTv,
      @NonNull TextView totalMoneyTv) {
    this.rootView = rootView;
    this.goodsCountTv = goodsCountTv;
    this.goodsIv = goodsIv;
    this.goodsNameTv = goodsNameTv;
    this.totalMoneyTitleTv = totalMoneyTitleTv;
    this.totalMoneyTv = totalMoneyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent lets the item take layout params from it. With
    // attachToParent false, the container is left unchanged.
    View root = inflater.inflate(R.layout.confirm_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order, count through total money, and the first missing one decides
      // which id is reported.
      id = R.id.goods_count_tv;
      TextView goodsCountTv = rootView.findViewById(id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      // findViewById returns its result unchecked as the requested type. A view at goods_iv that
      // is not a QMUIRadiusImageView fails at this assignment with ClassCastException.
      QMUIRadiusImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.total_money_title_tv;
      TextView totalMoneyTitleTv = rootView.findViewById(id);
      if (totalMoneyTitleTv == null) {
        break missingId;
      }

      id = R.id.total_money_tv;
      TextView totalMoneyTv = rootView.findViewById(id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ConfirmGoodsItemBinding((ConstraintLayout) rootView, goodsCountTv, goodsIv,
          goodsNameTv, totalMoneyTitleTv, totalMoneyTv);
    }
    // The resource name comes from the root's resources, so it reflects the id that was tried last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
