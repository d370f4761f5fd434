/*
 * Wraps grid_item_virtual_keyboard, a RelativeLayout root with a key TextView and a delete area.
 * The inflate overloads pass the root to bind, which requires both views before building the
 * binding and throws naming the first missing id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class GridItemVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeys;

  /**
   * Bound as a RelativeLayout despite its name, so the layout's imgDelete element must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout imgDelete;

  private GridItemVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeys, @NonNull RelativeLayout imgDelete) {
    this.rootView = rootView;
    this.btnKeys = btnKeys;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The resource id is btn_keys while the field is btnKeys; searches of the layout must use
      // the id form.
      id = R.id.btn_keys;
      TextView btnKeys = rootView.findViewById(id);
      if (btnKeys == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      RelativeLayout imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a RelativeLayout.
      return new GridItemVirtualKeyboardBinding((RelativeLayout) rootView, btnKeys, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
