/*
 * Binds the password-entry window layout to typed fields. The inflate methods create the view tree
 * from the layout resource and pass its root to bind. bind looks up the close icon, the grid
 * password field, the title bar and four text views in a fixed order, then builds the holder
 * through the private constructor. The first id that is not found stops the lookups and ends in an
 * exception that names it, so a holder is returned only when every field is non-null.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jungly.gridpasswordview.GridPasswordView;

import uni.hyRecovery.R;

public final class LayoutWindowInputPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GridPasswordView pswView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOper;

  private LayoutWindowInputPwdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull GridPasswordView pswView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvLine,
      @NonNull TextView tvLine2, @NonNull TextView tvMoney, @NonNull TextView tvOper) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pswView = pswView;
    this.rlTitle = rlTitle;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvMoney = tvMoney;
    this.tvOper = tvOper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater makes no layout params for the root; the caller must add the
    // root to a container, which then supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and the optional addView below does the
    // attaching, so a caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_window_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowInputPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A return inside the block means every view was found; each break leaves id set to the view
    // that failed, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pswView;
      // The found view is assigned to the library type GridPasswordView; if the view with this id
      // is of another class, the assignment throws ClassCastException instead of the missing-view
      // error.
      GridPasswordView pswView = rootView.findViewById(id);
      if (pswView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOper;
      TextView tvOper = rootView.findViewById(id);
      if (tvOper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another layout type
      // throws here after all lookups have passed.
      return new LayoutWindowInputPwdBinding((RelativeLayout) rootView, ivClose, pswView, rlTitle,
          tvLine, tvLine2, tvMoney, tvOper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
