/*
 * Binds an error-page layout: a LinearLayout root that doubles as errorView, a retry text view,
 * and an error message text view. inflate builds the tree from R.layout.layout_error and hands it
 * to bind. bind looks up error_retry_view and then tv_page_error, and either returns the binding
 * or throws NullPointerException naming the missing id.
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

public final class LayoutErrorBinding implements ViewBinding {
    public final TextView errorRetryView;
    public final LinearLayout errorView;
    public final TextView tvPageError;
    private final LinearLayout rootView;

    private LayoutErrorBinding(LinearLayout rootView, TextView errorRetryView, LinearLayout errorView, TextView tvPageError) {
        this.rootView = rootView;
        this.errorRetryView = errorRetryView;
        this.errorView = errorView;
        this.tvPageError = tvPageError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies only layout params during inflation. When attachToParent is true it is
     * passed to addView, so it must be non-null then.
     */
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutErrorBinding bind(@NonNull View rootView) {
        int id = R.id.error_retry_view;
        TextView errorRetryView = rootView.findViewById(id);
        if (errorRetryView != null) {
            // errorView is the root cast to LinearLayout, not a child lookup, so it cannot be
            // missing. It is the same object that getRoot returns.
            LinearLayout errorView = (LinearLayout)rootView;
            id = R.id.tv_page_error;
            TextView tvPageError = rootView.findViewById(id);
            if (tvPageError != null) {
                return new LayoutErrorBinding((LinearLayout)rootView, errorRetryView, errorView, tvPageError);
            }
        }

        // For example, if error_retry_view is found but tv_page_error is absent, id holds
        // R.id.tv_page_error and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
