/*
 * Binds the shop's bottom bar layout, which has a price area and a commit area, each a
 * ConstraintLayout with its own text views, plus a spacer view. Either inflate method builds the
 * tree from the layout resource and passes its root to bind. bind looks up the nine children in
 * constructor order and returns a holder whose public fields are all non-null. If a child is
 * missing, the lookups stop there and an exception names the missing id. getRoot exposes the
 * LinearLayout root that holds them all.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class ShopBottomBtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout commitLayout;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView freightPriceTitleTv;

  @NonNull
  public final TextView freightPriceTv;

  @NonNull
  public final TextView freightTitleTv;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  private ShopBottomBtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commitLayout, @NonNull TextView commitTv,
      @NonNull Space emptyView, @NonNull TextView freightPriceTitleTv,
      @NonNull TextView freightPriceTv, @NonNull TextView freightTitleTv,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView priceTitleTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.emptyView = emptyView;
    this.freightPriceTitleTv = freightPriceTitleTv;
    this.freightPriceTv = freightPriceTv;
    this.freightTitleTv = freightTitleTv;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBottomBtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and so has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBottomBtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; the check below adds the root to the
    // parent itself, so asking for attachment without a parent throws at addView.
    View root = inflater.inflate(R.layout.shop_bottom_bt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBottomBtLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first one that returns null. For example, a
    // layout missing both commit_tv and priceTv would report only commit_tv.
    missingId: {
      id = R.id.commit_layout;
      ConstraintLayout commitLayout = rootView.findViewById(id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      // The empty_view id is resolved in this layout's own tree, so it does not clash with a view
      // of the same id inside other bound layouts.
      id = R.id.empty_view;
      Space emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.freight_price_title_tv;
      TextView freightPriceTitleTv = rootView.findViewById(id);
      if (freightPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.freightPriceTv;
      TextView freightPriceTv = rootView.findViewById(id);
      if (freightPriceTv == null) {
        break missingId;
      }

      id = R.id.freight_title_tv;
      TextView freightTitleTv = rootView.findViewById(id);
      if (freightTitleTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // A return here means all nine children were found; the cast requires the root view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ShopBottomBtLayoutBinding((LinearLayout) rootView, commitLayout, commitTv,
          emptyView, freightPriceTitleTv, freightPriceTv, freightTitleTv, priceLayout, priceTitleTv,
          priceTv);
    }
    // This line is reached only through a break, with id set to the first missing child; its
    // resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
