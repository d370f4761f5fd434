/*
 * Binds the VIP-info screen, rooted in a LinearLayout, to typed references. These are its head
 * image, a RelativeLayout, text1 and text2, the title bar, and the tvName, tvOpenVip, tvValidate,
 * tvVip and tvVipPrice text views. inflate builds the tree from activity_vip_info and hands it to
 * bind, which resolves all ten children in one pass. bind stops at the first absent one. It uses
 * the same iv_head id constant as the user-info binding, but each lookup searches only the tree
 * passed in.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final CustomTitle titleBarVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvValidate;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipPrice;

  private ActivityVipInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlLeft, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull CustomTitle titleBarVip, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
      @NonNull TextView tvValidate, @NonNull TextView tvVip, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlLeft = rlLeft;
    this.text1 = text1;
    this.text2 = text2;
    this.titleBarVip = titleBarVip;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvValidate = tvValidate;
    this.tvVip = tvVip;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form: the root is neither parented nor attached, so the caller is responsible
    // for adding getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the constant that was just
    // tried, so the code after the block can name it.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      // text1 and text2 resolve through uni.hyRecovery.R, so the layout must declare them as app
      // ids rather than the platform's text1 and text2.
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

      id = R.id.title_bar_vip;
      CustomTitle titleBarVip = rootView.findViewById(id);
      if (titleBarVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_validate;
      TextView tvValidate = rootView.findViewById(id);
      if (tvValidate == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root type throws
      // ClassCastException even when all children are found.
      return new ActivityVipInfoBinding((LinearLayout) rootView, ivHead, rlLeft, text1, text2,
          titleBarVip, tvName, tvOpenVip, tvValidate, tvVip, tvVipPrice);
    }
    // Only the first missing id is reported. Later ids in the sequence are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
