/*
 * Wraps a small LinearLayout-rooted layout with a title bar and one TextView, giving typed,
 * non-null access to both. The inflate overloads produce the view tree, and bind checks the two
 * IDs before the private constructor builds the instance.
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

public final class ActivityAddBankCardSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle titleBarBankcardSuccess;

  @NonNull
  public final TextView tvAddFinish;

  private ActivityAddBankCardSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle titleBarBankcardSuccess, @NonNull TextView tvAddFinish) {
    this.rootView = rootView;
    this.titleBarBankcardSuccess = titleBarBankcardSuccess;
    this.tvAddFinish = tvAddFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent's layout params without attaching; addView below attaches when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_add_bank_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The title bar is checked first, so if both views are absent the error names
      // title_bar_bankcard.
      id = R.id.title_bar_bankcard_success;
      CustomTitle titleBarBankcardSuccess = rootView.findViewById(id);
      if (titleBarBankcardSuccess == null) {
        break missingId;
      }

      id = R.id.tv_add_finish;
      TextView tvAddFinish = rootView.findViewById(id);
      if (tvAddFinish == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a non-LinearLayout root with both
      // views present throws ClassCastException here.
      return new ActivityAddBankCardSuccessBinding((LinearLayout) rootView, titleBarBankcardSuccess,
          tvAddFinish);
    }
    // id still holds the failed lookup; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
