/*
 * Wraps a layout whose root is a RelativeLayout, exposing a list, a MultipleStatusView, a title
 * bar and a TextView as non-null fields. Either inflate overload creates the view tree and hands
 * it to bind. bind finds all four children by ID and only then builds the instance, so the fields
 * are never null.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvAddress;

  private ActivityAddressBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvAddress,
      @NonNull MultipleStatusView statusView, @NonNull CustomTitle titleBar,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the parent contributes only layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run rv_address, status_view, title_bar, tv_address; a null result from any of
      // them jumps past the return to the error path.
      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and then fails with
      // ClassCastException at this cast.
      return new ActivityAddressBinding((RelativeLayout) rootView, rvAddress, statusView, titleBar,
          tvAddress);
    }
    // Looks up the name of whichever id failed so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
