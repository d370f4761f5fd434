/*
 * Wraps the dialog_submit_shop_order layout, whose root is a LinearLayout, in an object holding
 * typed references to its ten child views. inflate builds the views and hands the root to bind.
 * bind looks up each child by id in a fixed order and constructs the object only when all ten are
 * found. Fields are final and never reassigned, and a missing id ends in a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class DialogSubmitShopOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must use that type as
   * its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView deductionRecycler;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final RecyclerView orderRecyc;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Uses the same total_money_tv id constant as DialogPayOrderBinding. The lookups do not clash,
   * because findViewById searches only the rootView handed to bind and its descendants.
   */
  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final TextView totalOrderTv;

  @NonNull
  public final TextView tvConfirSubmit;

  /**
   * Private, so every instance comes from bind with all ten references already confirmed non-null.
   */
  private DialogSubmitShopOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView closeIv,
      @NonNull RecyclerView deductionRecycler, @NonNull TextView noteTv,
      @NonNull RecyclerView orderRecyc, @NonNull TextView phoneTv, @NonNull TextView timeTv,
      @NonNull TextView totalMoneyTv, @NonNull TextView totalOrderTv,
      @NonNull TextView tvConfirSubmit) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.closeIv = closeIv;
    this.deductionRecycler = deductionRecycler;
    this.noteTv = noteTv;
    this.orderRecyc = orderRecyc;
    this.phoneTv = phoneTv;
    this.timeTv = timeTv;
    this.totalMoneyTv = totalMoneyTv;
    this.totalOrderTv = totalOrderTv;
    this.tvConfirSubmit = tvConfirSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the layout params. Attachment, if requested,
    // happens through the addView below.
    View root = inflater.inflate(R.layout.dialog_submit_shop_order, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitShopOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so breaking out of this block on a null result leaves
    // id naming the first view that could not be found, in the order written here.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.deduction_recycler;
      RecyclerView deductionRecycler = rootView.findViewById(id);
      if (deductionRecycler == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.order_recyc;
      RecyclerView orderRecyc = rootView.findViewById(id);
      if (orderRecyc == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.total_money_tv;
      TextView totalMoneyTv = rootView.findViewById(id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      id = R.id.total_order_tv;
      TextView totalOrderTv = rootView.findViewById(id);
      if (totalOrderTv == null) {
        break missingId;
      }

      id = R.id.tvConfirSubmit;
      TextView tvConfirSubmit = rootView.findViewById(id);
      if (tvConfirSubmit == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The root cast is the last point that can fail.
      return new DialogSubmitShopOrderBinding((LinearLayout) rootView, addressTv, closeIv,
          deductionRecycler, noteTv, orderRecyc, phoneTv, timeTv, totalMoneyTv, totalOrderTv,
          tvConfirSubmit);
    }
    // Resolves the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
