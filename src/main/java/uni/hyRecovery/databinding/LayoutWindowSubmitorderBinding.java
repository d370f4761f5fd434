/*
 * Holds the views of the submit-order confirmation window so that callers can fill and wire them
 * without their own id lookups. Either inflate method builds the tree from the layout resource and
 * hands the root to bind. bind resolves thirteen child views in the order of the constructor
 * parameters: the close icon, the remark row, the item list and ten text views. It then stores
 * them along with the root in final fields. A missing child aborts the binding with an exception
 * that names the first id not found, so every public field of a returned holder is set.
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

/**
 * The root is kept private and exposed only through getRoot, whose return type is narrowed to
 * LinearLayout from the plain View of the interface.
 */
public final class LayoutWindowSubmitorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RecyclerView rvConfirmItem;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirSubmit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRecycleType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalNum;

  private LayoutWindowSubmitorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llRemark,
      @NonNull RecyclerView rvConfirmItem, @NonNull TextView text1, @NonNull TextView tvAddress,
      @NonNull TextView tvConfirSubmit, @NonNull TextView tvMoney, @NonNull TextView tvOrderType,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvRecycleType, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRemark = llRemark;
    this.rvConfirmItem = rvConfirmItem;
    this.text1 = text1;
    this.tvAddress = tvAddress;
    this.tvConfirSubmit = tvConfirSubmit;
    this.tvMoney = tvMoney;
    this.tvOrderType = tvOrderType;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRecycleType = tvRecycleType;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowSubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so the inflater builds no layout params for it until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowSubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching layout params; attaching is left to
    // the check below, which calls addView on the parent and so needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_window_submitorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowSubmitorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if, say, both text1 and tvTime were
    // absent, the break after text1 would leave id at R.id.text1, and only that name would be
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rvConfirmItem;
      // The list view is only located here; its adapter and layout manager are not set by this
      // class and must be set by the caller before items can show.
      RecyclerView rvConfirmItem = rootView.findViewById(id);
      if (rvConfirmItem == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirSubmit;
      TextView tvConfirSubmit = rootView.findViewById(id);
      if (tvConfirSubmit == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvRecycleType;
      TextView tvRecycleType = rootView.findViewById(id);
      if (tvRecycleType == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned non-null; the cast requires the
      // root itself to be a LinearLayout.
      return new LayoutWindowSubmitorderBinding((LinearLayout) rootView, ivClose, llRemark,
          rvConfirmItem, text1, tvAddress, tvConfirSubmit, tvMoney, tvOrderType, tvPhoneNum,
          tvRecycleType, tvRemark, tvTime, tvTotalNum);
    }
    // This is reached only through a break, so id is always one of the ids looked up above; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
