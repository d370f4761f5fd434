/*
 * Binds the seventeen children of the layout_item_status_wait_get layout to public final fields,
 * the largest set in these bindings. The inflate overloads create the layout and forward the root
 * to bind. bind checks each child in a fixed order and calls the private constructor only once all
 * are present. A single missing id stops it with a NullPointerException naming that id. Several
 * ids are written with underscores (dikou_tv, go_pay, npc_item, npc_tv) and are stored in
 * camel-case fields, so a layout edit must keep those exact ids.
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
 * Construction goes only through bind; npcItem is a LinearLayout nested inside the root, which is
 * itself a LinearLayout.
 */
public final class LayoutItemStatusWaitGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dikouTv;

  @NonNull
  public final TextView goPay;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout npcItem;

  @NonNull
  public final TextView npcTv;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCancel;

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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeight;

  /**
   * Assigns the views already checked by bind; the parameter order must match the argument order
   * at the bind call.
   */
  private LayoutItemStatusWaitGetBinding(@NonNull LinearLayout rootView, @NonNull TextView dikouTv,
      @NonNull TextView goPay, @NonNull ImageView ivGoods, @NonNull LinearLayout npcItem,
      @NonNull TextView npcTv, @NonNull RelativeLayout rlGoods, @NonNull RelativeLayout rlOne,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvCancel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.dikouTv = dikouTv;
    this.goPay = goPay;
    this.ivGoods = ivGoods;
    this.npcItem = npcItem;
    this.npcTv = npcTv;
    this.rlGoods = rlGoods;
    this.rlOne = rlOne;
    this.rvGoods = rvGoods;
    this.tvCancel = tvCancel;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static LayoutItemStatusWaitGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStatusWaitGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_item_status_wait_get, parent, false);
    // addView is called without a null check, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStatusWaitGetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if go_pay were missing, dikou_tv would already
    // have been found and the exception would name go_pay, with ivGoods and later ids left
    // unchecked.
    missingId: {
      id = R.id.dikou_tv;
      TextView dikouTv = rootView.findViewById(id);
      if (dikouTv == null) {
        break missingId;
      }

      id = R.id.go_pay;
      TextView goPay = rootView.findViewById(id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      // The variable is typed LinearLayout, so the view with id npc_item must be a LinearLayout;
      // another type fails at runtime in this assignment.
      id = R.id.npc_item;
      LinearLayout npcItem = rootView.findViewById(id);
      if (npcItem == null) {
        break missingId;
      }

      id = R.id.npc_tv;
      TextView npcTv = rootView.findViewById(id);
      if (npcTv == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // The root cast needs a LinearLayout, otherwise ClassCastException is thrown despite every
      // child being found.
      return new LayoutItemStatusWaitGetBinding((LinearLayout) rootView, dikouTv, goPay, ivGoods,
          npcItem, npcTv, rlGoods, rlOne, rvGoods, tvCancel, tvGoodsName, tvNum, tvOrderNum,
          tvOrderStatus, tvOrderTime, tvPrice, tvWeight);
    }
    // Only runs after a break, turning the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
