/*
 * Binds a cancelled-order item laid out in a LinearLayout root. The item has a goods image, two
 * RelativeLayout groups, a RecyclerView of cancelled goods, and seven text views for goods name,
 * count, order number, status, time, price and weight. inflate builds the tree from
 * R.layout.layout_item_already_cancel and calls bind. bind checks eleven ids in field order and
 * returns a binding only when each is present. The RecyclerView is only located here, and no
 * adapter or layout manager is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemAlreadyCancelBinding implements ViewBinding {
    public final ImageView ivGoods;
    public final RelativeLayout rlGoods;
    public final RelativeLayout rlOne;
    public final RecyclerView rvCancelGoods;
    public final TextView tvGoodsName;
    public final TextView tvNum;
    public final TextView tvOrderNum;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTime;
    public final TextView tvPrice;
    public final TextView tvWeight;
    private final LinearLayout rootView;

    /**
     * Receives views that bind has already checked for null. The root is stored separately from
     * the eleven child fields.
     */
    private LayoutItemAlreadyCancelBinding(LinearLayout rootView, ImageView ivGoods, RelativeLayout rlGoods, RelativeLayout rlOne, RecyclerView rvCancelGoods, TextView tvGoodsName, TextView tvNum, TextView tvOrderNum, TextView tvOrderStatus, TextView tvOrderTime, TextView tvPrice, TextView tvWeight) {
        this.rootView = rootView;
        this.ivGoods = ivGoods;
        this.rlGoods = rlGoods;
        this.rlOne = rlOne;
        this.rvCancelGoods = rvCancelGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvNum = tvNum;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvPrice = tvPrice;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutItemAlreadyCancelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching, and addView adds it afterwards only when
     * requested. attachToParent true therefore needs a non-null viewGroup.
     */
    public static LayoutItemAlreadyCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_item_already_cancel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutItemAlreadyCancelBinding bind(@NonNull View rootView) {
        // The eleven lookups are nested so that the first null ends the chain. id is reassigned
        // before each lookup, so it always holds the id of the view that failed.
        int id = R.id.ivGoods;
        ImageView ivGoods = rootView.findViewById(id);
        if (ivGoods != null) {
            id = R.id.rlGoods;
            RelativeLayout rlGoods = rootView.findViewById(id);
            if (rlGoods != null) {
                id = R.id.rlOne;
                RelativeLayout rlOne = rootView.findViewById(id);
                if (rlOne != null) {
                    id = R.id.rvCancelGoods;
                    // rvCancelGoods is found as a RecyclerView. If the layout declares a different
                    // view type at this id, the assignment fails with ClassCastException rather
                    // than the missing-view message.
                    RecyclerView rvCancelGoods = rootView.findViewById(id);
                    if (rvCancelGoods != null) {
                        id = R.id.tvGoodsName;
                        TextView tvGoodsName = rootView.findViewById(id);
                        if (tvGoodsName != null) {
                            id = R.id.tvNum;
                            TextView tvNum = rootView.findViewById(id);
                            if (tvNum != null) {
                                id = R.id.tvOrderNum;
                                TextView tvOrderNum = rootView.findViewById(id);
                                if (tvOrderNum != null) {
                                    id = R.id.tvOrderStatus;
                                    TextView tvOrderStatus = rootView.findViewById(id);
                                    if (tvOrderStatus != null) {
                                        id = R.id.tvOrderTime;
                                        TextView tvOrderTime = rootView.findViewById(id);
                                        if (tvOrderTime != null) {
                                            id = R.id.tvPrice;
                                            TextView tvPrice = rootView.findViewById(id);
                                            if (tvPrice != null) {
                                                id = R.id.tvWeight;
                                                TextView tvWeight = rootView.findViewById(id);
                                                if (tvWeight != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root cast requires a LinearLayout.
                                                    return new LayoutItemAlreadyCancelBinding((LinearLayout)rootView, ivGoods, rlGoods, rlOne, rvCancelGoods, tvGoodsName, tvNum, tvOrderNum, tvOrderStatus, tvOrderTime, tvPrice, tvWeight);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the first nine views are found but tvPrice is absent, id holds
        // R.id.tvPrice, tvWeight is never searched for, and the message names tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
