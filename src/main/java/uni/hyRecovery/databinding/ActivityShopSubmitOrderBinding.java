/*
 * Binds the activity_shop_submit_order layout, a ConstraintLayout root with twenty-eight required
 * child views, into one object whose public final fields point at those children. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind resolves each id in a
 * fixed order and either returns a fully populated binding or throws NullPointerException naming
 * the first id it could not resolve. The binding stores references only and holds no other state,
 * so it stays valid for as long as the view tree it was bound from.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityShopSubmitOrderBinding implements ViewBinding {
  /**
   * Always the view that bind received, cast to ConstraintLayout. The cast makes bind fail with
   * ClassCastException for a root of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressRemarkTv;

  @NonNull
  public final TextView addressTopTv;

  @NonNull
  public final ConstraintLayout commitLayout;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final CustomTitle customTitle;

  /**
   * dayWheel and hourWheel use the WheelView class from the com.contrarywind library, so code
   * touching them must use that library's API rather than a platform widget's.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final TextView defaultAddressTv;

  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final TextView freightPriceTitleTv;

  @NonNull
  public final TextView freightPriceTv;

  @NonNull
  public final TextView freightTitleTv;

  @NonNull
  public final RecyclerView goodsRecyc;

  @NonNull
  public final LinearLayout homeedItem;

  /**
   * homeingItem is bound as a TextView, while homeedItem above is a LinearLayout. The cast in bind
   * fails if the layout changes either type.
   */
  @NonNull
  public final TextView homeingItem;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final TextView inHomeedTv;

  @NonNull
  public final TextView inHomeingTv;

  /**
   * noteEt is the only EditText in this binding. Every other text field is a plain TextView.
   */
  @NonNull
  public final EditText noteEt;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * spaLine is held as a plain View, so bind applies no cast to it, and any view type carrying
   * this id is accepted.
   */
  @NonNull
  public final View spaLine;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so the only way to obtain an instance is bind, which checks each of the twenty-eight
   * child views for null before calling this. The argument order must match the call in bind
   * exactly, because many parameters share the TextView type and a swap would still compile.
   */
  private ActivityShopSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addrTv, @NonNull ImageView addressIv, @NonNull TextView addressRemarkTv,
      @NonNull TextView addressTopTv, @NonNull ConstraintLayout commitLayout,
      @NonNull TextView commitTv, @NonNull CustomTitle customTitle, @NonNull WheelView dayWheel,
      @NonNull TextView defaultAddressTv, @NonNull LinearLayout defaultItem,
      @NonNull Space emptyView, @NonNull TextView feeTv, @NonNull TextView freightPriceTitleTv,
      @NonNull TextView freightPriceTv, @NonNull TextView freightTitleTv,
      @NonNull RecyclerView goodsRecyc, @NonNull LinearLayout homeedItem,
      @NonNull TextView homeingItem, @NonNull WheelView hourWheel, @NonNull TextView inHomeedTv,
      @NonNull TextView inHomeingTv, @NonNull EditText noteEt, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceTitleTv, @NonNull TextView priceTv, @NonNull NestedScrollView scrollview,
      @NonNull View spaLine, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.addressIv = addressIv;
    this.addressRemarkTv = addressRemarkTv;
    this.addressTopTv = addressTopTv;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.customTitle = customTitle;
    this.dayWheel = dayWheel;
    this.defaultAddressTv = defaultAddressTv;
    this.defaultItem = defaultItem;
    this.emptyView = emptyView;
    this.feeTv = feeTv;
    this.freightPriceTitleTv = freightPriceTitleTv;
    this.freightPriceTv = freightPriceTv;
    this.freightTitleTv = freightTitleTv;
    this.goodsRecyc = goodsRecyc;
    this.homeedItem = homeedItem;
    this.homeingItem = homeingItem;
    this.hourWheel = hourWheel;
    this.inHomeedTv = inHomeedTv;
    this.inHomeingTv = inHomeingTv;
    this.noteEt = noteEt;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.scrollview = scrollview;
    this.spaLine = spaLine;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the view whose descendants all the public
    // fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityShopSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root is returned
    // detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, and
    // bind receives the right view. If attachToParent is true, parent must be non-null, otherwise
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Because
    // id is updated before each findViewById call, its value at the jump identifies exactly which
    // lookup failed.
    missingId: {
      id = R.id.addr_tv;
      // Each cast here throws ClassCastException if a view with this id exists but has a different
      // class. That failure is distinct from the missing-view NullPointerException below.
      TextView addrTv = (TextView) rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.address_iv;
      ImageView addressIv = (ImageView) rootView.findViewById(id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_remark_tv;
      TextView addressRemarkTv = (TextView) rootView.findViewById(id);
      if (addressRemarkTv == null) {
        break missingId;
      }

      id = R.id.address_top_tv;
      TextView addressTopTv = (TextView) rootView.findViewById(id);
      if (addressTopTv == null) {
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

      id = R.id.day_wheel;
      WheelView dayWheel = (WheelView) rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.default_address_tv;
      TextView defaultAddressTv = (TextView) rootView.findViewById(id);
      if (defaultAddressTv == null) {
        break missingId;
      }

      id = R.id.default_item;
      LinearLayout defaultItem = (LinearLayout) rootView.findViewById(id);
      if (defaultItem == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Space emptyView = (Space) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fee_tv;
      TextView feeTv = (TextView) rootView.findViewById(id);
      if (feeTv == null) {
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

      id = R.id.goods_recyc;
      RecyclerView goodsRecyc = (RecyclerView) rootView.findViewById(id);
      if (goodsRecyc == null) {
        break missingId;
      }

      id = R.id.homeed_item;
      LinearLayout homeedItem = (LinearLayout) rootView.findViewById(id);
      if (homeedItem == null) {
        break missingId;
      }

      id = R.id.homeing_item;
      TextView homeingItem = (TextView) rootView.findViewById(id);
      if (homeingItem == null) {
        break missingId;
      }

      id = R.id.hour_wheel;
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.in_homeed_tv;
      TextView inHomeedTv = (TextView) rootView.findViewById(id);
      if (inHomeedTv == null) {
        break missingId;
      }

      id = R.id.in_homeing_tv;
      TextView inHomeingTv = (TextView) rootView.findViewById(id);
      if (inHomeingTv == null) {
        break missingId;
      }

      id = R.id.note_et;
      EditText noteEt = (EditText) rootView.findViewById(id);
      if (noteEt == null) {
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

      id = R.id.scrollview;
      NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.spa_line;
      // No cast is needed because the field type is View. This is the only lookup that cannot fail
      // on a type mismatch.
      View spaLine = rootView.findViewById(id);
      if (spaLine == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = (TextView) rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // Runs only when all twenty-eight lookups succeeded. The root itself is cast to
      // ConstraintLayout here, after its children have been found.
      return new ActivityShopSubmitOrderBinding((ConstraintLayout) rootView, addrTv, addressIv,
          addressRemarkTv, addressTopTv, commitLayout, commitTv, customTitle, dayWheel,
          defaultAddressTv, defaultItem, emptyView, feeTv, freightPriceTitleTv, freightPriceTv,
          freightTitleTv, goodsRecyc, homeedItem, homeingItem, hourWheel, inHomeedTv, inHomeingTv,
          noteEt, priceLayout, priceTitleTv, priceTv, scrollview, spaLine, totalTv);
    }
    // Example: if the layout lacked fee_tv, the lookups through empty_view would pass, id would be
    // R.id.fee_tv at the break, and the exception text would be "Missing required view with ID: "
    // plus the resource name of the form package:id/fee_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
