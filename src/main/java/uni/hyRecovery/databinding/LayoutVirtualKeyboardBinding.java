/*
 * Turns the virtual keyboard layout into a typed holder of its views. Both inflate methods build
 * the view tree from the layout resource and pass its root to bind. bind finds the keyboard grid,
 * the back image, the back container and the divider view by id, and passes them to the private
 * constructor, which sets every public field once. If any id is absent, bind throws rather than
 * returning a half-filled holder, so callers can use every field without a null check.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final View line;

  private LayoutVirtualKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvKeybord,
      @NonNull ImageView imgBack, @NonNull RelativeLayout layoutBack, @NonNull View line) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
    this.imgBack = imgBack;
    this.layoutBack = layoutBack;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent, so the inflater creates no layout params for the root, and
    // the root's layout attributes take effect only once some container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that layout params can be built for it; the root is
    // attached by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When every lookup succeeds, the method returns from inside this block. A miss breaks out
    // with id still holding the first absent view in lookup order, so the lines after the block
    // run only on failure.
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = rootView.findViewById(id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // bind requires a RelativeLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutVirtualKeyboardBinding((RelativeLayout) rootView, gvKeybord, imgBack,
          layoutBack, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
