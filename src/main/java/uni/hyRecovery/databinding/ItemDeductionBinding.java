/*
 * Binds a list-row layout to typed fields: a nested count control, a money label, a selection
 * radio button and a shop-name label. inflate builds the view tree from R.layout.item_deduction
 * and hands it to bind. bind looks up each child by id and builds the binding only when all four
 * are found; otherwise it throws, naming the first missing id. Every field is final and is set
 * once in the private constructor, so a binding keeps pointing at the tree it was bound from.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class ItemDeductionBinding implements ViewBinding {
    public final AddCountLayoutBinding countItem;
    public final TextView moneyTv;
    public final RadioButton selectRadio;
    public final TextView shopNameTv;
    private final LinearLayoutCompat rootView;

    private ItemDeductionBinding(LinearLayoutCompat rootView, AddCountLayoutBinding countItem, TextView moneyTv, RadioButton selectRadio, TextView shopNameTv) {
        this.rootView = rootView;
        this.countItem = countItem;
        this.moneyTv = moneyTv;
        this.selectRadio = selectRadio;
        this.shopNameTv = shopNameTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemDeductionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so viewGroup only supplies layout params.
     * Attaching is a separate addView call, which means attachToParent true needs a non-null
     * viewGroup.
     */
    public static ItemDeductionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_deduction, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static ItemDeductionBinding bind(@NonNull View rootView) {
        int id = R.id.count_item;
        View countItem = rootView.findViewById(id);
        if (countItem != null) {
            // The count_item view is not stored directly. It is wrapped in AddCountLayoutBinding,
            // so that bind's own requirements on the nested children must also hold.
            AddCountLayoutBinding binding_countItem = AddCountLayoutBinding.bind(countItem);
            id = R.id.money_tv;
            TextView moneyTv = rootView.findViewById(id);
            if (moneyTv != null) {
                id = R.id.select_radio;
                RadioButton selectRadio = rootView.findViewById(id);
                if (selectRadio != null) {
                    id = R.id.shop_name_tv;
                    TextView shopNameTv = rootView.findViewById(id);
                    if (shopNameTv != null) {
                        return new ItemDeductionBinding((LinearLayoutCompat)rootView, binding_countItem, moneyTv, selectRadio, shopNameTv);
                    }
                }
            }
        }

        // Reaching here means one lookup returned null, and id still holds that lookup's id. For
        // example, if money_tv is found but select_radio is absent, the message names
        // select_radio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
