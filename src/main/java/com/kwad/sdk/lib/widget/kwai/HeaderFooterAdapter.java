/*
 * Shows the inner adapter's items first, then one row for each footer view in the order added.
 * Footer rows get view types counting up from -10000 by footer index, and onCreateViewHolder maps
 * such a type back to its view. Every other type, and every position below the inner count, goes
 * to the inner adapter.
 */
package com.kwad.sdk.lib.widget.kwai;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Wraps an adapter and shows footer views after its items. */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER_TYPE_BASE = -10000;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInner;
    private final List<View> mFooters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderFooterAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
        mInner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public boolean containsFooterView(View view) {
        return mFooters.contains(view);
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        // The new footer is the last row: with 3 items and no footers, the count becomes 4 and
        // position 3 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = mInner.getItemCount();
        // Position 4 with 3 inner items is footer 1, type -9999; the inner adapter's view types
        // must stay out of this footer range, or they are taken as footers.
        return position < count ? mInner.getItemViewType(position) : FOOTER_TYPE_BASE + position - count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int footer = viewType - FOOTER_TYPE_BASE;
        if (footer >= 0 && footer < mFooters.size()) {
            return new RecyclerView.ViewHolder(mFooters.get(footer)) { };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are not bound, because their holder already wraps the footer view itself.
        if (position < mInner.getItemCount()) {
            mInner.onBindViewHolder(holder, position);
        }
    }
}
