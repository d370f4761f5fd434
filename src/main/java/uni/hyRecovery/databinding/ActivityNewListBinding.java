/*
 * Gives typed access to the title, list and refresh container of the activity_new_list layout. The
 * inflate overloads build that tree and pass it to bind. bind resolves the three children in order
 * and throws a NullPointerException naming the first missing one, or returns a holder that keeps
 * references to the live views. Changes made through the fields act directly on the displayed
 * hierarchy.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle customTitle;

  @NonNull
  public final RecyclerView newRecyc;

  @NonNull
  public final SmartRefreshLayout newsRefreshLayout;

  private ActivityNewListBinding(@NonNull LinearLayout rootView, @NonNull CustomTitle customTitle,
      @NonNull RecyclerView newRecyc, @NonNull SmartRefreshLayout newsRefreshLayout) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.newRecyc = newRecyc;
    this.newsRefreshLayout = newsRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.customTitle;
      CustomTitle customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.newRecyc;
      RecyclerView newRecyc = rootView.findViewById(id);
      if (newRecyc == null) {
        break missingId;
      }

      id = R.id.newsRefreshLayout;
      SmartRefreshLayout newsRefreshLayout = rootView.findViewById(id);
      if (newsRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new ActivityNewListBinding((LinearLayout) rootView, customTitle, newRecyc,
          newsRefreshLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
