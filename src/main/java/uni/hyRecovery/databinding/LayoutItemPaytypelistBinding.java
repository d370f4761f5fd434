/*
 * Wraps the pay-type list item layout, a RelativeLayout root with two image views, one for the pay
 * icon and one for the choose marker, and a pay-type text. The inflate methods inflate the layout
 * and pass it to bind. bind finds the three children by id, choose marker first, and returns the
 * binding or throws naming the first absent id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemPaytypelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayChoose;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayType;

  private LayoutItemPaytypelistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayChoose, @NonNull ImageView ivPayIcon, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.ivPayChoose = ivPayChoose;
    this.ivPayIcon = ivPayIcon;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaytypelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaytypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_paytypelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaytypelistBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivPayChoose;
      // ivPayChoose and ivPayIcon share the ImageView type, so only their ids keep them apart;
      // exchanging these ids would still bind without error.
      ImageView ivPayChoose = rootView.findViewById(id);
      if (ivPayChoose == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      return new LayoutItemPaytypelistBinding((RelativeLayout) rootView, ivPayChoose, ivPayIcon,
          tvPayType);
    }
    // getResourceName converts the numeric id back to its package, type and entry name, so the
    // exception text names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
