// Stand-in for MultipleStatusView (com.classic.common), which no registry serves: a frame around
// the content that can show instead a loading spinner, an empty text or an error text.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a FrameLayout, while the library's view is a RelativeLayout, so RelativeLayout rules on
 * children in layout files have no effect here.
 */
public class MultipleStatusView extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View shown;
    private final List<View> hiddenContent = new ArrayList<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        // The library reads its own attributes here to choose the empty, error and loading
        // layouts. This stub passes the attributes on without reading any of them.
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) loadingView = addStatus(new ProgressBar(getContext()));
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addStatus(text("暂无数据"));
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = addStatus(text("加载失败"));
        show(errorView);
    }

    private TextView text(String message) {
        TextView view = new TextView(getContext());
        view.setText(message);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View addStatus(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    private boolean isStatus(View view) {
        return view == loadingView || view == emptyView || view == errorView;
    }

    /** Shows one status view, or the content when null; content views hidden here come back. */
    private void show(View status) {
        if (shown == null && status != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isStatus(child) && child.getVisibility() == VISIBLE) {
                    hiddenContent.add(child);
                    child.setVisibility(GONE);
                }
            }
        } else if (shown != null && status == null) {
            for (View child : hiddenContent) child.setVisibility(VISIBLE);
            hiddenContent.clear();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatus(child)) child.setVisibility(child == status ? VISIBLE : GONE);
        }
        shown = status;
    }
}
