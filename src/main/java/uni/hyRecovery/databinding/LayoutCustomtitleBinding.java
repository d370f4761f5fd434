/*
 * Binds a title-bar layout rooted in a ConstraintLayout: a back image, a main title text, a
 * LinearLayout container, and a right-side text. inflate builds the tree from
 * R.layout.layout_customtitle and hands it to bind. bind resolves the children in a fixed order
 * and throws NullPointerException naming the first one that is absent. titleLayout is not a
 * separate child: it refers to the root itself.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutCustomtitleBinding implements ViewBinding {
    public final ImageView ivTitleBack;
    public final TextView ltMainTitle;
    public final LinearLayout rlXiMaTitle;
    public final ConstraintLayout titleLayout;
    public final TextView tvRight;
    private final ConstraintLayout rootView;

    private LayoutCustomtitleBinding(ConstraintLayout rootView, ImageView ivTitleBack, TextView ltMainTitle, LinearLayout rlXiMaTitle, ConstraintLayout titleLayout, TextView tvRight) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.ltMainTitle = ltMainTitle;
        this.rlXiMaTitle = rlXiMaTitle;
        this.titleLayout = titleLayout;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomtitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true, the view is added with
     * addView afterwards, so viewGroup must be non-null in that case.
     */
    public static LayoutCustomtitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_customtitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutCustomtitleBinding bind(@NonNull View rootView) {
        // The order is ivTitleBack, lt_main_title, rlXiMaTitle, tvRight. The first null stops the
        // chain with id set to that view.
        int id = R.id.ivTitleBack;
        ImageView ivTitleBack = rootView.findViewById(id);
        if (ivTitleBack != null) {
            id = R.id.lt_main_title;
            TextView ltMainTitle = rootView.findViewById(id);
            if (ltMainTitle != null) {
                id = R.id.rlXiMaTitle;
                LinearLayout rlXiMaTitle = rootView.findViewById(id);
                if (rlXiMaTitle != null) {
                    // titleLayout comes from casting the root rather than from findViewById, so it
                    // cannot be missing. Both getRoot and titleLayout return the same
                    // ConstraintLayout.
                    ConstraintLayout titleLayout = (ConstraintLayout)rootView;
                    id = R.id.tvRight;
                    TextView tvRight = rootView.findViewById(id);
                    if (tvRight != null) {
                        return new LayoutCustomtitleBinding((ConstraintLayout)rootView, ivTitleBack, ltMainTitle, rlXiMaTitle, titleLayout, tvRight);
                    }
                }
            }
        }

        // For example, if the three earlier views exist but tvRight is absent, id holds
        // R.id.tvRight and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
