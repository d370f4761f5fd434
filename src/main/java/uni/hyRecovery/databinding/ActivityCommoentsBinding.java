/*
 * Wraps a LinearLayout-rooted form: a text field, three rating bars, a radio group with three
 * buttons, an image list, a title bar and a submit TextView, all non-null public fields. Both
 * inflate overloads converge on bind. bind resolves eleven children by ID and takes the root
 * itself as llRoot before the private constructor runs. Each lookup starts from the root, so the
 * radio buttons are not searched within rgComments.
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

public final class ActivityCommoentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComments;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by an ID search.
   */
  @NonNull
  public final LinearLayout llRoot;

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

  @NonNull
  public final TextView tvSubmitComments;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees all twelve
   * fields hold found views.
   */
  private ActivityCommoentsBinding(@NonNull LinearLayout rootView, @NonNull EditText etComments,
      @NonNull LinearLayout llRoot, @NonNull MaterialRatingBar ratingTaiDu,
      @NonNull MaterialRatingBar ratingTime, @NonNull MaterialRatingBar ratingWeight,
      @NonNull RadioButton rbBad, @NonNull RadioButton rbGood, @NonNull RadioButton rbMiddle,
      @NonNull RadioGroup rgComments, @NonNull RecyclerView rvImg, @NonNull CustomTitle titleBar,
      @NonNull TextView tvSubmitComments) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.llRoot = llRoot;
    this.ratingTaiDu = ratingTaiDu;
    this.ratingTime = ratingTime;
    this.ratingWeight = ratingWeight;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbMiddle = rbMiddle;
    this.rgComments = rgComments;
    this.rvImg = rvImg;
    this.titleBar = titleBar;
    this.tvSubmitComments = tvSubmitComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is left to the addView call,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commoents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // et_comments is checked before the root is cast, so a missing comment field is reported by
      // name even if the root is the wrong type.
      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      // From here on, a non-LinearLayout root throws ClassCastException instead of reaching the
      // remaining ID checks.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rating_tai_du;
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

      // The buttons are checked bad, good, middle, then their group; if rb_good and rg_comments
      // are both absent, the error names rb_good.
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

      // The image list and the title bar follow; tv_submit_comments is the last check, so it is
      // reported only when every earlier view exists.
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

      id = R.id.tv_submit_comments;
      TextView tvSubmitComments = rootView.findViewById(id);
      if (tvSubmitComments == null) {
        break missingId;
      }

      return new ActivityCommoentsBinding((LinearLayout) rootView, etComments, llRoot, ratingTaiDu,
          ratingTime, ratingWeight, rbBad, rbGood, rbMiddle, rgComments, rvImg, titleBar,
          tvSubmitComments);
    }
    // Maps the failed id to its resource name for the exception text; the id always comes from one
    // of the eleven lookups above, never from the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
