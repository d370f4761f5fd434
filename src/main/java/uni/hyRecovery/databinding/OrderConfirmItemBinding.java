/*
 * Binds a single order entry layout, with a nested list of goods, a spacer and several text views
 * for totals, order number, status, time and a submit label. The inflate methods build the tree
 * from the layout resource and give its root to bind. bind resolves ten children in constructor
 * order and builds the holder only when all are present. Because the second inflate method accepts
 * a parent without attaching when told not to, it suits list adapters that need layout params from
 * the list but must not add the row themselves.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class OrderConfirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView confirmRecyc;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView goodsFeeTv;

  @NonNull
  public final TextView goodsSizeTv;

  @NonNull
  public final TextView totalMoneyTitleTv;

  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final TextView tvConfirSubmit;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  private OrderConfirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView confirmRecyc, @NonNull Space emptyView, @NonNull TextView goodsFeeTv,
      @NonNull TextView goodsSizeTv, @NonNull TextView totalMoneyTitleTv,
      @NonNull TextView totalMoneyTv, @NonNull TextView tvConfirSubmit,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.confirmRecyc = confirmRecyc;
    this.emptyView = emptyView;
    this.goodsFeeTv = goodsFeeTv;
    this.goodsSizeTv = goodsSizeTv;
    this.totalMoneyTitleTv = totalMoneyTitleTv;
    this.totalMoneyTv = totalMoneyTv;
    this.tvConfirSubmit = tvConfirSubmit;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params; a row made this way takes whatever defaults
    // its container applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a parent is the usual call for a list row: the parent supplies
    // layout params while the list keeps control of adding the view. True calls addView on the
    // parent and needs it to be non-null.
    View root = inflater.inflate(R.layout.order_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still on that view, so later ids are never
    // checked and only the first gap in lookup order is reported.
    missingId: {
      id = R.id.confirm_recyc;
      RecyclerView confirmRecyc = rootView.findViewById(id);
      if (confirmRecyc == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // A Space is looked up like any other view; if the id exists but belongs to another view
      // class, this assignment throws ClassCastException rather than the missing-view exception.
      Space emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goods_fee_tv;
      TextView goodsFeeTv = rootView.findViewById(id);
      if (goodsFeeTv == null) {
        break missingId;
      }

      id = R.id.goods_size_tv;
      TextView goodsSizeTv = rootView.findViewById(id);
      if (goodsSizeTv == null) {
        break missingId;
      }

      id = R.id.total_money_title_tv;
      TextView totalMoneyTitleTv = rootView.findViewById(id);
      if (totalMoneyTitleTv == null) {
        break missingId;
      }

      id = R.id.totalMoneyTv;
      TextView totalMoneyTv = rootView.findViewById(id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      id = R.id.tvConfirSubmit;
      TextView tvConfirSubmit = rootView.findViewById(id);
      if (tvConfirSubmit == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Ten non-null children and a LinearLayout root are needed to get here; any other root type
      // makes the cast throw.
      return new OrderConfirmItemBinding((LinearLayout) rootView, confirmRecyc, emptyView,
          goodsFeeTv, goodsSizeTv, totalMoneyTitleTv, totalMoneyTv, tvConfirSubmit, tvOrderNum,
          tvOrderStatus, tvOrderTime);
    }
    // Only the break path reaches this line; getResourceName turns the numeric id into its
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
