/*
 * Stand-in for the list adapter base that the app's adapters extend; the library is not served.
 * It lists its items through RecyclerView, reports item clicks to the listener that
 * setOnItemClickListener set, replaces its items on setList, returns the item at a position on
 * getItem, and shows the layout given to setEmptyView while it has no items.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?> adapter, View view, int position);
    }

    private final int layoutId;
    private int emptyLayoutId;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener listener;

    protected BaseQuickAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Shows item in the view inflated from the adapter's item layout.
     */
    protected abstract void convert(View view, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<T> list) {
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setEmptyView(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() && emptyLayoutId != 0 ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? emptyLayoutId : layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (viewType == layoutId) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!items.isEmpty()) {
            convert(holder.itemView, items.get(position));
        }
    }
}
