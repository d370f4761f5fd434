/*
 * Binds an account-detail row: a RelativeLayout root with four text views for type, balance,
 * number and time. inflate creates the tree from R.layout.layout_item_account_detail, optionally
 * attaches it, and passes it to bind. bind resolves the four views and either builds the binding
 * or throws. The fields are final, so a caller reads them after bind returns and cannot swap them
 * later.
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

public final class LayoutItemAccountDetailBinding implements ViewBinding {
    public final TextView tvAccountType;
    public final TextView tvBalance;
    public final TextView tvNumber;
    public final TextView tvTime;
    private final RelativeLayout rootView;

    private LayoutItemAccountDetailBinding(RelativeLayout rootView, TextView tvAccountType, TextView tvBalance, TextView tvNumber, TextView tvTime) {
        this.rootView = rootView;
        this.tvAccountType = tvAccountType;
        this.tvBalance = tvBalance;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The single-argument form passes a null parent and false, which yields a detached root
     * inflated without parent layout params.
     */
    public static LayoutItemAccountDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutItemAccountDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_item_account_detail, viewGroup, false);
        // Inflation passes false for attachToRoot, so the view is attached only here. A true flag
        // with a null viewGroup cannot work, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    /**
     * Four lookups run in field order. The first null stops the chain, and id, set just before
     * that lookup, names the missing view in the NullPointerException. The root must be a
     * RelativeLayout.
     */
    public static LayoutItemAccountDetailBinding bind(@NonNull View rootView) {
        int id = R.id.tvAccountType;
        TextView tvAccountType = rootView.findViewById(id);
        if (tvAccountType != null) {
            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance != null) {
                id = R.id.tvNumber;
                TextView tvNumber = rootView.findViewById(id);
                if (tvNumber != null) {
                    id = R.id.tvTime;
                    TextView tvTime = rootView.findViewById(id);
                    if (tvTime != null) {
                        // Arguments reach the constructor in field order, and each one is non-null
                        // by this point.
                        return new LayoutItemAccountDetailBinding((RelativeLayout)rootView, tvAccountType, tvBalance, tvNumber, tvTime);
                    }
                }
            }
        }

        // For example, if tvAccountType and tvBalance exist but tvNumber is absent, tvTime is
        // never looked up and the message names tvNumber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
