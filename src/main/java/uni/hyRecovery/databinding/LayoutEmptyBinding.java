/*
 * Binds an empty-page placeholder whose LinearLayout root also serves as emptyView and holds one
 * text view, tvPageEmpty. inflate builds the tree from R.layout.layout_empty, optionally adds it
 * to a parent, and then calls bind. bind needs only that single child, so it either returns a
 * binding or throws naming tv_page_empty.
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

public final class LayoutEmptyBinding implements ViewBinding {
    public final LinearLayout emptyView;
    public final TextView tvPageEmpty;
    private final LinearLayout rootView;

    private LayoutEmptyBinding(LinearLayout rootView, LinearLayout emptyView, TextView tvPageEmpty) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.tvPageEmpty = tvPageEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used for layout params only. Attaching is done by addView, which requires a
     * non-null viewGroup when attachToParent is true.
     */
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before the text-view check. emptyView and getRoot end up as the same
        // object.
        LinearLayout emptyView = (LinearLayout)rootView;
        int id = R.id.tv_page_empty;
        TextView tvPageEmpty = rootView.findViewById(id);
        if (tvPageEmpty == null) {
            // tv_page_empty is the only id that can be missing here, so the message always names
            // it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new LayoutEmptyBinding((LinearLayout)rootView, emptyView, tvPageEmpty);
        }
    }
}
