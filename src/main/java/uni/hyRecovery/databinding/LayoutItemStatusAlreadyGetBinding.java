/*
 * Binds the children of the layout_item_status_already_get layout to public final fields. inflate
 * builds the layout and delegates to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves all thirteen children by id in a fixed order before constructing the
 * object, so a caller either gets a binding with every view present or a NullPointerException
 * naming the first absent id. Beyond these references the object carries no state.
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
 * Instances come only from bind, since the constructor is private; the field set includes
 * tvContact and tvRecyclePeople, which the already_finish binding does not look up.
 */
public final class LayoutItemStatusAlreadyGetBinding implements ViewBinding {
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
  public final TextView tvContact;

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
  public final TextView tvRecyclePeople;

  @NonNull
  public final TextView tvWeight;

  /**
   * Plain assignment of views that bind has already checked, in the same order as bind's argument
   * list.
   */
  private LayoutItemStatusAlreadyGetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoods, @NonNull RelativeLayout rlGoods, @NonNull RelativeLayout rlOne,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvContact, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvRecyclePeople,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.rlGoods = rlGoods;
    this.rlOne = rlOne;
    this.rvGoods = rvGoods;
    this.tvContact = tvContact;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvRecyclePeople = tvRecyclePeople;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent-derived
   * layout params until someone adds it to a container.
   */
  @NonNull
  public static LayoutItemStatusAlreadyGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStatusAlreadyGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.layout_item_status_already_get, parent, false);
    // addView is called on parent without a null check, so passing true with a null parent fails
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStatusAlreadyGetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the constructor call with id left at the failing id. For
    // example, if tvRecyclePeople is missing, tvWeight is never searched and the message names
    // tvRecyclePeople.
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

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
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

      id = R.id.tvRecyclePeople;
      TextView tvRecyclePeople = rootView.findViewById(id);
      if (tvRecyclePeople == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, after all thirteen
      // lookups have already succeeded.
      return new LayoutItemStatusAlreadyGetBinding((LinearLayout) rootView, ivGoods, rlGoods, rlOne,
          rvGoods, tvContact, tvGoodsName, tvNum, tvOrderNum, tvOrderStatus, tvOrderTime, tvPrice,
          tvRecyclePeople, tvWeight);
    }
    // Only runs after a break, and converts id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
