/*
 * Holds typed references to views found by id in the activity_modify_phone_num layout: three
 * EditText fields, an ImageView, a CustomTitle and two TextView fields, plus the LinearLayout
 * root. The llRoot field is the root view cast to LinearLayout, not a separate lookup, so it and
 * getRoot() are the same object. Inflating always ends in bind, which returns a binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityModifyPhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckNum;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivEye;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomTitle titleBarPhone;

  @NonNull
  public final TextView tvConfirmModify;

  @NonNull
  public final TextView tvGetCheckNum;

  private ActivityModifyPhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckNum, @NonNull EditText etPassWord, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivEye, @NonNull LinearLayout llRoot,
      @NonNull CustomTitle titleBarPhone, @NonNull TextView tvConfirmModify,
      @NonNull TextView tvGetCheckNum) {
    this.rootView = rootView;
    this.etCheckNum = etCheckNum;
    this.etPassWord = etPassWord;
    this.etPhoneNum = etPhoneNum;
    this.ivEye = ivEye;
    this.llRoot = llRoot;
    this.titleBarPhone = titleBarPhone;
    this.tvConfirmModify = tvConfirmModify;
    this.tvGetCheckNum = tvGetCheckNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating. inflate returns the layout root, and addView attaches it
    // to a non-null parent only when asked.
    View root = inflater.inflate(R.layout.activity_modify_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A missing view jumps straight to the error after this block, and later lookups are skipped.
    missingId: {
      id = R.id.et_checkNum;
      EditText etCheckNum = rootView.findViewById(id);
      if (etCheckNum == null) {
        break missingId;
      }

      id = R.id.et_passWord;
      EditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_phoneNum;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      // Cast without a lookup. If the root is not a LinearLayout, ClassCastException is thrown
      // here, so title_bar_phone and the TextView ids are not checked in that case.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_bar_phone;
      CustomTitle titleBarPhone = rootView.findViewById(id);
      if (titleBarPhone == null) {
        break missingId;
      }

      id = R.id.tv_confirmModify;
      TextView tvConfirmModify = rootView.findViewById(id);
      if (tvConfirmModify == null) {
        break missingId;
      }

      id = R.id.tv_getCheckNum;
      TextView tvGetCheckNum = rootView.findViewById(id);
      if (tvGetCheckNum == null) {
        break missingId;
      }

      // The root is passed into the constructor twice, as rootView and as llRoot.
      return new ActivityModifyPhoneNumBinding((LinearLayout) rootView, etCheckNum, etPassWord,
          etPhoneNum, ivEye, llRoot, titleBarPhone, tvConfirmModify, tvGetCheckNum);
    }
    // Builds the message from the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
