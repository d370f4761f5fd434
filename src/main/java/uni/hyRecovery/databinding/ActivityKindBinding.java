/*
 * Holds typed references to the views of the activity_kind layout, created through inflate() or
 * bind(). bind() searches eleven child views by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it hands them, with the root, to
 * the private constructor. The outer RelativeLayout is stored twice: as the private root behind
 * getRoot() and as the public rlRoot field.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityKindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitle customTitle;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final LinearLayout rlPrice;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Refers to the same view as rootView; bind() assigns it from the root instead of searching, so
   * it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvKind;

  /**
   * MultipleStatusView comes from the com.classic.common library; this class only keeps the
   * reference.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvXiaDan;

  /**
   * Private: bind() is the single caller and passes only views it has checked for null.
   */
  private ActivityKindBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitle customTitle, @NonNull RelativeLayout rlLeft,
      @NonNull LinearLayout rlPrice, @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvKind,
      @NonNull MultipleStatusView statusView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvXiaDan) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.rlLeft = rlLeft;
    this.rlPrice = rlPrice;
    this.rlRight = rlRight;
    this.rlRoot = rlRoot;
    this.rvDetail = rvDetail;
    this.rvKind = rvKind;
    this.statusView = statusView;
    this.text1 = text1;
    this.text2 = text2;
    this.tvTotalMoney = tvTotalMoney;
    this.tvXiaDan = tvXiaDan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root for bind(); the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_kind, parent, false);
    // With attachToParent true, parent must not be null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block with id holding the ID whose lookup returned null, skipping
    // the return below.
    missingId: {
      id = R.id.customTitle;
      CustomTitle customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_price;
      LinearLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      // Taken from rootView directly. The cast throws ClassCastException if the outer element is
      // not a RelativeLayout, before the lookups after it run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_kind;
      RecyclerView rvKind = rootView.findViewById(id);
      if (rvKind == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_xia_dan;
      TextView tvXiaDan = rootView.findViewById(id);
      if (tvXiaDan == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is cast again for the private
      // field.
      return new ActivityKindBinding((RelativeLayout) rootView, customTitle, rlLeft, rlPrice,
          rlRight, rlRoot, rvDetail, rvKind, statusView, text1, text2, tvTotalMoney, tvXiaDan);
    }
    // If rv_kind is absent, for example, id equals R.id.rv_kind here and the message ends with
    // id/rv_kind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
