/*
 * Binds the real-name success screen's back icon, title texts, title row and finish label to typed
 * fields. The inflate overloads build activity_real_name_success and pass it to bind. bind
 * resolves five children in order and throws a NullPointerException naming the first absent one.
 * Otherwise it returns a holder around the live views. The title-row ids it shares with the
 * real-name entry layout are resolved separately in each inflated tree.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class ActivityRealNameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ltMainTitle;

  @NonNull
  public final LinearLayout rlXiMaTitle;

  @NonNull
  public final TextView tvRealFinish;

  @NonNull
  public final TextView tvRight;

  private ActivityRealNameSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ltMainTitle, @NonNull LinearLayout rlXiMaTitle,
      @NonNull TextView tvRealFinish, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ltMainTitle = ltMainTitle;
    this.rlXiMaTitle = rlXiMaTitle;
    this.tvRealFinish = tvRealFinish;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is attached through addView, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_real_name_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lt_main_title;
      TextView ltMainTitle = rootView.findViewById(id);
      if (ltMainTitle == null) {
        break missingId;
      }

      id = R.id.rlXiMaTitle;
      // Expected to be a LinearLayout; a view of another type under this id throws
      // ClassCastException here rather than being reported as missing.
      LinearLayout rlXiMaTitle = rootView.findViewById(id);
      if (rlXiMaTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_finish;
      TextView tvRealFinish = rootView.findViewById(id);
      if (tvRealFinish == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new ActivityRealNameSuccessBinding((LinearLayout) rootView, ivBack, ltMainTitle,
          rlXiMaTitle, tvRealFinish, tvRight);
    }
    // The message names only the first missing id in lookup order, starting from iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
