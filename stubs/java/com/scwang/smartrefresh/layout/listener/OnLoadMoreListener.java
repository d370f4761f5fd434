// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener: told when the user reaches the end
// of the content and asks for more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
