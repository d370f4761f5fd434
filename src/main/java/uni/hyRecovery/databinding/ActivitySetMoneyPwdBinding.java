/*
 * Wraps the activity_set_money_pwd layout as typed fields: a LinearLayout root holding two
 * EditText fields, two ImageView icons, a CustomTitle and a TextView. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * resolves each id in a fixed order, then either constructs the binding or throws.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivitySetMoneyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassWord;

  @NonNull
  public final EditText etNewPassWord;

  @NonNull
  public final ImageView ivConfirmEye;

  @NonNull
  public final ImageView ivNewEye;

  /**
   * Same object as rootView: bind assigns the root directly instead of searching for an id.
   */
  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final CustomTitle setMoneyTitle;

  @NonNull
  public final TextView tvMoneyPwd;

  /**
   * Reached only from bind, after all lookups have succeeded.
   */
  private ActivitySetMoneyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPassWord, @NonNull EditText etNewPassWord,
      @NonNull ImageView ivConfirmEye, @NonNull ImageView ivNewEye, @NonNull LinearLayout llSet,
      @NonNull CustomTitle setMoneyTitle, @NonNull TextView tvMoneyPwd) {
    this.rootView = rootView;
    this.etConfirmPassWord = etConfirmPassWord;
    this.etNewPassWord = etNewPassWord;
    this.ivConfirmEye = ivConfirmEye;
    this.ivNewEye = ivNewEye;
    this.llSet = llSet;
    this.setMoneyTitle = setMoneyTitle;
    this.tvMoneyPwd = tvMoneyPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMoneyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMoneyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root; when a parent is given, its layout
    // params still apply to the root.
    View root = inflater.inflate(R.layout.activity_set_money_pwd, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMoneyPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // When several ids are absent, this order decides which one is reported. For example, with
      // both eye icons missing, iv_confirm_eye is named because it is checked before iv_new_eye.
      id = R.id.et_confirm_pass_word;
      EditText etConfirmPassWord = rootView.findViewById(id);
      if (etConfirmPassWord == null) {
        break missingId;
      }

      id = R.id.et_new_pass_word;
      EditText etNewPassWord = rootView.findViewById(id);
      if (etNewPassWord == null) {
        break missingId;
      }

      id = R.id.iv_confirm_eye;
      ImageView ivConfirmEye = rootView.findViewById(id);
      if (ivConfirmEye == null) {
        break missingId;
      }

      id = R.id.iv_new_eye;
      ImageView ivNewEye = rootView.findViewById(id);
      if (ivNewEye == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type stops bind with a ClassCastException
      // instead of the missing-view message.
      LinearLayout llSet = (LinearLayout) rootView;

      id = R.id.set_money_title;
      CustomTitle setMoneyTitle = rootView.findViewById(id);
      if (setMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_pwd;
      TextView tvMoneyPwd = rootView.findViewById(id);
      if (tvMoneyPwd == null) {
        break missingId;
      }

      return new ActivitySetMoneyPwdBinding((LinearLayout) rootView, etConfirmPassWord,
          etNewPassWord, ivConfirmEye, ivNewEye, llSet, setMoneyTitle, tvMoneyPwd);
    }
    // Only reached by a break; id then holds the last value assigned, the one whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
