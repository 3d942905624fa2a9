package com.kwad.sdk.lib.widget.kwai;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items. */
public abstract class RecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<M> mList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    /** Shows a loaded page: a refresh replaces the items, a next page follows them. */
    public void addPage(List<M> items, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
        }
        mList.addAll(items);
        notifyDataSetChanged();
    }
}
