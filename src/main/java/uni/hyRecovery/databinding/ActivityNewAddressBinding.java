/*
 * Connects the views of the new-address layout to typed fields so callers need not look them up by
 * hand. Either inflate overload builds the tree from activity_new_address and passes it to bind,
 * or a caller hands an existing tree straight to bind. bind checks each required child by id and
 * throws at the first one that is absent. Otherwise it builds an immutable holder whose fields
 * reference the same view objects that are on screen.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDetailAddr;

  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final RadioButton radioUserInfoMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Never looked up by id: bind fills it with the cast root view, so rlRoot and getRoot() return
   * one object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final CustomTitle titleBar;

  @NonNull
  public final TextView tvChooseAddr;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityNewAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDetailAddr, @NonNull EditText etInfoName, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivDefault, @NonNull RadioButton radioUserInfoMan,
      @NonNull RadioButton radioWoman, @NonNull RadioGroup rgSex, @NonNull RelativeLayout rlRoot,
      @NonNull CustomTitle titleBar, @NonNull TextView tvChooseAddr, @NonNull TextView tvDistrict,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDetailAddr = etDetailAddr;
    this.etInfoName = etInfoName;
    this.etPhoneNum = etPhoneNum;
    this.ivDefault = ivDefault;
    this.radioUserInfoMan = radioUserInfoMan;
    this.radioWoman = radioWoman;
    this.rgSex = rgSex;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.tvChooseAddr = tvChooseAddr;
    this.tvDistrict = tvDistrict;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. The addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_detail_addr;
      EditText etDetailAddr = rootView.findViewById(id);
      if (etDetailAddr == null) {
        break missingId;
      }

      id = R.id.et_info_name;
      EditText etInfoName = rootView.findViewById(id);
      if (etInfoName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.radio_user_info_man;
      RadioButton radioUserInfoMan = rootView.findViewById(id);
      if (radioUserInfoMan == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      RadioButton radioWoman = rootView.findViewById(id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException before the later lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.title_bar;
      CustomTitle titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_addr;
      TextView tvChooseAddr = rootView.findViewById(id);
      if (tvChooseAddr == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityNewAddressBinding((RelativeLayout) rootView, etDetailAddr, etInfoName,
          etPhoneNum, ivDefault, radioUserInfoMan, radioWoman, rgSex, rlRoot, titleBar,
          tvChooseAddr, tvDistrict, tvSave);
    }
    // Reached only by a break, with id set to the first absent view in lookup order. For example,
    // if tv_district and tv_save are both missing, only tv_district is named. getResourceName
    // gives a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
