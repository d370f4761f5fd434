/*
 * Holds typed references to a CustomTitle and a TextView found by id in the activity_money_pwd
 * layout, plus its LinearLayout root. Both inflate methods pass the inflated root to bind. bind
 * returns a binding only when both ids resolve, and otherwise throws a NullPointerException naming
 * the missing one.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityMoneyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle moneyPwdTitle;

  @NonNull
  public final TextView tvModifyMoneyPwd;

  private ActivityMoneyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle moneyPwdTitle, @NonNull TextView tvModifyMoneyPwd) {
    this.rootView = rootView;
    this.moneyPwdTitle = moneyPwdTitle;
    this.tvModifyMoneyPwd = tvModifyMoneyPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true with a null parent fails at addView, since this inflate call
    // never attaches by itself.
    View root = inflater.inflate(R.layout.activity_money_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both views are missing, the message names money_pwd_title, because it is checked first.
    missingId: {
      id = R.id.money_pwd_title;
      CustomTitle moneyPwdTitle = rootView.findViewById(id);
      if (moneyPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_modifyMoneyPwd;
      TextView tvModifyMoneyPwd = rootView.findViewById(id);
      if (tvModifyMoneyPwd == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityMoneyPwdBinding((LinearLayout) rootView, moneyPwdTitle, tvModifyMoneyPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
