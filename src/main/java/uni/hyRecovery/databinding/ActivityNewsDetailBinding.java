/*
 * Binds the news-detail layout's title bar and web view to fields, so callers can load content and
 * set the title without searching. Both inflate overloads build activity_news_detail and defer to
 * bind. bind requires both children and throws a NullPointerException naming whichever is missing
 * first, news_title_item before news_web.
 */
package uni.hyRecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import uni.hyRecovery.R;
import uni.hyRecovery.view.CustomTitle;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle newsTitleItem;

  @NonNull
  public final QMUIWebView newsWeb;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle newsTitleItem, @NonNull QMUIWebView newsWeb) {
    this.rootView = rootView;
    this.newsTitleItem = newsTitleItem;
    this.newsWeb = newsWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.news_title_item;
      CustomTitle newsTitleItem = rootView.findViewById(id);
      if (newsTitleItem == null) {
        break missingId;
      }

      id = R.id.news_web;
      QMUIWebView newsWeb = rootView.findViewById(id);
      if (newsWeb == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, newsTitleItem, newsWeb);
    }
    // A missing news_title_item is reported even when news_web is also absent, because the block
    // exits at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
