/*
 * Wraps the fragment_shop_order layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads pass the inflated root to bind, which requires both
 * child views before constructing the binding.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.hyRecovery.R;

public final class FragmentShopOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shopOrderRecyc;

  /**
   * Looked up as SmartRefreshLayout, so the layout must declare shopRefreshLayout as that class or
   * a subclass, or the typed findViewById assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout shopRefreshLayout;

  private FragmentShopOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopOrderRecyc, @NonNull SmartRefreshLayout shopRefreshLayout) {
    this.rootView = rootView;
    this.shopOrderRecyc = shopOrderRecyc;
    this.shopRefreshLayout = shopRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Either failed lookup breaks to the throw; the return is reached only with both views
    // present.
    missingId: {
      id = R.id.shopOrderRecyc;
      RecyclerView shopOrderRecyc = rootView.findViewById(id);
      if (shopOrderRecyc == null) {
        break missingId;
      }

      id = R.id.shopRefreshLayout;
      SmartRefreshLayout shopRefreshLayout = rootView.findViewById(id);
      if (shopRefreshLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root in fragment_shop_order, or the cast throws
      // ClassCastException.
      return new FragmentShopOrderBinding((ConstraintLayout) rootView, shopOrderRecyc,
          shopRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
