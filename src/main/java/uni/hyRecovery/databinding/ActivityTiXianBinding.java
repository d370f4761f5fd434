/*
 * Holds typed references to the views of the activity_ti_xian layout, which has a LinearLayout
 * root. inflate builds the tree and passes it to bind; bind looks up seven views by id in a fixed
 * order, uses the root itself as llTiXian, and either returns a fully filled instance or throws a
 * NullPointerException naming the first missing view.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityTiXianBinding implements ViewBinding {
  /**
   * Same object as llTiXian; both refer to the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llTiXian;

  @NonNull
  public final RecyclerView rvCharge;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvTiXian;

  @NonNull
  public final TextView tvTixianPay;

  @NonNull
  public final TextView tvTixianType;

  @NonNull
  public final TextView tvUserMoney;

  private ActivityTiXianBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull LinearLayout llTiXian, @NonNull RecyclerView rvCharge,
      @NonNull CustomTitle titleBar, @NonNull TextView tvTiXian, @NonNull TextView tvTixianPay,
      @NonNull TextView tvTixianType, @NonNull TextView tvUserMoney) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.llTiXian = llTiXian;
    this.rvCharge = rvCharge;
    this.titleBar = titleBar;
    this.tvTiXian = tvTiXian;
    this.tvTixianPay = tvTixianPay;
    this.tvTixianType = tvTixianType;
    this.tvUserMoney = tvUserMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiXianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; parent, if given, only supplies layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ti_xian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the etMoney lookup and then fails with
   * ClassCastException at the llTiXian cast.
   */
  @NonNull
  public static ActivityTiXianBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      // The root doubles as llTiXian, so no id is looked up or recorded for it.
      LinearLayout llTiXian = (LinearLayout) rootView;

      // Setting id before each lookup means that on a break it names the view that was not found,
      // e.g. R.id.rvCharge if the list is absent.
      id = R.id.rvCharge;
      RecyclerView rvCharge = rootView.findViewById(id);
      if (rvCharge == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTiXian;
      TextView tvTiXian = rootView.findViewById(id);
      if (tvTiXian == null) {
        break missingId;
      }

      id = R.id.tvTixianPay;
      TextView tvTixianPay = rootView.findViewById(id);
      if (tvTixianPay == null) {
        break missingId;
      }

      id = R.id.tvTixianType;
      TextView tvTixianType = rootView.findViewById(id);
      if (tvTixianType == null) {
        break missingId;
      }

      id = R.id.tvUserMoney;
      TextView tvUserMoney = rootView.findViewById(id);
      if (tvUserMoney == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; rootView fills both the root and
      // llTiXian.
      return new ActivityTiXianBinding((LinearLayout) rootView, etMoney, llTiXian, rvCharge,
          titleBar, tvTiXian, tvTixianPay, tvTixianType, tvUserMoney);
    }
    // The resource name of the failed id goes into the message, turning an opaque number into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
