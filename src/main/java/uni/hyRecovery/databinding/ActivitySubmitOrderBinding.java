/*
 * Holds typed references to the views of the activity_submit_order layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and then hand it to bind, which looks
 * up each required view by id and returns an instance only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first absent view. The constructor is private and
 * only bind calls it, so any instance a caller gets holds non-null references set once in final
 * fields. The root view is exposed twice, through getRoot and as llSubmitRoot.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

/**
 * Each public field is captured once at bind time and never re-queried, so a view later removed or
 * replaced in the tree leaves its field pointing at the old object.
 */
public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as llSubmitRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle customTitle;

  @NonNull
  public final WheelView day;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout llNow;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llSubmitRoot;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final LinearLayout rlPrice;

  @NonNull
  public final RelativeLayout rlShangMen;

  @NonNull
  public final RelativeLayout rlSubmitOrder;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final ScrollView svSubmit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShangMen;

  @NonNull
  public final TextView tvShangMenNow;

  @NonNull
  public final TextView tvShangMenYuyue;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvXiaDan;

  /**
   * Private so that only bind can build an instance, after all lookups have passed; it only stores
   * the references and checks nothing itself.
   */
  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle customTitle, @NonNull WheelView day, @NonNull EditText etRemark,
      @NonNull WheelView hour, @NonNull ImageView ivAddress, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llSubmitRoot,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlMap,
      @NonNull LinearLayout rlPrice, @NonNull RelativeLayout rlShangMen,
      @NonNull RelativeLayout rlSubmitOrder, @NonNull RecyclerView rvOrder,
      @NonNull ScrollView svSubmit, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvDefault, @NonNull TextView tvDefaultAddr, @NonNull TextView tvLocation,
      @NonNull TextView tvShangMen, @NonNull TextView tvShangMenNow,
      @NonNull TextView tvShangMenYuyue, @NonNull TextView tvShowName,
      @NonNull TextView tvStation, @NonNull TextView tvTotalMoney, @NonNull TextView tvUserInfo,
      @NonNull TextView tvXiaDan) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.day = day;
    this.etRemark = etRemark;
    this.hour = hour;
    this.ivAddress = ivAddress;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.llNow = llNow;
    this.llSubmitRoot = llSubmitRoot;
    this.llTime = llTime;
    this.rlLeft = rlLeft;
    this.rlMap = rlMap;
    this.rlPrice = rlPrice;
    this.rlShangMen = rlShangMen;
    this.rlSubmitOrder = rlSubmitOrder;
    this.rvOrder = rvOrder;
    this.svSubmit = svSubmit;
    this.text1 = text1;
    this.text2 = text2;
    this.tvDefault = tvDefault;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvLocation = tvLocation;
    this.tvShangMen = tvShangMen;
    this.tvShangMenNow = tvShangMenNow;
    this.tvShangMenYuyue = tvShangMenYuyue;
    this.tvShowName = tvShowName;
    this.tvStation = tvStation;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUserInfo = tvUserInfo;
    this.tvXiaDan = tvXiaDan;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so the inflater uses parent only to create layout
   * params for the root; attaching is done afterwards with addView. If attachToParent is true,
   * parent must not be null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids and whose root is a LinearLayout;
   * findViewById searches the view and all its descendants, so any nesting depth matches. A root
   * of another type fails with ClassCastException at the llSubmitRoot cast, which comes after the
   * first ten lookups.
   */
  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping construction and falling through to the
    // throw below. Lookups run in a fixed order, so only the first missing view is reported: if
    // both hour and tvXiaDan were absent, id would still hold R.id.hour when the block exits.
    missingId: {
      // id is set before each lookup, not after, so on a break it holds exactly the id that
      // failed.
      id = R.id.customTitle;
      CustomTitle customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.llNow;
      LinearLayout llNow = rootView.findViewById(id);
      if (llNow == null) {
        break missingId;
      }

      // No lookup and no id update here; if the cast fails, a ClassCastException propagates
      // instead of the NullPointerException below.
      LinearLayout llSubmitRoot = (LinearLayout) rootView;

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      LinearLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rlShangMen;
      RelativeLayout rlShangMen = rootView.findViewById(id);
      if (rlShangMen == null) {
        break missingId;
      }

      id = R.id.rlSubmitOrder;
      RelativeLayout rlSubmitOrder = rootView.findViewById(id);
      if (rlSubmitOrder == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.svSubmit;
      ScrollView svSubmit = rootView.findViewById(id);
      if (svSubmit == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddr;
      TextView tvDefaultAddr = rootView.findViewById(id);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvShangMen;
      TextView tvShangMen = rootView.findViewById(id);
      if (tvShangMen == null) {
        break missingId;
      }

      id = R.id.tvShangMenNow;
      TextView tvShangMenNow = rootView.findViewById(id);
      if (tvShangMenNow == null) {
        break missingId;
      }

      id = R.id.tvShangMenYuyue;
      TextView tvShangMenYuyue = rootView.findViewById(id);
      if (tvShangMenYuyue == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvStation;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvXiaDan;
      TextView tvXiaDan = rootView.findViewById(id);
      if (tvXiaDan == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed twice, once as the root and
      // once as llSubmitRoot.
      return new ActivitySubmitOrderBinding((LinearLayout) rootView, customTitle, day, etRemark,
          hour, ivAddress, linear1, linear2, linear3, linear4, llNow, llSubmitRoot, llTime, rlLeft,
          rlMap, rlPrice, rlShangMen, rlSubmitOrder, rvOrder, svSubmit, text1, text2, tvDefault,
          tvDefaultAddr, tvLocation, tvShangMen, tvShangMenNow, tvShangMenYuyue, tvShowName,
          tvStation, tvTotalMoney, tvUserInfo, tvXiaDan);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null result, so callers of bind and inflate do not need to
    // null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
