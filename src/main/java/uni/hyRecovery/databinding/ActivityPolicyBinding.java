/*
 * Binds the policy screen's title bar and web view to fields. Both inflate overloads build
 * activity_policy and pass the tree to bind. bind requires policy_title and then policy_web, and
 * throws a NullPointerException naming the first absent one. Otherwise it wraps them with the
 * LinearLayout root in an immutable holder.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle policyTitle;

  @NonNull
  public final QMUIWebView policyWeb;

  private ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull CustomTitle policyTitle,
      @NonNull QMUIWebView policyWeb) {
    this.rootView = rootView;
    this.policyTitle = policyTitle;
    this.policyWeb = policyWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only; with attachToParent true, the addView below needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.policy_title;
      CustomTitle policyTitle = rootView.findViewById(id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.policy_web;
      QMUIWebView policyWeb = rootView.findViewById(id);
      if (policyWeb == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a LinearLayout throws
      // ClassCastException only once both children are found.
      return new ActivityPolicyBinding((LinearLayout) rootView, policyTitle, policyWeb);
    }
    // When both views are missing, only policy_title is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
