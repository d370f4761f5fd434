/*
 * Wraps the layout_item_type_window layout, whose root is itself a TextView, in a typed object.
 * inflate builds the view from the layout and passes it to bind, which checks for null and casts
 * the root. No child lookup happens, so tvTypeName and the root are the same view.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemTypeWindowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTypeName;

  private LayoutItemTypeWindowBinding(@NonNull TextView rootView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTypeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTypeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root TextView, not the parent.
    View root = inflater.inflate(R.layout.layout_item_type_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTypeWindowBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. The same object is then
    // stored twice, as root and as tvTypeName.
    TextView tvTypeName = (TextView) rootView;

    return new LayoutItemTypeWindowBinding((TextView) rootView, tvTypeName);
  }
}
