/*
 * Gives typed access to the real-name screen's two input fields, back icon, title texts and title
 * row. It has no CustomTitle; the title row is plain views. The inflate overloads build
 * activity_real_name and defer to bind. bind resolves seven children in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a holder whose fields
 * are the live views, so reading the EditText fields gives what the user has typed.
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

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivRealBack;

  @NonNull
  public final TextView ltMainTitle;

  /**
   * A child row found by id, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rlXiMaTitle;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRight;

  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardNum,
      @NonNull EditText etRealName, @NonNull ImageView ivRealBack, @NonNull TextView ltMainTitle,
      @NonNull LinearLayout rlXiMaTitle, @NonNull TextView tvRealName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etRealName = etRealName;
    this.ivRealBack = ivRealBack;
    this.ltMainTitle = ltMainTitle;
    this.rlXiMaTitle = rlXiMaTitle;
    this.tvRealName = tvRealName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens in the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_card_num;
      EditText etCardNum = rootView.findViewById(id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_back;
      ImageView ivRealBack = rootView.findViewById(id);
      if (ivRealBack == null) {
        break missingId;
      }

      id = R.id.lt_main_title;
      TextView ltMainTitle = rootView.findViewById(id);
      if (ltMainTitle == null) {
        break missingId;
      }

      // Looked up as a LinearLayout; if the view with this id is another type, the assignment
      // throws ClassCastException instead of reaching the null check.
      id = R.id.rlXiMaTitle;
      LinearLayout rlXiMaTitle = rootView.findViewById(id);
      if (rlXiMaTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Root cast happens last, so a non-LinearLayout root throws ClassCastException only after
      // all seven children are found.
      return new ActivityRealNameBinding((LinearLayout) rootView, etCardNum, etRealName, ivRealBack,
          ltMainTitle, rlXiMaTitle, tvRealName, tvRight);
    }
    // If et_card_num and tv_right are both missing, only et_card_num is named, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
