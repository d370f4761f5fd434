/*
 * Gives typed, non-null access to the views of the activity_shop_store layout as one object
 * wrapped around its ConstraintLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which pass the new root on to bind, or hand an already inflated root straight
 * to bind. bind looks up each required child by resource id, stops at the first one it cannot
 * find, and constructs the binding only after every lookup has succeeded. All fields are final, so
 * the object never changes after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityShopStoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btItem;

  @NonNull
  public final ConstraintLayout commitLayout;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final CustomTitle customTitle;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView freightPriceTitleTv;

  @NonNull
  public final TextView freightPriceTv;

  @NonNull
  public final TextView freightTitleTv;

  @NonNull
  public final RecyclerView leftRecyc;

  @NonNull
  public final LinearLayoutCompat noShopItem;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout rightItem;

  @NonNull
  public final RecyclerView rightRecyc;

  @NonNull
  public final TextView setAddressTv;

  @NonNull
  public final SmartRefreshLayout shopStoreRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checking and only stores the references.
   */
  private ActivityShopStoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btItem,
      @NonNull ConstraintLayout commitLayout, @NonNull TextView commitTv,
      @NonNull CustomTitle customTitle, @NonNull Space emptyView,
      @NonNull TextView freightPriceTitleTv, @NonNull TextView freightPriceTv,
      @NonNull TextView freightTitleTv, @NonNull RecyclerView leftRecyc,
      @NonNull LinearLayoutCompat noShopItem, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceTitleTv, @NonNull TextView priceTv, @NonNull LinearLayout rightItem,
      @NonNull RecyclerView rightRecyc, @NonNull TextView setAddressTv,
      @NonNull SmartRefreshLayout shopStoreRefreshLayout) {
    this.rootView = rootView;
    this.btItem = btItem;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.customTitle = customTitle;
    this.emptyView = emptyView;
    this.freightPriceTitleTv = freightPriceTitleTv;
    this.freightPriceTv = freightPriceTv;
    this.freightTitleTv = freightTitleTv;
    this.leftRecyc = leftRecyc;
    this.noShopItem = noShopItem;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.rightItem = rightItem;
    this.rightRecyc = rightRecyc;
    this.setAddressTv = setAddressTv;
    this.shopStoreRefreshLayout = shopStoreRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, so every public field
    // refers to a view found inside this root.
    return rootView;
  }

  @NonNull
  public static ActivityShopStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters have nothing to be resolved
    // against, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns the parent rather
    // than the new root, and bind needs the root. The parent is used only to build layout
    // parameters, and attaching is done separately by addView. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds the missing view's id for the error below. The lookups run in
    // a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.bt_item;
      // findViewById searches rootView and its descendants. If a view with this id exists but has
      // another type, the cast throws ClassCastException instead of the NullPointerException
      // thrown below.
      LinearLayout btItem = (LinearLayout) rootView.findViewById(id);
      if (btItem == null) {
        break missingId;
      }

      id = R.id.commit_layout;
      ConstraintLayout commitLayout = (ConstraintLayout) rootView.findViewById(id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = (TextView) rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.custom_title;
      CustomTitle customTitle = (CustomTitle) rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Space emptyView = (Space) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.freight_price_title_tv;
      TextView freightPriceTitleTv = (TextView) rootView.findViewById(id);
      if (freightPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.freight_price_tv;
      TextView freightPriceTv = (TextView) rootView.findViewById(id);
      if (freightPriceTv == null) {
        break missingId;
      }

      id = R.id.freight_title_tv;
      TextView freightTitleTv = (TextView) rootView.findViewById(id);
      if (freightTitleTv == null) {
        break missingId;
      }

      id = R.id.left_recyc;
      RecyclerView leftRecyc = (RecyclerView) rootView.findViewById(id);
      if (leftRecyc == null) {
        break missingId;
      }

      id = R.id.no_shop_item;
      LinearLayoutCompat noShopItem = (LinearLayoutCompat) rootView.findViewById(id);
      if (noShopItem == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      TextView priceTitleTv = (TextView) rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.right_item;
      LinearLayout rightItem = (LinearLayout) rootView.findViewById(id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.right_recyc;
      RecyclerView rightRecyc = (RecyclerView) rootView.findViewById(id);
      if (rightRecyc == null) {
        break missingId;
      }

      id = R.id.set_address_tv;
      TextView setAddressTv = (TextView) rootView.findViewById(id);
      if (setAddressTv == null) {
        break missingId;
      }

      id = R.id.shop_store_refresh_layout;
      SmartRefreshLayout shopStoreRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (shopStoreRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. The cast of rootView
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityShopStoreBinding((ConstraintLayout) rootView, btItem, commitLayout,
          commitTv, customTitle, emptyView, freightPriceTitleTv, freightPriceTv, freightTitleTv,
          leftRecyc, noShopItem, priceLayout, priceTitleTv, priceTv, rightItem, rightRecyc,
          setAddressTv, shopStoreRefreshLayout);
    }
    // Example: if bt_item and commit_layout are found but commit_tv is not, id equals
    // R.id.commit_tv at the break. getResourceName turns that id into a name of the form
    // package:id/commit_tv, and the message reads "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
