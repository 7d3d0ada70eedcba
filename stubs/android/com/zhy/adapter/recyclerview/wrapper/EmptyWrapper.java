// Stand-in for hongyang baseAdapter's EmptyWrapper: shows one empty view for an empty list, else the inner adapter.
package com.zhy.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private final RecyclerView.Adapter inner;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };
    private View emptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    private boolean isEmpty() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // This observer is what carries changes in the inner adapter to the list. Hongyang's
        // EmptyWrapper registers no such observer, so there the app must notify the wrapper
        // itself, and it passes this call on to the inner adapter, which this stub does not.
        inner.registerAdapterDataObserver(observer);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.unregisterAdapterDataObserver(observer);
    }
}
