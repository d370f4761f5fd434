/*
 * Holds typed references to the eight views that bind finds by id in the activity_main layout,
 * along with its ConstraintLayout root. Both inflate methods end in bind, so a binding exists only
 * when every id resolves. Otherwise a NullPointerException names the first absent id. All fields
 * are final and set once in the private constructor.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uni.hyRecovery.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivKind;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BottomNavigationView mainBottomNavigationview;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull ImageView ivHome, @NonNull ImageView ivKind,
      @NonNull ImageView ivMy, @NonNull ImageView ivOrder, @NonNull ImageView ivStore,
      @NonNull LinearLayout llBottom,
      @NonNull BottomNavigationView mainBottomNavigationview) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.ivHome = ivHome;
    this.ivKind = ivKind;
    this.ivMy = ivMy;
    this.ivOrder = ivOrder;
    this.ivStore = ivStore;
    this.llBottom = llBottom;
    this.mainBottomNavigationview = mainBottomNavigationview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout params declared on the root element are not applied, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout root itself. Attaching, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup overwrites id before calling findViewById, so at any break id still names the
    // view that came back null.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_kind;
      ImageView ivKind = rootView.findViewById(id);
      if (ivKind == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the variable type, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigationview;
      BottomNavigationView mainBottomNavigationview = rootView.findViewById(id);
      if (mainBottomNavigationview == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after all eight lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContent, ivHome, ivKind,
          ivMy, ivOrder, ivStore, llBottom, mainBottomNavigationview);
    }
    // Only reachable by a break, and the resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
