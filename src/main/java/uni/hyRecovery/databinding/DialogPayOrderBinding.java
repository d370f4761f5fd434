/*
 * Holds direct, typed references to the views of the dialog_pay_order layout, so callers can reach
 * them without repeated lookups. An instance comes only from inflate or bind: inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up all nineteen child views by
 * id and passes them, with the root, to the private constructor. Every reference is final and
 * non-null once built, and the object keeps no other state. If any expected id is absent, bind
 * throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.activity.customView.VirtualKeyboardView;

public final class DialogPayOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six imgPass and six tvPass fields form pairs numbered 1 to 6, each found by its own id.
   * Every one is required: bind does not tolerate a layout with fewer slots.
   */
  @NonNull
  public final ImageView imgPass1;

  @NonNull
  public final ImageView imgPass2;

  @NonNull
  public final ImageView imgPass3;

  @NonNull
  public final ImageView imgPass4;

  @NonNull
  public final ImageView imgPass5;

  @NonNull
  public final ImageView imgPass6;

  @NonNull
  public final LinearLayout passwordItem;

  @NonNull
  public final RecyclerView payTypeRecyc;

  @NonNull
  public final ConstraintLayout titleItem;

  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final TextView tvConfirSubmit;

  @NonNull
  public final LinearLayout tvConfirSubmitItem;

  @NonNull
  public final TextView tvPass1;

  @NonNull
  public final TextView tvPass2;

  @NonNull
  public final TextView tvPass3;

  @NonNull
  public final TextView tvPass4;

  @NonNull
  public final TextView tvPass5;

  @NonNull
  public final TextView tvPass6;

  /**
   * Typed as the project's VirtualKeyboardView, so the virtualKeyboardView id must resolve to that
   * class. findViewById's generic result is cast at the assignment in bind, so a different view
   * type there raises a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument was found. The constructor only stores references and checks nothing itself.
   */
  private DialogPayOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPass1,
      @NonNull ImageView imgPass2, @NonNull ImageView imgPass3, @NonNull ImageView imgPass4,
      @NonNull ImageView imgPass5, @NonNull ImageView imgPass6, @NonNull LinearLayout passwordItem,
      @NonNull RecyclerView payTypeRecyc, @NonNull ConstraintLayout titleItem,
      @NonNull TextView totalMoneyTv, @NonNull TextView tvConfirSubmit,
      @NonNull LinearLayout tvConfirSubmitItem, @NonNull TextView tvPass1, @NonNull TextView tvPass2,
      @NonNull TextView tvPass3, @NonNull TextView tvPass4, @NonNull TextView tvPass5,
      @NonNull TextView tvPass6, @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.imgPass1 = imgPass1;
    this.imgPass2 = imgPass2;
    this.imgPass3 = imgPass3;
    this.imgPass4 = imgPass4;
    this.imgPass5 = imgPass5;
    this.imgPass6 = imgPass6;
    this.passwordItem = passwordItem;
    this.payTypeRecyc = payTypeRecyc;
    this.titleItem = titleItem;
    this.totalMoneyTv = totalMoneyTv;
    this.tvConfirSubmit = tvConfirSubmit;
    this.tvConfirSubmitItem = tvConfirSubmitItem;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a container
    // and is left detached, and the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to LayoutInflater as false, so parent is used only to
    // produce matching layout params. Attaching is done by the explicit addView below, so bind
    // always receives the same root view whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_pay_order, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before calling findViewById, so when a lookup returns null the
    // break leaves id holding exactly the missing one. Lookups run in this fixed order and stop at
    // the first failure. For example, if img_pass1 and tv_pass6 were both absent, only img_pass1
    // would be reported.
    missingId: {
      id = R.id.img_pass1;
      ImageView imgPass1 = rootView.findViewById(id);
      if (imgPass1 == null) {
        break missingId;
      }

      id = R.id.img_pass2;
      ImageView imgPass2 = rootView.findViewById(id);
      if (imgPass2 == null) {
        break missingId;
      }

      id = R.id.img_pass3;
      ImageView imgPass3 = rootView.findViewById(id);
      if (imgPass3 == null) {
        break missingId;
      }

      id = R.id.img_pass4;
      ImageView imgPass4 = rootView.findViewById(id);
      if (imgPass4 == null) {
        break missingId;
      }

      id = R.id.img_pass5;
      ImageView imgPass5 = rootView.findViewById(id);
      if (imgPass5 == null) {
        break missingId;
      }

      id = R.id.img_pass6;
      ImageView imgPass6 = rootView.findViewById(id);
      if (imgPass6 == null) {
        break missingId;
      }

      id = R.id.password_item;
      LinearLayout passwordItem = rootView.findViewById(id);
      if (passwordItem == null) {
        break missingId;
      }

      id = R.id.pay_type_recyc;
      RecyclerView payTypeRecyc = rootView.findViewById(id);
      if (payTypeRecyc == null) {
        break missingId;
      }

      id = R.id.title_item;
      ConstraintLayout titleItem = rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.total_money_tv;
      TextView totalMoneyTv = rootView.findViewById(id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      id = R.id.tvConfirSubmit;
      TextView tvConfirSubmit = rootView.findViewById(id);
      if (tvConfirSubmit == null) {
        break missingId;
      }

      id = R.id.tvConfirSubmit_item;
      LinearLayout tvConfirSubmitItem = rootView.findViewById(id);
      if (tvConfirSubmitItem == null) {
        break missingId;
      }

      id = R.id.tv_pass1;
      TextView tvPass1 = rootView.findViewById(id);
      if (tvPass1 == null) {
        break missingId;
      }

      id = R.id.tv_pass2;
      TextView tvPass2 = rootView.findViewById(id);
      if (tvPass2 == null) {
        break missingId;
      }

      id = R.id.tv_pass3;
      TextView tvPass3 = rootView.findViewById(id);
      if (tvPass3 == null) {
        break missingId;
      }

      id = R.id.tv_pass4;
      TextView tvPass4 = rootView.findViewById(id);
      if (tvPass4 == null) {
        break missingId;
      }

      id = R.id.tv_pass5;
      TextView tvPass5 = rootView.findViewById(id);
      if (tvPass5 == null) {
        break missingId;
      }

      id = R.id.tv_pass6;
      TextView tvPass6 = rootView.findViewById(id);
      if (tvPass6 == null) {
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      VirtualKeyboardView virtualKeyboardView = rootView.findViewById(id);
      if (virtualKeyboardView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. This is the single place the
      // object is created.
      return new DialogPayOrderBinding((ConstraintLayout) rootView, imgPass1, imgPass2, imgPass3,
          imgPass4, imgPass5, imgPass6, passwordItem, payTypeRecyc, titleItem, totalMoneyTv,
          tvConfirSubmit, tvConfirSubmitItem, tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6,
          virtualKeyboardView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message. This throw is the only way out of bind other than the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
