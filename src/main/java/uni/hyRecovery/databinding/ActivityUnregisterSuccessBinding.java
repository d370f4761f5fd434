/*
 * Holds typed references to the six views of the activity_unregister_success layout, whose root
 * must be a LinearLayout. inflate builds the tree and passes it to bind, which finds each view by
 * id in a fixed order and either returns a filled instance or throws a NullPointerException naming
 * the first view not found.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityUnregisterSuccessBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; unlike sibling bindings here, no field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvKeFu;

  /**
   * Private; only bind calls it, after all six lookups have succeeded.
   */
  private ActivityUnregisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull CustomTitle titleBar,
      @NonNull TextView tvHome, @NonNull TextView tvKeFu) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.titleBar = titleBar;
    this.tvHome = tvHome;
    this.tvKeFu = tvKeFu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent only gives layout params, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_unregister_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only when constructing, so a root of another type throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityUnregisterSuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here with id still holding the id just searched, which the throw below
    // reports.
    missingId: {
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

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvKeFu;
      TextView tvKeFu = rootView.findViewById(id);
      if (tvKeFu == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityUnregisterSuccessBinding((LinearLayout) rootView, text1, text2, text3,
          titleBar, tvHome, tvKeFu);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
