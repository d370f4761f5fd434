/*
 * Holds typed, non-null references to the views of the activity_register layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally adds it to a parent and hands the new root to bind. bind looks up each
 * required child by id, then either builds the binding through the private constructor or throws,
 * naming the first missing id. Every field is final and set once, so a binding reflects the view
 * tree as it stood when bind ran.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckNum;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Not found by id: bind assigns the root view itself, so llRoot and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvGetCheckNum;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckNum,
      @NonNull EditText etConfirm, @NonNull EditText etInfoName, @NonNull EditText etPassWord,
      @NonNull EditText etPhoneNum, @NonNull LinearLayout llRoot, @NonNull CustomTitle titleBar,
      @NonNull TextView tvGetCheckNum, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etCheckNum = etCheckNum;
    this.etConfirm = etConfirm;
    this.etInfoName = etInfoName;
    this.etPassWord = etPassWord;
    this.etPhoneNum = etPhoneNum;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.tvGetCheckNum = tvGetCheckNum;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, since attaching would make it return the parent
    // instead of the new root. The parent still supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id holds exactly the id whose lookup
      // returned null.
      id = R.id.et_check_num;
      EditText etCheckNum = rootView.findViewById(id);
      if (etCheckNum == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      EditText etConfirm = rootView.findViewById(id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_info_name;
      EditText etInfoName = rootView.findViewById(id);
      if (etInfoName == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, before title_bar
      // and the later ids are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_check_num;
      TextView tvGetCheckNum = rootView.findViewById(id);
      if (tvGetCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, etCheckNum, etConfirm, etInfoName,
          etPassWord, etPhoneNum, llRoot, titleBar, tvGetCheckNum, tvRegister);
    }
    // Turns the leftover numeric id into its full resource name, so the message names the entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
