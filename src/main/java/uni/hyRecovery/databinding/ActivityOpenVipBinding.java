/*
 * Gives typed access to the open-VIP layout's title, two lists, text labels and outer container.
 * The inflate overloads build activity_open_vip and hand the tree to bind. bind first takes the
 * root as the container and then resolves seven children by id. It throws a NullPointerException
 * naming the first absent child, or returns a holder whose fields point at the live views.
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
import uni.hyRecovery.view.CustomTitle;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CustomTitle titleBarOpenvip;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPoint;

  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpenVip,
      @NonNull RecyclerView rvPayType, @NonNull RecyclerView rvVipPrice, @NonNull TextView text1,
      @NonNull CustomTitle titleBarOpenvip, @NonNull TextView tvLine, @NonNull TextView tvPay,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.llOpenVip = llOpenVip;
    this.rvPayType = rvPayType;
    this.rvVipPrice = rvVipPrice;
    this.text1 = text1;
    this.titleBarOpenvip = titleBarOpenvip;
    this.tvLine = tvLine;
    this.tvPay = tvPay;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the addView below; that call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when every child id exists.
    LinearLayout llOpenVip = (LinearLayout) rootView;

    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rvPayType;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rvVipPrice;
      RecyclerView rvVipPrice = rootView.findViewById(id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_bar_openvip;
      CustomTitle titleBarOpenvip = rootView.findViewById(id);
      if (titleBarOpenvip == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // rootView is cast again here and passed with llOpenVip, which is the same instance, so the
      // root and llOpenVip fields match.
      return new ActivityOpenVipBinding((LinearLayout) rootView, llOpenVip, rvPayType, rvVipPrice,
          text1, titleBarOpenvip, tvLine, tvPay, tvPoint);
    }
    // The message names only the first missing child in lookup order. For example, if both tvPay
    // and tvPoint are absent, only tvPay appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
