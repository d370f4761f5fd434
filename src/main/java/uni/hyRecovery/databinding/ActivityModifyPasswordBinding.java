/*
 * Holds typed references to the views that bind finds in the activity_modify_password layout:
 * three EditText fields, three ImageView fields, a CustomTitle and two TextView fields, plus the
 * LinearLayout root. The linear field is not looked up by id. It is the root view itself, so
 * linear and getRoot() return the same object. Both inflate methods delegate to bind, which checks
 * each id in order and throws a NullPointerException naming the first one not found.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassWord;

  @NonNull
  public final EditText etNewPassWord;

  @NonNull
  public final EditText etOldPassWord;

  @NonNull
  public final ImageView ivConfirmEye;

  @NonNull
  public final ImageView ivNewEye;

  @NonNull
  public final ImageView ivOldEye;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CustomTitle titleBarPwd;

  @NonNull
  public final TextView tvConfirmModifyPwd;

  @NonNull
  public final TextView tvForget;

  /**
   * Receives the root twice, once as rootView and once as linear.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPassWord, @NonNull EditText etNewPassWord,
      @NonNull EditText etOldPassWord, @NonNull ImageView ivConfirmEye,
      @NonNull ImageView ivNewEye, @NonNull ImageView ivOldEye, @NonNull LinearLayout linear,
      @NonNull CustomTitle titleBarPwd, @NonNull TextView tvConfirmModifyPwd,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.etConfirmPassWord = etConfirmPassWord;
    this.etNewPassWord = etNewPassWord;
    this.etOldPassWord = etOldPassWord;
    this.ivConfirmEye = ivConfirmEye;
    this.ivNewEye = ivNewEye;
    this.ivOldEye = ivOldEye;
    this.linear = linear;
    this.titleBarPwd = titleBarPwd;
    this.tvConfirmModifyPwd = tvConfirmModifyPwd;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the return value is the layout root, not parent. A
    // true flag then calls parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.et_confirmPassWord;
      EditText etConfirmPassWord = rootView.findViewById(id);
      if (etConfirmPassWord == null) {
        break missingId;
      }

      id = R.id.et_newPassWord;
      EditText etNewPassWord = rootView.findViewById(id);
      if (etNewPassWord == null) {
        break missingId;
      }

      id = R.id.et_oldPassWord;
      EditText etOldPassWord = rootView.findViewById(id);
      if (etOldPassWord == null) {
        break missingId;
      }

      id = R.id.iv_confirmEye;
      ImageView ivConfirmEye = rootView.findViewById(id);
      if (ivConfirmEye == null) {
        break missingId;
      }

      id = R.id.iv_newEye;
      ImageView ivNewEye = rootView.findViewById(id);
      if (ivNewEye == null) {
        break missingId;
      }

      id = R.id.iv_oldEye;
      ImageView ivOldEye = rootView.findViewById(id);
      if (ivOldEye == null) {
        break missingId;
      }

      // This cast has no id and no null check because rootView is required non-null. It throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.title_bar_pwd;
      CustomTitle titleBarPwd = rootView.findViewById(id);
      if (titleBarPwd == null) {
        break missingId;
      }

      id = R.id.tv_confirmModifyPwd;
      TextView tvConfirmModifyPwd = rootView.findViewById(id);
      if (tvConfirmModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      // This cast repeats the one made for linear and cannot fail here, since that earlier cast
      // already succeeded.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, etConfirmPassWord,
          etNewPassWord, etOldPassWord, ivConfirmEye, ivNewEye, ivOldEye, linear, titleBarPwd,
          tvConfirmModifyPwd, tvForget);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_forget is
    // absent, id is R.id.tv_forget and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
