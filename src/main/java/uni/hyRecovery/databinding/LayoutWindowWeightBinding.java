/*
 * Binds the weight-selection window, which holds a close icon, a list view and four text views
 * including a confirm label. The inflate methods build the view tree from the layout resource and
 * hand the root to bind. bind finds each child by id in a fixed order and builds the holder
 * through the private constructor, so all fields are set once and never change. A missing child
 * stops binding with an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutWindowWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvWeight;

  @NonNull
  public final TextView tvGuiGe;

  @NonNull
  public final TextView tvKindGoodsName;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvSure;

  private LayoutWindowWeightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvWeight, @NonNull TextView tvGuiGe, @NonNull TextView tvKindGoodsName,
      @NonNull TextView tvRequire, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvWeight = rvWeight;
    this.tvGuiGe = tvGuiGe;
    this.tvKindGoodsName = tvKindGoodsName;
    this.tvRequire = tvRequire;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at this stage; the optional addView below attaches
    // the root, so requesting attachment with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_window_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A return inside the block happens only when all six lookups succeed; any break leaves id
    // naming the first failing view, and execution falls through to the exception.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvWeight;
      // The list view is found but not configured; the caller supplies its adapter and layout
      // manager.
      RecyclerView rvWeight = rootView.findViewById(id);
      if (rvWeight == null) {
        break missingId;
      }

      id = R.id.tvGuiGe;
      TextView tvGuiGe = rootView.findViewById(id);
      if (tvGuiGe == null) {
        break missingId;
      }

      id = R.id.tvKindGoodsName;
      TextView tvKindGoodsName = rootView.findViewById(id);
      if (tvKindGoodsName == null) {
        break missingId;
      }

      id = R.id.tvRequire;
      TextView tvRequire = rootView.findViewById(id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to pass; the children may have been
      // found anywhere below it.
      return new LayoutWindowWeightBinding((RelativeLayout) rootView, ivClose, rvWeight, tvGuiGe,
          tvKindGoodsName, tvRequire, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
