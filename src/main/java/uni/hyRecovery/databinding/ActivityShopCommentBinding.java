/*
 * Gives typed access to the views of the activity_shop_comment layout under a LinearLayout root:
 * two RecyclerViews, three MaterialRatingBar widgets, a RadioGroup with three RadioButtons, an
 * EditText, a CustomTitle and several TextViews. Callers either inflate, which creates the tree
 * and forwards its root to bind, or call bind on a tree they already have. bind checks all sixteen
 * ids in a fixed order before casting the root and calling the private constructor, so a binding
 * exists only when every view was found.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityShopCommentBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsRecyc;

  @NonNull
  public final RecyclerView imgRecyc;

  @NonNull
  public final TextView orderCreateTv;

  @NonNull
  public final TextView orderIdTv;

  /**
   * ratingTaiDu, ratingTime and ratingWeight are three separate bars, each looked up by its own
   * id.
   */
  @NonNull
  public final MaterialRatingBar ratingTaiDu;

  @NonNull
  public final MaterialRatingBar ratingTime;

  @NonNull
  public final MaterialRatingBar ratingWeight;

  /**
   * rgComments and the three RadioButtons below are each looked up on their own, from rootView
   * rather than from the group, so the binding does not check that the buttons sit inside it.
   */
  @NonNull
  public final RadioGroup rgComments;

  @NonNull
  public final EditText shopCommentEt;

  @NonNull
  public final CustomTitle shopCommentTitle;

  @NonNull
  public final RadioButton shopGoodsBadRt;

  @NonNull
  public final RadioButton shopGoodsMidelRt;

  @NonNull
  public final RadioButton shopGoodsRt;

  @NonNull
  public final TextView shopSubmitBt;

  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout plus the sixteen
   * views in field order.
   */
  private ActivityShopCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsRecyc, @NonNull RecyclerView imgRecyc,
      @NonNull TextView orderCreateTv, @NonNull TextView orderIdTv,
      @NonNull MaterialRatingBar ratingTaiDu, @NonNull MaterialRatingBar ratingTime,
      @NonNull MaterialRatingBar ratingWeight, @NonNull RadioGroup rgComments,
      @NonNull EditText shopCommentEt, @NonNull CustomTitle shopCommentTitle,
      @NonNull RadioButton shopGoodsBadRt, @NonNull RadioButton shopGoodsMidelRt,
      @NonNull RadioButton shopGoodsRt, @NonNull TextView shopSubmitBt,
      @NonNull TextView totalMoneyTv, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.goodsRecyc = goodsRecyc;
    this.imgRecyc = imgRecyc;
    this.orderCreateTv = orderCreateTv;
    this.orderIdTv = orderIdTv;
    this.ratingTaiDu = ratingTaiDu;
    this.ratingTime = ratingTime;
    this.ratingWeight = ratingWeight;
    this.rgComments = rgComments;
    this.shopCommentEt = shopCommentEt;
    this.shopCommentTitle = shopCommentTitle;
    this.shopGoodsBadRt = shopGoodsBadRt;
    this.shopGoodsMidelRt = shopGoodsMidelRt;
    this.shopGoodsRt = shopGoodsRt;
    this.shopSubmitBt = shopSubmitBt;
    this.totalMoneyTv = totalMoneyTv;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root, not the parent. When attachToParent
    // is set, addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_shop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the inflated view has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Trace: if only shop_goods_midel_rt is absent, the first eleven lookups succeed. id is then
      // set to R.id.shop_goods_midel_rt, its lookup returns null, and the break skips the last
      // four checks; the message names that entry.
      id = R.id.goods_recyc;
      RecyclerView goodsRecyc = rootView.findViewById(id);
      if (goodsRecyc == null) {
        break missingId;
      }

      id = R.id.img_recyc;
      RecyclerView imgRecyc = rootView.findViewById(id);
      if (imgRecyc == null) {
        break missingId;
      }

      id = R.id.order_create_tv;
      TextView orderCreateTv = rootView.findViewById(id);
      if (orderCreateTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.rating_taiDu;
      MaterialRatingBar ratingTaiDu = rootView.findViewById(id);
      if (ratingTaiDu == null) {
        break missingId;
      }

      id = R.id.rating_time;
      MaterialRatingBar ratingTime = rootView.findViewById(id);
      if (ratingTime == null) {
        break missingId;
      }

      id = R.id.rating_weight;
      MaterialRatingBar ratingWeight = rootView.findViewById(id);
      if (ratingWeight == null) {
        break missingId;
      }

      id = R.id.rg_comments;
      RadioGroup rgComments = rootView.findViewById(id);
      if (rgComments == null) {
        break missingId;
      }

      id = R.id.shop_comment_et;
      EditText shopCommentEt = rootView.findViewById(id);
      if (shopCommentEt == null) {
        break missingId;
      }

      id = R.id.shop_comment_title;
      CustomTitle shopCommentTitle = rootView.findViewById(id);
      if (shopCommentTitle == null) {
        break missingId;
      }

      id = R.id.shop_goods_bad_rt;
      RadioButton shopGoodsBadRt = rootView.findViewById(id);
      if (shopGoodsBadRt == null) {
        break missingId;
      }

      id = R.id.shop_goods_midel_rt;
      RadioButton shopGoodsMidelRt = rootView.findViewById(id);
      if (shopGoodsMidelRt == null) {
        break missingId;
      }

      id = R.id.shop_goods_rt;
      RadioButton shopGoodsRt = rootView.findViewById(id);
      if (shopGoodsRt == null) {
        break missingId;
      }

      id = R.id.shop_submit_bt;
      TextView shopSubmitBt = rootView.findViewById(id);
      if (shopSubmitBt == null) {
        break missingId;
      }

      id = R.id.total_money_tv;
      TextView totalMoneyTv = rootView.findViewById(id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. So with every id present, a
      // non-LinearLayout root still fails, with a ClassCastException rather than the missing-view
      // message.
      return new ActivityShopCommentBinding((LinearLayout) rootView, goodsRecyc, imgRecyc,
          orderCreateTv, orderIdTv, ratingTaiDu, ratingTime, ratingWeight, rgComments,
          shopCommentEt, shopCommentTitle, shopGoodsBadRt, shopGoodsMidelRt, shopGoodsRt,
          shopSubmitBt, totalMoneyTv, tvNum);
    }
    // id holds the value set just before the failing lookup; getResourceName resolves it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
