/*
 * Holds typed references to nine views found by id in the activity_my_account layout: two
 * RelativeLayout fields, a CustomTitle and six TextView fields, alongside the LinearLayout root.
 * Both inflate methods delegate to bind. bind calls the private constructor only after every
 * lookup returns non-null, so each field of a returned binding is set. A missing id ends bind with
 * a NullPointerException that names it.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAccountDetail;

  @NonNull
  public final RelativeLayout rlMoneyPwd;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTiXian;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAccountDetail, @NonNull RelativeLayout rlMoneyPwd,
      @NonNull TextView text1, @NonNull CustomTitle titleBar, @NonNull TextView tvMoney,
      @NonNull TextView tvTiXian, @NonNull TextView tvTimes, @NonNull TextView tvTodayMoney,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.rlAccountDetail = rlAccountDetail;
    this.rlMoneyPwd = rlMoneyPwd;
    this.text1 = text1;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvTiXian = tvTiXian;
    this.tvTimes = tvTimes;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are not applied and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root. The addView below attaches it
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If neither the root nor any descendant carries one of the ids, the break leaves id set to
    // that id and skips the constructor.
    missingId: {
      id = R.id.rl_accountDetail;
      RelativeLayout rlAccountDetail = rootView.findViewById(id);
      if (rlAccountDetail == null) {
        break missingId;
      }

      id = R.id.rl_moneyPwd;
      RelativeLayout rlMoneyPwd = rootView.findViewById(id);
      if (rlMoneyPwd == null) {
        break missingId;
      }

      // The cast to TextView comes from the variable type, so a view of another class carrying
      // this id throws ClassCastException rather than the missing-view error.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tiXian;
      TextView tvTiXian = rootView.findViewById(id);
      if (tvTiXian == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_todayMoney;
      TextView tvTodayMoney = rootView.findViewById(id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = R.id.tv_totalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine lookups.
      return new ActivityMyAccountBinding((LinearLayout) rootView, rlAccountDetail, rlMoneyPwd,
          text1, titleBar, tvMoney, tvTiXian, tvTimes, tvTodayMoney, tvTotalMoney);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
