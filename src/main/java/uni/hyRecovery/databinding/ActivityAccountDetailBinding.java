/*
 * Builds a typed holder for a layout whose root is a LinearLayout, exposing its refresh container,
 * list, title bar and two text views as non-null fields. Both inflate overloads end in bind. bind
 * resolves every child from the root by ID and calls the private constructor only after all are
 * found, so an instance never holds a missing view.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child, because bind assigns it from a cast of the root.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final SmartRefreshLayout refreshDetail;

  @NonNull
  public final RecyclerView rvAccountDetail;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull SmartRefreshLayout refreshDetail,
      @NonNull RecyclerView rvAccountDetail, @NonNull CustomTitle titleBar,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.refreshDetail = refreshDetail;
    this.rvAccountDetail = rvAccountDetail;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets the parent supply layout params without attaching; attaching happens
    // explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.refresh_detail;
      SmartRefreshLayout refreshDetail = rootView.findViewById(id);
      if (refreshDetail == null) {
        break missingId;
      }

      id = R.id.rv_account_detail;
      RecyclerView rvAccountDetail = rootView.findViewById(id);
      if (rvAccountDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityAccountDetailBinding((LinearLayout) rootView, llDetail, refreshDetail,
          rvAccountDetail, titleBar, tvTime, tvType);
    }
    // Reached only by a break, with id left on the failed lookup; since checks run in the order
    // above, a layout lacking both tv_time and tv_type reports tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
