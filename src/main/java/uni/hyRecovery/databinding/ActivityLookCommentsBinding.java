/*
 * Holds typed references to the ten views that bind finds by id in the activity_look_comments
 * layout, together with its LinearLayout root. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each id in a fixed order and only then calls the private constructor. Every field is
 * final and set once, so a binding stays tied to the view tree it was built from. If any id is
 * absent, no binding is created and a NullPointerException names that id.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityLookCommentsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final MaterialRatingBar ratingTaiDu;

  @NonNull
  public final MaterialRatingBar ratingTime;

  @NonNull
  public final MaterialRatingBar ratingWeight;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioGroup rgComments;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final CustomTitle titleBar;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ActivityLookCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComments, @NonNull MaterialRatingBar ratingTaiDu,
      @NonNull MaterialRatingBar ratingTime, @NonNull MaterialRatingBar ratingWeight,
      @NonNull RadioButton rbBad, @NonNull RadioButton rbGood, @NonNull RadioButton rbMiddle,
      @NonNull RadioGroup rgComments, @NonNull RecyclerView rvImg, @NonNull CustomTitle titleBar) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.ratingTaiDu = ratingTaiDu;
    this.ratingTime = ratingTime;
    this.ratingWeight = ratingWeight;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbMiddle = rbMiddle;
    this.rgComments = rgComments;
    this.rvImg = rvImg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityLookCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root view instead of parent. Parent is still
    // used to build the root's layout params, and any attaching is done by the separate addView
    // below.
    View root = inflater.inflate(R.layout.activity_look_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If several views are missing, only the first one in this lookup order is reported.
    missingId: {
      // findViewById checks the root itself and then its descendants, so a view nested at any
      // depth is found.
      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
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

      id = R.id.rb_bad;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_good;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = rootView.findViewById(id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rg_comments;
      RadioGroup rgComments = rootView.findViewById(id);
      if (rgComments == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, and
      // only after every lookup has succeeded.
      return new ActivityLookCommentsBinding((LinearLayout) rootView, etComments, ratingTaiDu,
          ratingTime, ratingWeight, rbBad, rbGood, rbMiddle, rgComments, rvImg, titleBar);
    }
    // Reached only through a break, with id holding the missing view's identifier. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
