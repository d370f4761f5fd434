/*
 * Exposes the three text entries of a small choose window: camera, photo and cancel. inflate
 * creates the tree from R.layout.layout_choose_head_window and passes it to bind. bind resolves
 * tvCamera, tvCancel and tvPhoto in that order and returns a binding only if each one is present.
 * The root must be a LinearLayout, because bind casts it to that type for getRoot.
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

public final class LayoutChooseHeadWindowBinding implements ViewBinding {
    public final TextView tvCamera;
    public final TextView tvCancel;
    public final TextView tvPhoto;
    private final LinearLayout rootView;

    private LayoutChooseHeadWindowBinding(LinearLayout rootView, TextView tvCamera, TextView tvCancel, TextView tvPhoto) {
        this.rootView = rootView;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and is inflated without
     * parent layout params.
     */
    public static LayoutChooseHeadWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used only for layout params during inflation. When attachToParent is true it
     * must be non-null, because addView is called on it directly.
     */
    public static LayoutChooseHeadWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_choose_head_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutChooseHeadWindowBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first null, leaving id on the missing view.
        int id = R.id.tvCamera;
        TextView tvCamera = rootView.findViewById(id);
        if (tvCamera != null) {
            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel != null) {
                id = R.id.tvPhoto;
                TextView tvPhoto = rootView.findViewById(id);
                if (tvPhoto != null) {
                    return new LayoutChooseHeadWindowBinding((LinearLayout)rootView, tvCamera, tvCancel, tvPhoto);
                }
            }
        }

        // For example, if tvCamera and tvCancel are found but tvPhoto is absent, id equals
        // R.id.tvPhoto here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
