/*
 * Wraps the fragment_my layout and exposes nine of its views as typed public fields. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind; bind finds each
 * required view and only then calls the private constructor. A single missing view aborts binding
 * with an exception naming that id, so a binding that exists always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

/**
 * 个人中心
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; the nine fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVipCenter;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reachable only from bind, after all nine lookups succeeded.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull ImageView ivHead, @NonNull ImageView ivVipCenter, @NonNull RecyclerView rvCenter,
      @NonNull CustomTitle titleBar, @NonNull TextView tvBalance, @NonNull TextView tvTimes,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.ivHead = ivHead;
    this.ivVipCenter = ivVipCenter;
    this.rvCenter = rvCenter;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvTimes = tvTimes;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself if attachToParent is true; that path
   * needs a non-null parent, or addView fails.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any null lookup breaks to the throw after this block; falling through to the return means
    // all nine views exist.
    missingId: {
      // Checks run in this fixed order and stop at the first miss, so only one id is reported even
      // if several are absent; e.g. appVersionTv found but ivHead missing reports ivHead.
      id = R.id.appVersionTv;
      TextView appVersionTv = rootView.findViewById(id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVipCenter;
      ImageView ivVipCenter = rootView.findViewById(id);
      if (ivVipCenter == null) {
        break missingId;
      }

      id = R.id.rvCenter;
      RecyclerView rvCenter = rootView.findViewById(id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, appVersionTv, ivHead, ivVipCenter,
          rvCenter, titleBar, tvBalance, tvTimes, tvTotalMoney, tvUserName);
    }
    // Only reached via break, with id holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
