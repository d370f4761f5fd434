/*
 * Holds typed references to the views of the activity_login layout, obtained through inflate() or
 * bind(). bind() looks up thirteen child views by ID in a fixed order and throws a
 * NullPointerException naming the first one not found. Otherwise it passes them, with the root, to
 * the private constructor. All fields are final and are set once there.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot(). bind() casts the given view to LinearLayout,
   * so another outer type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView comfirIv;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so every instance comes through bind() with each view already checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView comfirIv,
      @NonNull EditText etAccount, @NonNull EditText etPassWord, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull TextView privateTv, @NonNull TextView serviceTv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvForget,
      @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.comfirIv = comfirIv;
    this.etAccount = etAccount;
    this.etPassWord = etPassWord;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.privateTv = privateTv;
    this.serviceTv = serviceTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind() needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the exception, with id still set to the ID just tried.
    missingId: {
      id = R.id.comfir_iv;
      ImageView comfirIv = rootView.findViewById(id);
      if (comfirIv == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      // The ID keeps its mixed case, R.id.et_PassWord; renaming it in the layout means renaming it
      // here too.
      id = R.id.et_PassWord;
      EditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.private_tv;
      TextView privateTv = rootView.findViewById(id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = rootView.findViewById(id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups succeed. The root cast happens after them, so a
      // missing child is reported first.
      return new ActivityLoginBinding((LinearLayout) rootView, comfirIv, etAccount, etPassWord,
          iv1, iv2, privateTv, serviceTv, tv1, tv2, tvForget, tvLogin, tvRegister, tvWechat);
    }
    // For example, when tv_wechat is absent, id is R.id.tv_wechat and the message ends in
    // id/tv_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
