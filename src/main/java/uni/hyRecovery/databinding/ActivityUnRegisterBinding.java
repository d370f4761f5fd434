/*
 * Holds typed references to the views of the activity_un_register layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind; bind looks up seven views by id in
 * order, takes the root itself as llUnregi, and returns an instance only when all are present,
 * otherwise throwing a NullPointerException that names the first missing id.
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

public final class ActivityUnRegisterBinding implements ViewBinding {
  /**
   * Same object as llUnregi, both set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckNum;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llUnregi;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvGetCheckNum;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvUnRegister;

  /**
   * Private, so instances come only from bind with every reference non-null.
   */
  private ActivityUnRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckNum, @NonNull EditText etPassWord, @NonNull ImageView ivEye,
      @NonNull LinearLayout llUnregi, @NonNull CustomTitle titleBar,
      @NonNull TextView tvGetCheckNum, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvUnRegister) {
    this.rootView = rootView;
    this.etCheckNum = etCheckNum;
    this.etPassWord = etPassWord;
    this.ivEye = ivEye;
    this.llUnregi = llUnregi;
    this.titleBar = titleBar;
    this.tvGetCheckNum = tvGetCheckNum;
    this.tvPhoneNum = tvPhoneNum;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only provides layout params, and attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the llUnregi cast throws ClassCastException after
   * the first three lookups.
   */
  @NonNull
  public static ActivityUnRegisterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks here and skips construction; the fixed order means the first missing
    // view wins, e.g. etCheckNum is reported even if etPassWord is missing too.
    missingId: {
      id = R.id.etCheckNum;
      EditText etCheckNum = rootView.findViewById(id);
      if (etCheckNum == null) {
        break missingId;
      }

      id = R.id.etPassWord;
      EditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      // The root doubles as llUnregi, so no lookup or id update is done for it.
      LinearLayout llUnregi = (LinearLayout) rootView;

      id = R.id.titleBar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGetCheckNum;
      TextView tvGetCheckNum = rootView.findViewById(id);
      if (tvGetCheckNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvUnRegister;
      TextView tvUnRegister = rootView.findViewById(id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityUnRegisterBinding((LinearLayout) rootView, etCheckNum, etPassWord, ivEye,
          llUnregi, titleBar, tvGetCheckNum, tvPhoneNum, tvUnRegister);
    }
    // The failed id is turned into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
