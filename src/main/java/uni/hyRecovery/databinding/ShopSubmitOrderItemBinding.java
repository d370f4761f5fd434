/*
 * Holds typed references to the three child views of one submitted order row: an image and two
 * text views under a ConstraintLayout root. inflate creates the view and delegates to bind. bind
 * looks up each child by ID and either returns a complete holder or throws for the first ID not
 * found.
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

public final class ShopSubmitOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final QMUIRadiusImageView orderIv;

  @NonNull
  public final TextView orderTv;

  private ShopSubmitOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderCountTv, @NonNull QMUIRadiusImageView orderIv,
      @NonNull TextView orderTv) {
    this.rootView = rootView;
    this.orderCountTv = orderCountTv;
    this.orderIv = orderIv;
    this.orderTv = orderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSubmitOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSubmitOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the row itself. The parent, if any,
    // only shapes layout parameters until it is added below.
    View root = inflater.inflate(R.layout.shop_submit_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSubmitOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order order_count_tv, order_iv, order_tv. Assigning id before each lookup
    // lets the throw below name whichever was missing first.
    missingId: {
      id = R.id.order_count_tv;
      TextView orderCountTv = rootView.findViewById(id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.order_iv;
      QMUIRadiusImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = rootView.findViewById(id);
      if (orderTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShopSubmitOrderItemBinding((ConstraintLayout) rootView, orderCountTv, orderIv,
          orderTv);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
