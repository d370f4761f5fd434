/*
 * Binds the version update dialog layout, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the shop rows. It exposes four text views: a title, a content tip and
 * two whose IDs carry the versionchecklib prefix. Callers inflate the layout or pass an existing
 * root to bind. bind resolves all four IDs and throws on the first one absent.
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

public final class UpVersionDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView versionchecklibVersionDialogCancel;

  @NonNull
  public final TextView versionchecklibVersionDialogCommit;

  private UpVersionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTip, @NonNull TextView title,
      @NonNull TextView versionchecklibVersionDialogCancel,
      @NonNull TextView versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.contentTip = contentTip;
    this.title = title;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated LinearLayout is what bind receives. Attaching,
    // when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.up_version_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpVersionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id is left holding the ID whose lookup returned null, which the code after
    // this block turns into the exception message.
    missingId: {
      id = R.id.content_tip;
      TextView contentTip = rootView.findViewById(id);
      if (contentTip == null) {
        break missingId;
      }

      // findViewById returns the first view with this ID found in the subtree, so a repeated title
      // ID deeper in the layout would not be the one bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      TextView versionchecklibVersionDialogCancel = rootView.findViewById(id);
      if (versionchecklibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      TextView versionchecklibVersionDialogCommit = rootView.findViewById(id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new UpVersionDialogLayoutBinding((LinearLayout) rootView, contentTip, title,
          versionchecklibVersionDialogCancel, versionchecklibVersionDialogCommit);
    }
    // Example: if content_tip and title are found but the cancel view is not, id is
    // R.id.versionchecklib_version_dialog_cancel here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
