/*
 * Binds a comment-image cell with a RelativeLayout root holding an add image, a clear image, a
 * comment image, and an inner RelativeLayout rlImg. inflate builds the tree from
 * R.layout.layout_item_comments_img and passes it to bind. bind resolves the four children in
 * field order and either returns the binding or throws NullPointerException naming the first
 * missing id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemCommentsImgBinding implements ViewBinding {
    public final ImageView ivAdd;
    public final ImageView ivClear;
    public final ImageView ivComments;
    /**
     * rlImg comes from a findViewById lookup, so it is a child of the root and is not the root
     * object.
     */
    public final RelativeLayout rlImg;
    private final RelativeLayout rootView;

    private LayoutItemCommentsImgBinding(RelativeLayout rootView, ImageView ivAdd, ImageView ivClear, ImageView ivComments, RelativeLayout rlImg) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivClear = ivClear;
        this.ivComments = ivComments;
        this.rlImg = rlImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutItemCommentsImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. Attaching happens through addView, which requires a
     * non-null viewGroup when attachToParent is true.
     */
    public static LayoutItemCommentsImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_item_comments_img, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutItemCommentsImgBinding bind(@NonNull View rootView) {
        // The order is ivAdd, ivClear, ivComments, rlImg. A null stops the chain, and id keeps the
        // id that failed.
        int id = R.id.ivAdd;
        ImageView ivAdd = rootView.findViewById(id);
        if (ivAdd != null) {
            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear != null) {
                id = R.id.ivComments;
                ImageView ivComments = rootView.findViewById(id);
                if (ivComments != null) {
                    id = R.id.rlImg;
                    RelativeLayout rlImg = rootView.findViewById(id);
                    if (rlImg != null) {
                        return new LayoutItemCommentsImgBinding((RelativeLayout)rootView, ivAdd, ivClear, ivComments, rlImg);
                    }
                }
            }
        }

        // For example, if ivAdd exists but ivClear is absent, neither ivComments nor rlImg is
        // looked up and the message names ivClear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
