/*
 * Binds the eight children of the layout_item_status_wait_confirm layout, including a
 * RecyclerView, to typed fields. inflate builds the layout and passes its root to bind, which
 * looks up each child in a fixed order and constructs the binding only after all are found. Any
 * missing child ends bind with a NullPointerException naming that id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

/**
 * Unlike the goods-item bindings, this one holds no ImageView or RelativeLayout, only text views
 * and the rvConfirmItem list.
 */
public final class LayoutItemStatusWaitConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final RecyclerView rvConfirmItem;

  @NonNull
  public final TextView tvConfirm;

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

  /**
   * Stores the views bind found; nothing is looked up or validated here.
   */
  private LayoutItemStatusWaitConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feeTv, @NonNull RecyclerView rvConfirmItem, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.feeTv = feeTv;
    this.rvConfirmItem = rvConfirmItem;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStatusWaitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStatusWaitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_item_status_wait_confirm, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStatusWaitConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The field feeTv is looked up under the id fee_tv, so renaming that id in the layout breaks
    // this first lookup and bind reports fee_tv before checking anything else.
    missingId: {
      id = R.id.fee_tv;
      TextView feeTv = rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.rvConfirmItem;
      RecyclerView rvConfirmItem = rootView.findViewById(id);
      if (rvConfirmItem == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemStatusWaitConfirmBinding((LinearLayout) rootView, feeTv, rvConfirmItem,
          tvConfirm, tvNum, tvOrderNum, tvOrderStatus, tvOrderTime, tvPrice);
    }
    // Reached only by a break; the message carries the resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
