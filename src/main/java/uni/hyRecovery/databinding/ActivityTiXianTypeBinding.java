/*
 * Holds typed references to the views of the activity_ti_xian_type layout, rooted in a
 * LinearLayout. inflate creates the tree and always ends in bind, which finds ten views by id and
 * takes the root itself as llDrawType. The views are three ImageViews, six TextViews and a
 * CustomTitle; the instance is built only when all are found, and otherwise the first missing one
 * is reported in a NullPointerException.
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
import uni.hyRecovery.view.CustomTitle;

public final class ActivityTiXianTypeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and also as llDrawType.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivWx;

  /**
   * Not searched for: bind assigns the root view itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llDrawType;

  @NonNull
  public final CustomTitle titleBarType;

  @NonNull
  public final TextView tvAliOperation;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankOperation;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWxOperation;

  /**
   * Reached only from bind, after all lookups succeed; it stores references and validates nothing.
   */
  private ActivityTiXianTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBank, @NonNull ImageView ivWx,
      @NonNull LinearLayout llDrawType, @NonNull CustomTitle titleBarType,
      @NonNull TextView tvAliOperation, @NonNull TextView tvAlipay, @NonNull TextView tvBankName,
      @NonNull TextView tvBankOperation, @NonNull TextView tvWechat,
      @NonNull TextView tvWxOperation) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivBank = ivBank;
    this.ivWx = ivWx;
    this.llDrawType = llDrawType;
    this.titleBarType = titleBarType;
    this.tvAliOperation = tvAliOperation;
    this.tvAlipay = tvAlipay;
    this.tvBankName = tvBankName;
    this.tvBankOperation = tvBankOperation;
    this.tvWechat = tvWechat;
    this.tvWxOperation = tvWxOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityTiXianTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiXianTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; adding to parent happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ti_xian_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, since findViewById also matches the view itself and
   * its descendants; the root must be a LinearLayout or the llDrawType cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTiXianTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor and falls to the throw; only the first
    // failed lookup is reported, even if later ones would fail too.
    missingId: {
      id = R.id.ivAlipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      // No id update before this line, so if the cast fails the ClassCastException carries no view
      // name.
      LinearLayout llDrawType = (LinearLayout) rootView;

      // id is assigned before the lookup so a break leaves it naming the missing title view.
      id = R.id.titleBarType;
      CustomTitle titleBarType = rootView.findViewById(id);
      if (titleBarType == null) {
        break missingId;
      }

      id = R.id.tvAliOperation;
      TextView tvAliOperation = rootView.findViewById(id);
      if (tvAliOperation == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankOperation;
      TextView tvBankOperation = rootView.findViewById(id);
      if (tvBankOperation == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tvWxOperation;
      TextView tvWxOperation = rootView.findViewById(id);
      if (tvWxOperation == null) {
        break missingId;
      }

      // rootView appears twice: as the private root and as llDrawType.
      return new ActivityTiXianTypeBinding((LinearLayout) rootView, ivAlipay, ivBank, ivWx,
          llDrawType, titleBarType, tvAliOperation, tvAlipay, tvBankName, tvBankOperation, tvWechat,
          tvWxOperation);
    }
    // getResourceName converts the failed id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
