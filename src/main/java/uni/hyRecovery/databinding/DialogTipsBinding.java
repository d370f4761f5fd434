/*
 * Gives typed access to the views of the dialog_tips layout: two buttons, a divider view, a
 * QMUILinkTextView and two TextViews, plus the LinearLayout root. inflate creates the views and
 * passes the root to bind, which looks up each child by id and builds the object through the
 * private constructor. One field, lLayoutBg, is not looked up at all but is the root itself. Any
 * missing id makes bind throw a NullPointerException naming it.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import uni.hyRecovery.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  /**
   * Declared as a plain View, so any view type is accepted under img_line.
   */
  @NonNull
  public final View imgLine;

  /**
   * The same object as getRoot(), not a separate child. Changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  /**
   * Typed as QMUILinkTextView from the QMUI library, so the privacy_tv id must resolve to that
   * class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final QMUILinkTextView privacyTv;

  @NonNull
  public final TextView titleContentTv;

  @NonNull
  public final TextView txtTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull QMUILinkTextView privacyTv, @NonNull TextView titleContentTv,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.privacyTv = privacyTv;
    this.titleContentTv = titleContentTv;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater. The explicit addView below handles it, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The last id assigned before a null lookup is the one reported, and lookups stop at the first
    // failure in this order.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // Takes the root directly instead of searching for it, because the lLayoutBg view is the
      // layout's top element. The cast fails if that element is not a LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.privacy_tv;
      QMUILinkTextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.title_content_tv;
      TextView titleContentTv = rootView.findViewById(id);
      if (titleContentTv == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, lLayoutBg,
          privacyTv, titleContentTv, txtTitle);
    }
    // Names the missing view in the exception message by converting the remembered id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
