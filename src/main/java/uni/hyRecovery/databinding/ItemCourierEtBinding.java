/*
 * Wraps item_courier_et, a LinearLayoutCompat root with five EditTexts, a delete TextView and an
 * image row. The inflate overloads inflate the layout, optionally attach it, and hand the root to
 * bind. bind looks up all eight views in order and constructs the binding only when none is
 * missing, so every public field is set on any binding that exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class ItemCourierEtBinding implements ViewBinding {
  /**
   * The LinearLayoutCompat root returned by getRoot; all eight fields are found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout imgItem;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText takeExpressEt;

  @NonNull
  public final EditText takeGoodsEt;

  private ItemCourierEtBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText codeEt,
      @NonNull TextView deleteTv, @NonNull LinearLayout imgItem, @NonNull ImageView imgIv,
      @NonNull EditText nameEt, @NonNull EditText phoneEt, @NonNull EditText takeExpressEt,
      @NonNull EditText takeGoodsEt) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.deleteTv = deleteTv;
    this.imgItem = imgItem;
    this.imgIv = imgIv;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.takeExpressEt = takeExpressEt;
    this.takeGoodsEt = takeGoodsEt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourierEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only provides layout params, then adds the root when
   * attachToParent is true; a null parent on that path fails at addView.
   */
  @NonNull
  public static ItemCourierEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_courier_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourierEtBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks to the throw below; the constructor runs only after all eight views are
    // found.
    missingId: {
      // Ids here use snake_case (code_et) while fields use camelCase (codeEt); id is set first so
      // a miss, say of phone_et, leaves id == R.id.phone_et for the message.
      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.img_item;
      LinearLayout imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_iv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.take_express_et;
      EditText takeExpressEt = rootView.findViewById(id);
      if (takeExpressEt == null) {
        break missingId;
      }

      id = R.id.take_goods_et;
      EditText takeGoodsEt = rootView.findViewById(id);
      if (takeGoodsEt == null) {
        break missingId;
      }

      // Requires the item root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new ItemCourierEtBinding((LinearLayoutCompat) rootView, codeEt, deleteTv, imgItem,
          imgIv, nameEt, phoneEt, takeExpressEt, takeGoodsEt);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
