/*
 * Binds the order-history layout's refresh container, order list and title bar to typed fields.
 * The inflate overloads build activity_order_history and defer to bind. bind checks refreshLayout,
 * rvOrder and title_bar in that order and throws a NullPointerException at the first one missing.
 * Otherwise it returns a holder that references the displayed views directly.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final CustomTitle titleBar;

  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder,
      @NonNull CustomTitle titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true the addView call attaches it, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after the
      // lookups have passed.
      return new ActivityOrderHistoryBinding((LinearLayout) rootView, refreshLayout, rvOrder,
          titleBar);
    }
    // The reported name comes from the id assigned just before the failed lookup, so only the
    // first gap is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
