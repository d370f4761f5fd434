/*
 * Wraps a RelativeLayout window layout that holds a content text view and a finish text view.
 * inflate builds the tree from R.layout.layout_comments_success_window, optionally adds it to a
 * parent, and then delegates to bind. bind looks up tvContent and then tvFinish. It either returns
 * a binding holding both views with the root, or throws NullPointerException naming the missing
 * id.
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

public final class LayoutCommentsSuccessWindowBinding implements ViewBinding {
    public final TextView tvContent;
    public final TextView tvFinish;
    private final RelativeLayout rootView;

    private LayoutCommentsSuccessWindowBinding(RelativeLayout rootView, TextView tvContent, TextView tvFinish) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCommentsSuccessWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent gives layout params only; adding to it happens afterwards and needs a non-null
     * viewGroup.
     */
    public static LayoutCommentsSuccessWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_comments_success_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutCommentsSuccessWindowBinding bind(@NonNull View rootView) {
        int id = R.id.tvContent;
        TextView tvContent = rootView.findViewById(id);
        // If tvContent is missing, tvFinish is never looked up and the message names tvContent.
        if (tvContent != null) {
            id = R.id.tvFinish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish != null) {
                // The cast requires the root to be a RelativeLayout; any other root type throws
                // ClassCastException instead of the missing-view error.
                return new LayoutCommentsSuccessWindowBinding((RelativeLayout)rootView, tvContent, tvFinish);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
