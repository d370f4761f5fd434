/*
 * Binds an address row: a RelativeLayout root with text views for the address, the default marker,
 * the info line and the modify action. inflate builds the tree from R.layout.layout_item_address
 * and passes it to bind. bind resolves tvAddress, tvDefault, tvInfo and tvModify in that order and
 * either returns a binding or throws NullPointerException naming the first missing one.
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

public final class LayoutItemAddressBinding implements ViewBinding {
    public final TextView tvAddress;
    public final TextView tvDefault;
    public final TextView tvInfo;
    public final TextView tvModify;
    private final RelativeLayout rootView;

    private LayoutItemAddressBinding(RelativeLayout rootView, TextView tvAddress, TextView tvDefault, TextView tvInfo, TextView tvModify) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvInfo = tvInfo;
        this.tvModify = tvModify;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller gets a standalone root.
     */
    public static LayoutItemAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes layout params. Attaching is a separate addView call that needs a
     * non-null viewGroup when attachToParent is true.
     */
    public static LayoutItemAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_item_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    /**
     * id is assigned before each lookup, so when one returns null the exception names it. The root
     * must be a RelativeLayout or the cast throws.
     */
    public static LayoutItemAddressBinding bind(@NonNull View rootView) {
        int id = R.id.tvAddress;
        TextView tvAddress = rootView.findViewById(id);
        if (tvAddress != null) {
            id = R.id.tvDefault;
            TextView tvDefault = rootView.findViewById(id);
            if (tvDefault != null) {
                id = R.id.tvInfo;
                TextView tvInfo = rootView.findViewById(id);
                if (tvInfo != null) {
                    id = R.id.tvModify;
                    TextView tvModify = rootView.findViewById(id);
                    if (tvModify != null) {
                        // This point is reached only when all four lookups succeeded; any single
                        // null skips to the throw below.
                        return new LayoutItemAddressBinding((RelativeLayout)rootView, tvAddress, tvDefault, tvInfo, tvModify);
                    }
                }
            }
        }

        // id names the failed lookup. For example, an absent tvModify after the other three
        // succeed yields a message naming tvModify.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
