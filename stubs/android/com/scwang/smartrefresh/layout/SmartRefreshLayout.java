// Stand-in for SmartRefreshLayout 1.0.x: holds its content; a pull down refreshes, a pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    // When on, any upward swipe once the content is at its end loads more, without a full pull.
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh) {
            return false;
        }
        // This stub sets refreshing and calls the listener again even while a refresh or load is
        // under way, where SmartRefreshLayout returns false unless it is idle.
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The refresh ends at once here; SmartRefreshLayout ends it only after its header's finish
        // animation.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            View content = getChildAt(getChildCount() - 1);
            float dy = ev.getY() - downY;
            float pull = 60 * getResources().getDisplayMetrics().density;
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > pull && !refreshing && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (-dy > (enableAutoLoadmore ? slop : pull) && !content.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
