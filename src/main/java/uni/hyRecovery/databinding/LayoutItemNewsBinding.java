/*
 * Wraps the news item layout, a LinearLayout root holding a picture, a title, a content text and a
 * time text, each exposed as a field. Every inflate path ends in bind, which looks the four views
 * up in the order image, content, time, title. It throws on the first one absent, so callers
 * either get all four views or none.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.hyRecovery.R;

public final class LayoutItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private LayoutItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNews,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; since no parent is given, the inflater supplies no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names: with both tvNewsTime and
      // tvNewsTitle missing, the break after tvNewsTime fires first and the message names
      // tvNewsTime.
      id = R.id.ivNews;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The constructor's argument order matches the lookups, with title last; swapping two
      // TextView arguments would still compile but bind the wrong views.
      return new LayoutItemNewsBinding((LinearLayout) rootView, ivNews, tvNewsContent, tvNewsTime,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
