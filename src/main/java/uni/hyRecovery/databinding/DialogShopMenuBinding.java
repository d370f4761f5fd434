/*
 * Keeps typed references to the twelve child views of the dialog_shop_menu layout plus its
 * ConstraintLayout root. inflate creates the view tree from that layout and passes the root to
 * bind. bind finds each child by id and builds the object through the private constructor only
 * when every one is present. All fields are final and set once, so an instance stays tied to one
 * view tree for its whole life. A missing id makes bind throw a NullPointerException naming that
 * id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class DialogShopMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ConstraintLayout commitLayout;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final RecyclerView dialogRecyc;

  @NonNull
  public final LinearLayout dialogTitleItem;

  /**
   * A Space, which takes room in the layout but draws nothing. bind still fails if the empty_view
   * id is absent.
   */
  @NonNull
  public final Space emptyView;

  @NonNull
  public final TextView freightPriceTitleTv;

  @NonNull
  public final TextView freightPriceTv;

  @NonNull
  public final TextView freightTitleTv;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It stores the
   * references without checking them.
   */
  private DialogShopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearText,
      @NonNull ConstraintLayout commitLayout, @NonNull TextView commitTv,
      @NonNull RecyclerView dialogRecyc, @NonNull LinearLayout dialogTitleItem,
      @NonNull Space emptyView, @NonNull TextView freightPriceTitleTv,
      @NonNull TextView freightPriceTv, @NonNull TextView freightTitleTv,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView priceTitleTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.commitLayout = commitLayout;
    this.commitTv = commitTv;
    this.dialogRecyc = dialogRecyc;
    this.dialogTitleItem = dialogTitleItem;
    this.emptyView = emptyView;
    this.freightPriceTitleTv = freightPriceTitleTv;
    this.freightPriceTv = freightPriceTv;
    this.freightTitleTv = freightTitleTv;
    this.priceLayout = priceLayout;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so parent only supplies layout params. The
    // explicit addView below does the attaching, which means bind sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_shop_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. A null result breaks out of this block with id still
    // naming the view that was not found. The order of lookups decides which id is reported when
    // several are missing: clear_text is checked first and price_tv last.
    missingId: {
      id = R.id.clear_text;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.commit_layout;
      ConstraintLayout commitLayout = rootView.findViewById(id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.dialog_recyc;
      RecyclerView dialogRecyc = rootView.findViewById(id);
      if (dialogRecyc == null) {
        break missingId;
      }

      id = R.id.dialog_title_item;
      LinearLayout dialogTitleItem = rootView.findViewById(id);
      if (dialogTitleItem == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Space emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.freight_price_title_tv;
      TextView freightPriceTitleTv = rootView.findViewById(id);
      if (freightPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.freight_price_tv;
      TextView freightPriceTv = rootView.findViewById(id);
      if (freightPriceTv == null) {
        break missingId;
      }

      id = R.id.freight_title_tv;
      TextView freightTitleTv = rootView.findViewById(id);
      if (freightTitleTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_title_tv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The root is cast here rather than
      // looked up.
      return new DialogShopMenuBinding((ConstraintLayout) rootView, clearText, commitLayout,
          commitTv, dialogRecyc, dialogTitleItem, emptyView, freightPriceTitleTv, freightPriceTv,
          freightTitleTv, priceLayout, priceTitleTv, priceTv);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
