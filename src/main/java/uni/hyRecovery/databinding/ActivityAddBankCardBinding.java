/*
 * Wraps a LinearLayout-rooted form layout with two EditTexts, a title bar and three TextViews,
 * each held as a non-null public field. Either inflate overload builds the view tree and passes it
 * to bind. bind locates all six children by ID before it constructs the instance through the
 * private constructor.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityAddBankCardBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; no public field in this class points at the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final CustomTitle titleBarBankcard;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPerson;

  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCard,
      @NonNull EditText etBankName, @NonNull CustomTitle titleBarBankcard, @NonNull TextView tvAdd,
      @NonNull TextView tvIdCard, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.titleBarBankcard = titleBarBankcard;
    this.tvAdd = tvAdd;
    this.tvIdCard = tvIdCard;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while leaving the view detached;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks go et_bank_card, et_bank_name, title_bar_bankcard, tv_add, tv_idCard, tv_person; if
      // several are absent, the first in this order is the one reported.
      id = R.id.et_bank_card;
      EditText etBankCard = rootView.findViewById(id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.title_bar_bankcard;
      CustomTitle titleBarBankcard = rootView.findViewById(id);
      if (titleBarBankcard == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_idCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root of another type
      // surfaces as ClassCastException only when no view is missing.
      return new ActivityAddBankCardBinding((LinearLayout) rootView, etBankCard, etBankName,
          titleBarBankcard, tvAdd, tvIdCard, tvPerson);
    }
    // Converts the id of the failed lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
