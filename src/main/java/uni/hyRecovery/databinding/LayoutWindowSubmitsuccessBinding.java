/*
 * Binds the order-submitted window layout. The inflate methods create the view tree and pass its
 * root to bind. bind looks up a confirmation image and two text views, the ones named for going
 * back and for checking the order, and stores them with the root. The holder is returned only if
 * all three are found; otherwise the first missing id is reported in an exception.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutWindowSubmitsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckOrder;

  private LayoutWindowSubmitsuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOk,
      @NonNull TextView tvBack, @NonNull TextView tvCheckOrder) {
    this.rootView = rootView;
    this.ivOk = ivOk;
    this.tvBack = tvBack;
    this.tvCheckOrder = tvCheckOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowSubmitsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps a single path into bind for both cases;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_window_submitsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowSubmitsuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns inside the block, and a break leaves id on the first view not found, which
    // the code after the block reports by name.
    missingId: {
      id = R.id.ivOk;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCheckOrder;
      TextView tvCheckOrder = rootView.findViewById(id);
      if (tvCheckOrder == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new LayoutWindowSubmitsuccessBinding((LinearLayout) rootView, ivOk, tvBack,
          tvCheckOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
