/*
 * Holds typed references to the views of the activity_forget_password layout, reached through
 * inflate() or bind(). bind() looks up twelve child views by ID in a fixed order and throws on the
 * first one not found. Otherwise it passes them, with the root, to the private constructor. The
 * outer LinearLayout appears twice: as the private root behind getRoot() and as the public
 * llForget field.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckNum;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivNew;

  /**
   * Same object as rootView: bind() assigns the root itself here rather than searching for it, so
   * this field is never the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout llForget;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final CustomTitle titleBarForget;

  @NonNull
  public final TextView tvConfir;

  @NonNull
  public final TextView tvGetCheckNum;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Only bind() calls this, after every lookup has returned non-null, so each stored field is set
   * exactly once and is never null.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckNum, @NonNull EditText etConfirm, @NonNull EditText etNew,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivConfirm, @NonNull ImageView ivNew,
      @NonNull LinearLayout llForget, @NonNull LinearLayout llPhoneNum,
      @NonNull RelativeLayout rlPhoneNum, @NonNull CustomTitle titleBarForget,
      @NonNull TextView tvConfir, @NonNull TextView tvGetCheckNum, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.etCheckNum = etCheckNum;
    this.etConfirm = etConfirm;
    this.etNew = etNew;
    this.etPhoneNum = etPhoneNum;
    this.ivConfirm = ivConfirm;
    this.ivNew = ivNew;
    this.llForget = llForget;
    this.llPhoneNum = llPhoneNum;
    this.rlPhoneNum = rlPhoneNum;
    this.titleBarForget = titleBarForget;
    this.tvConfir = tvConfir;
    this.tvGetCheckNum = tvGetCheckNum;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is decided separately, so the value
    // passed on to bind() is always the inflated root.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the exception,
    // carrying the last assigned id.
    missingId: {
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

      id = R.id.et_new;
      EditText etNew = rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is the view itself. The cast fails with
      // ClassCastException if the layout's outer element is not a LinearLayout.
      LinearLayout llForget = (LinearLayout) rootView;

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = rootView.findViewById(id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = rootView.findViewById(id);
      if (rlPhoneNum == null) {
        break missingId;
      }

      id = R.id.title_bar_forget;
      CustomTitle titleBarForget = rootView.findViewById(id);
      if (titleBarForget == null) {
        break missingId;
      }

      id = R.id.tv_confir;
      TextView tvConfir = rootView.findViewById(id);
      if (tvConfir == null) {
        break missingId;
      }

      id = R.id.tv_get_check_num;
      TextView tvGetCheckNum = rootView.findViewById(id);
      if (tvGetCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; both casts give the same object
      // as llForget.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etCheckNum, etConfirm,
          etNew, etPhoneNum, ivConfirm, ivNew, llForget, llPhoneNum, rlPhoneNum, titleBarForget,
          tvConfir, tvGetCheckNum, tvPhoneNum);
    }
    // Converts the failing integer id into its resource name, so a missing tv_confir, for
    // instance, produces a message ending in id/tv_confir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
