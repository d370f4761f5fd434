/*
 * Wraps the fragment_home layout and exposes twelve of its views as typed public fields. Both
 * inflate overloads funnel into bind, which looks up every required view inside the given root and
 * then calls the private constructor. No view is optional: if any lookup comes back null, bind
 * throws before a binding object exists. Callers hold the returned object and read fields
 * directly, using getRoot as the view a host displays.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; every field below is a descendant found by
   * searching this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner banner;

  /**
   * Typed as TextView here, while FragmentOrderBinding binds the same etSearch id as an EditText;
   * each lookup searches only its own root, so the two layouts never interfere.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llQRCode;

  @NonNull
  public final LinearLayout moreInfoItem;

  @NonNull
  public final RecyclerView rvKind;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ImageView takeCourierIv;

  @NonNull
  public final ImageView takeOrderIv;

  @NonNull
  public final CustomTitle titleBarHome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQRCode;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull TextView etSearch, @NonNull LinearLayout llLocation, @NonNull LinearLayout llQRCode,
      @NonNull LinearLayout moreInfoItem, @NonNull RecyclerView rvKind,
      @NonNull RecyclerView rvNews, @NonNull ImageView takeCourierIv,
      @NonNull ImageView takeOrderIv, @NonNull CustomTitle titleBarHome,
      @NonNull TextView tvLocation, @NonNull TextView tvQRCode) {
    this.rootView = rootView;
    this.banner = banner;
    this.etSearch = etSearch;
    this.llLocation = llLocation;
    this.llQRCode = llQRCode;
    this.moreInfoItem = moreInfoItem;
    this.rvKind = rvKind;
    this.rvNews = rvNews;
    this.takeCourierIv = takeCourierIv;
    this.takeOrderIv = takeOrderIv;
    this.titleBarHome = titleBarHome;
    this.tvLocation = tvLocation;
    this.tvQRCode = tvQRCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so the parent only supplies layout params;
   * the root is then added by hand when asked. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout lacking a view fails here instead of at its
    // first use.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this labeled block to the throw below; reaching the return
    // means all twelve views were found.
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break; e.g. banner
      // found but etSearch absent leaves id == R.id.etSearch, and the message names etSearch.
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llQRCode;
      LinearLayout llQRCode = rootView.findViewById(id);
      if (llQRCode == null) {
        break missingId;
      }

      id = R.id.moreInfoItem;
      LinearLayout moreInfoItem = rootView.findViewById(id);
      if (moreInfoItem == null) {
        break missingId;
      }

      id = R.id.rvKind;
      RecyclerView rvKind = rootView.findViewById(id);
      if (rvKind == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.takeCourierIv;
      ImageView takeCourierIv = rootView.findViewById(id);
      if (takeCourierIv == null) {
        break missingId;
      }

      id = R.id.takeOrderIv;
      ImageView takeOrderIv = rootView.findViewById(id);
      if (takeOrderIv == null) {
        break missingId;
      }

      id = R.id.titleBarHome;
      CustomTitle titleBarHome = rootView.findViewById(id);
      if (titleBarHome == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQRCode;
      TextView tvQRCode = rootView.findViewById(id);
      if (tvQRCode == null) {
        break missingId;
      }

      // The cast requires the fragment_home root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, etSearch, llLocation,
          llQRCode, moreInfoItem, rvKind, rvNews, takeCourierIv, takeOrderIv, titleBarHome,
          tvLocation, tvQRCode);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
