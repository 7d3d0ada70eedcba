// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: the refresh/load-more state handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
