/*
 * Wraps the layout_register_success layout in an object exposing two TextViews, tvJump and tvTime,
 * under a LinearLayout root. inflate builds the tree from the layout and hands its root to bind.
 * bind finds tvJump and tv_time in that order and returns the object only when both exist. The
 * first missing id is named in a NullPointerException.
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

public final class LayoutRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are TextViews, so swapping them in the constructor call would still compile. bind
   * passes them in parameter order.
   */
  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTime;

  private LayoutRegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJump,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvJump = tvJump;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvJump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The resource id is tv_time, while the field is tvTime.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutRegisterSuccessBinding((LinearLayout) rootView, tvJump, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
