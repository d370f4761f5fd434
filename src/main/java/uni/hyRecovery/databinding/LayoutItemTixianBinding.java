/*
 * Wraps the views of the layout_item_tixian layout in one object, so callers reach six child views
 * through typed final fields instead of repeated lookups. Callers either call inflate, which
 * builds the view tree from the layout and hands its root to bind, or call bind directly on a tree
 * they already hold. bind looks up each child by id in a fixed order and builds the object only if
 * all six are found. Otherwise it throws, naming the first id that was absent. Once built, the
 * object holds only fixed references, and getRoot gives back the top view.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemTixianBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot, which fixes
   * the root type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ImageView ivTiXian;

  @NonNull
  public final ImageView ivTixianIcon;

  @NonNull
  public final LinearLayout llConfirmType;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvTixianName;

  private LayoutItemTixianBinding(@NonNull RelativeLayout rootView, @NonNull TextView coinTv,
      @NonNull ImageView ivTiXian, @NonNull ImageView ivTixianIcon,
      @NonNull LinearLayout llConfirmType, @NonNull TextView tvAddType,
      @NonNull TextView tvTixianName) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.ivTiXian = ivTiXian;
    this.ivTixianIcon = ivTixianIcon;
    this.llConfirmType = llConfirmType;
    this.tvAddType = tvAddType;
    this.tvTixianName = tvTixianName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTixianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout's
    // own root rather than the parent, which is the view bind needs. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_item_tixian, parent, false);
    // Attaching calls addView on parent, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTixianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names coin_tv
      // first, then ivTiXian, and so on down the list.
      id = R.id.coin_tv;
      TextView coinTv = rootView.findViewById(id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.ivTiXian;
      ImageView ivTiXian = rootView.findViewById(id);
      if (ivTiXian == null) {
        break missingId;
      }

      id = R.id.ivTixianIcon;
      ImageView ivTixianIcon = rootView.findViewById(id);
      if (ivTixianIcon == null) {
        break missingId;
      }

      id = R.id.llConfirmType;
      LinearLayout llConfirmType = rootView.findViewById(id);
      if (llConfirmType == null) {
        break missingId;
      }

      id = R.id.tvAddType;
      TextView tvAddType = rootView.findViewById(id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tvTixianName;
      TextView tvTixianName = rootView.findViewById(id);
      if (tvTixianName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // RelativeLayout, and that failure does not report a missing id.
      return new LayoutItemTixianBinding((RelativeLayout) rootView, coinTv, ivTiXian, ivTixianIcon,
          llConfirmType, tvAddType, tvTixianName);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
