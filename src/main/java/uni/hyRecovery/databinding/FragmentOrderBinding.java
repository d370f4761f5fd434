/*
 * Wraps the fragment_order layout and exposes twelve of its views, among them a search EditText,
 * status TextViews and a ViewPager, as typed public fields. Inflation goes through bind, which
 * searches the root for each required view in a fixed order. bind calls the private constructor
 * only when none is missing, and otherwise throws with the first missing id's resource name. Hosts
 * use getRoot as the screen's view and the fields to wire listeners and content.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

/**
 * 订单
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an EditText here, unlike the TextView bound to the same id in FragmentHomeBinding;
   * the layout must declare etSearch as an EditText or a subclass, or the typed lookup throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final CustomTitle titleBarOrder;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWait;

  /**
   * A ViewPager from androidx; its adapter and page setup are left to whoever holds this binding.
   */
  @NonNull
  public final ViewPager vpOrderStatus;

  /**
   * Only bind calls this, once every view has been found non-null.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlConfirm, @NonNull CustomTitle titleBarOrder,
      @NonNull TextView tvAlready, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvFinish, @NonNull TextView tvNum, @NonNull TextView tvWait,
      @NonNull ViewPager vpOrderStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llOrderStatus = llOrderStatus;
    this.llSearch = llSearch;
    this.rlConfirm = rlConfirm;
    this.titleBarOrder = titleBarOrder;
    this.tvAlready = tvAlready;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
    this.tvNum = tvNum;
    this.tvWait = tvWait;
    this.vpOrderStatus = vpOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added by hand only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks out to the throw below, skipping the constructor.
    missingId: {
      // Setting id before each lookup lets the error name the view that failed; e.g. if only tvNum
      // is missing, id == R.id.tvNum at the break.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llOrderStatus;
      LinearLayout llOrderStatus = rootView.findViewById(id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      RelativeLayout rlConfirm = rootView.findViewById(id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.titleBarOrder;
      CustomTitle titleBarOrder = rootView.findViewById(id);
      if (titleBarOrder == null) {
        break missingId;
      }

      id = R.id.tvAlready;
      TextView tvAlready = rootView.findViewById(id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.vpOrderStatus;
      ViewPager vpOrderStatus = rootView.findViewById(id);
      if (vpOrderStatus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root in fragment_order; another root type throws
      // ClassCastException.
      return new FragmentOrderBinding((LinearLayout) rootView, etSearch, llOrderStatus, llSearch,
          rlConfirm, titleBarOrder, tvAlready, tvCancel, tvConfirm, tvFinish, tvNum, tvWait,
          vpOrderStatus);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
