/*
 * Wraps a LinearLayout-rooted layout holding four RelativeLayout rows and a title bar, giving each
 * a typed, non-null field. Either inflate overload produces the view tree and hands it to bind.
 * bind constructs the object only once every row and the title bar have been found.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it by casting the root rather than
   * searching beneath it.
   */
  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPassWord;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final CustomTitle titleBar;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountSafe, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlPassWord,
      @NonNull RelativeLayout rlPhoneNum, @NonNull CustomTitle titleBar) {
    this.rootView = rootView;
    this.llAccountSafe = llAccountSafe;
    this.rlAccount = rlAccount;
    this.rlLogout = rlLogout;
    this.rlPassWord = rlPassWord;
    this.rlPhoneNum = rlPhoneNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // view; the addView call below does the attaching, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, ahead of every ID check.
      LinearLayout llAccountSafe = (LinearLayout) rootView;

      // Lookups run rl_account, rl_logout, rl_pass_word, rl_phone_num, then title_bar;
      // findViewById searches the root and its descendants, and the first one returning null ends
      // the block.
      id = R.id.rl_account;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_pass_word;
      RelativeLayout rlPassWord = rootView.findViewById(id);
      if (rlPassWord == null) {
        break missingId;
      }

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = rootView.findViewById(id);
      if (rlPhoneNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAccountSafeBinding((LinearLayout) rootView, llAccountSafe, rlAccount,
          rlLogout, rlPassWord, rlPhoneNum, titleBar);
    }
    // Turns the numeric id into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
