/*
 * Binds the views of the layout_item_status_already_finish layout to typed fields, so callers can
 * reach each child without their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. A caller that already holds an inflated root can call bind directly. bind
 * finds every required child by id before it calls the private constructor, so a returned instance
 * never holds a null view, and a missing child makes bind throw instead of returning a partial
 * binding.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field points
 * into the single view tree whose root getRoot returns.
 */
public final class LayoutItemStatusAlreadyFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvFuwufei;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPingJia;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only stores the references; bind has already rejected any null, so no checks are repeated
   * here.
   */
  private LayoutItemStatusAlreadyFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoods, @NonNull RelativeLayout rlGoods, @NonNull RelativeLayout rlOne,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvFuwufei, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPingJia, @NonNull TextView tvPrice,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.rlGoods = rlGoods;
    this.rlOne = rlOne;
    this.rvGoods = rvGoods;
    this.tvFuwufei = tvFuwufei;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPingJia = tvPingJia;
    this.tvPrice = tvPrice;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with no parent: the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static LayoutItemStatusAlreadyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStatusAlreadyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attachment is
    // forced to false so the inflater returns the layout's own root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_item_status_already_finish, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStatusAlreadyFinishBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, with id still holding
    // the failing id. Lookups run in a fixed order, so if tvPrice and tvWeight were both absent,
    // only tvPrice would be reported.
    missingId: {
      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rlOne;
      RelativeLayout rlOne = rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvFuwufei;
      TextView tvFuwufei = rootView.findViewById(id);
      if (tvFuwufei == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      id = R.id.tvPingJia;
      TextView tvPingJia = rootView.findViewById(id);
      if (tvPingJia == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException even when every child was found.
      return new LayoutItemStatusAlreadyFinishBinding((LinearLayout) rootView, ivGoods, rlGoods,
          rlOne, rvGoods, tvFuwufei, tvGoodsName, tvNum, tvOrderNum, tvOrderStatus, tvOrderTime,
          tvPingJia, tvPrice, tvWeight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
