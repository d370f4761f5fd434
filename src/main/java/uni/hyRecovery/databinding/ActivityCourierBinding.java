/*
 * Holds direct references to the views of the activity_courier layout, so callers can reach them
 * without repeated lookups. There are two ways to get an object: inflate() builds the layout and
 * hands its root to bind(), or bind() is called on a view that is already inflated. bind() finds
 * all twenty-one child views by ID, stops at the first one that is absent, and passes the found
 * views to the private constructor. The constructor stores them in final fields, so the references
 * never change and the object keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityCourierBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot(). bind() casts the given view to
   * ConstraintLayout, so a layout whose outer element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCourierItem;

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
  public final RecyclerView courierRecycler;

  @NonNull
  public final CustomTitle customTitle;

  /**
   * The two WheelView fields come from the com.contrarywind wheel library; this class only holds
   * them and configures neither.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final TextView defaultAddressTv;

  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final LinearLayout homeedItem;

  @NonNull
  public final TextView homeingItem;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final TextView inHomeedTv;

  @NonNull
  public final TextView inHomeingTv;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Declared as a plain View, so any view type carrying the spa_line ID passes the lookup without
   * a narrowing cast.
   */
  @NonNull
  public final View spaLine;

  /**
   * Private so that instances come only from bind(), which has checked that each argument was
   * found and is non-null before it is stored.
   */
  private ActivityCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCourierItem, @NonNull TextView addrTv, @NonNull ImageView addressIv,
      @NonNull TextView addressRemarkTv, @NonNull TextView addressTopTv,
      @NonNull ConstraintLayout commitLayout, @NonNull TextView commitTv,
      @NonNull RecyclerView courierRecycler, @NonNull CustomTitle customTitle,
      @NonNull WheelView dayWheel, @NonNull TextView defaultAddressTv,
      @NonNull LinearLayout defaultItem, @NonNull LinearLayout homeedItem,
      @NonNull TextView homeingItem, @NonNull WheelView hourWheel, @NonNull TextView inHomeedTv,
      @NonNull TextView inHomeingTv, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceTitleTv, @NonNull NestedScrollView scrollview, @NonNull View spaLine) {
    this.rootView = rootView;
    this.addCourierItem = addCourierItem;
    this.addrTv = addrTv;
    this.addressIv = addressIv;
    this.addressRemarkTv = addressRemarkTv;
    this.addressTopTv = addressTopTv;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.courierRecycler = courierRecycler;
    this.customTitle = customTitle;
    this.dayWheel = dayWheel;
    this.defaultAddressTv = defaultAddressTv;
    this.defaultItem = defaultItem;
    this.homeedItem = homeedItem;
    this.homeingItem = homeingItem;
    this.hourWheel = hourWheel;
    this.inHomeedTv = inHomeedTv;
    this.inHomeingTv = inHomeingTv;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.scrollview = scrollview;
    this.spaLine = spaLine;
  }

  /**
   * Returns the same root that bind() received, typed as ConstraintLayout; this is the view an
   * activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout params are taken from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done separately below, so bind() always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_courier, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the exception
    // below; only a run where every lookup succeeds reaches the return.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that came back
      // null.
      id = R.id.add_courier_item;
      LinearLayout addCourierItem = rootView.findViewById(id);
      if (addCourierItem == null) {
        break missingId;
      }

      id = R.id.addr_tv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.address_iv;
      ImageView addressIv = rootView.findViewById(id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_remark_tv;
      TextView addressRemarkTv = rootView.findViewById(id);
      if (addressRemarkTv == null) {
        break missingId;
      }

      id = R.id.address_top_tv;
      TextView addressTopTv = rootView.findViewById(id);
      if (addressTopTv == null) {
        break missingId;
      }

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

      id = R.id.courier_recycler;
      RecyclerView courierRecycler = rootView.findViewById(id);
      if (courierRecycler == null) {
        break missingId;
      }

      id = R.id.customTitle;
      CustomTitle customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.day_wheel;
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.default_address_tv;
      TextView defaultAddressTv = rootView.findViewById(id);
      if (defaultAddressTv == null) {
        break missingId;
      }

      id = R.id.default_item;
      LinearLayout defaultItem = rootView.findViewById(id);
      if (defaultItem == null) {
        break missingId;
      }

      id = R.id.homeed_item;
      LinearLayout homeedItem = rootView.findViewById(id);
      if (homeedItem == null) {
        break missingId;
      }

      id = R.id.homeing_item;
      TextView homeingItem = rootView.findViewById(id);
      if (homeingItem == null) {
        break missingId;
      }

      id = R.id.hour_wheel;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.in_homeed_tv;
      TextView inHomeedTv = rootView.findViewById(id);
      if (inHomeedTv == null) {
        break missingId;
      }

      id = R.id.in_homeing_tv;
      TextView inHomeingTv = rootView.findViewById(id);
      if (inHomeingTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.spa_line;
      View spaLine = rootView.findViewById(id);
      if (spaLine == null) {
        break missingId;
      }

      // All lookups succeeded. rootView is cast here, after the search, so a missing child is
      // reported before any type mismatch of the root.
      return new ActivityCourierBinding((ConstraintLayout) rootView, addCourierItem, addrTv,
          addressIv, addressRemarkTv, addressTopTv, commitLayout, commitTv, courierRecycler,
          customTitle, dayWheel, defaultAddressTv, defaultItem, homeedItem, homeingItem, hourWheel,
          inHomeedTv, inHomeingTv, priceLayout, priceTitleTv, scrollview, spaLine);
    }
    // getResourceName turns the integer ID into a package:type/entry name. For example, if
    // commit_tv is absent, id is R.id.commit_tv and the message ends with id/commit_tv, prefixed
    // by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
