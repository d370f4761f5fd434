/*
 * Binds the user-info screen, rooted in a LinearLayout, to typed references for its name field,
 * head image, sex radio group and its two buttons, title bar, and the birthday, save and phone
 * text views. inflate builds the tree from activity_user_info and passes it to bind. Callers that
 * already have the tree can call bind directly. bind resolves each child once, so the public final
 * fields keep fixed references and callers never search the tree again.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserInfoName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RadioButton radioInfoMan;

  @NonNull
  public final RadioButton radioInfoWoman;

  @NonNull
  public final RadioGroup rgUserInfoSex;

  @NonNull
  public final CustomTitle titleBarInfo;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvInfoSave;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserInfoName,
      @NonNull ImageView ivHead, @NonNull RadioButton radioInfoMan,
      @NonNull RadioButton radioInfoWoman, @NonNull RadioGroup rgUserInfoSex,
      @NonNull CustomTitle titleBarInfo, @NonNull TextView tvBirthDay,
      @NonNull TextView tvInfoSave, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.etUserInfoName = etUserInfoName;
    this.ivHead = ivHead;
    this.radioInfoMan = radioInfoMan;
    this.radioInfoWoman = radioInfoWoman;
    this.rgUserInfoSex = rgUserInfoSex;
    this.titleBarInfo = titleBarInfo;
    this.tvBirthDay = tvBirthDay;
    this.tvInfoSave = tvInfoSave;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. The caller must still place
    // getRoot() somewhere, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach is false, so layout params can come from the parent
    // while attaching is left to the next step. attachToParent true needs a non-null parent,
    // because parent.addView is then called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the value set before the failing lookup
    // survives the break and names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If et_user_info_name and
      // tv_phone_num were both absent, only et_user_info_name would be reported.
      id = R.id.et_user_info_name;
      EditText etUserInfoName = rootView.findViewById(id);
      if (etUserInfoName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.radio_info_man;
      RadioButton radioInfoMan = rootView.findViewById(id);
      if (radioInfoMan == null) {
        break missingId;
      }

      id = R.id.radio_info_woman;
      RadioButton radioInfoWoman = rootView.findViewById(id);
      if (radioInfoWoman == null) {
        break missingId;
      }

      id = R.id.rg_user_info_sex;
      RadioGroup rgUserInfoSex = rootView.findViewById(id);
      if (rgUserInfoSex == null) {
        break missingId;
      }

      id = R.id.title_bar_info;
      CustomTitle titleBarInfo = rootView.findViewById(id);
      if (titleBarInfo == null) {
        break missingId;
      }

      id = R.id.tv_birth_day;
      TextView tvBirthDay = rootView.findViewById(id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_info_save;
      TextView tvInfoSave = rootView.findViewById(id);
      if (tvInfoSave == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etUserInfoName, ivHead,
          radioInfoMan, radioInfoWoman, rgUserInfoSex, titleBarInfo, tvBirthDay, tvInfoSave,
          tvPhoneNum);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
