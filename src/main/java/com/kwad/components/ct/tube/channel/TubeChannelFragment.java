/*
 * Builds the tube channel page. onViewCreated fills the shared caller context, points the list at
 * the header-footer wrapper of the tube adapter, adds scroll-driven paging and a back button,
 * binds the detail and list presenters and then starts the first load. Page visibility is
 * forwarded to the event registry.
 */
package com.kwad.components.ct.tube.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.presenter.TubeChannelDetailPresenter;
import com.kwad.components.ct.tube.channel.presenter.TubeChannelListPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.widget.kwai.HeaderFooterAdapter;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;
import com.kwad.sdk.mvp.PresenterFragment;

/** The tube channel page: its header and the channel's tubes, a page more each time the list is scrolled to its end. */
public class TubeChannelFragment extends PresenterFragment {
    private static final String KEY_CHANNEL_ID = "channel_id";
    private final TubeChannelCallerContext mCallerContext = new TubeChannelCallerContext();

    public TubeChannelFragment() {
        super(R.layout.ksad_tube_channel_page);
    }

    /**
     * The channel id travels in the arguments bundle so that it survives the system recreating the
     * fragment; onViewCreated reads it back with requireArguments.
     */
    public static TubeChannelFragment newInstance(long channelId) {
        TubeChannelFragment fragment = new TubeChannelFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TubeAdapter adapter = new TubeAdapter();
        mCallerContext.mViewEventRegistry = new ViewEventRegistry();
        // The page list writes into the same adapter that is wrapped below, so the pages it loads
        // become the rows the list shows.
        mCallerContext.mPageList = new TubeChannelPageList(requireArguments().getLong(KEY_CHANNEL_ID), adapter);
        mCallerContext.mRecyclerAdapter = adapter;
        mCallerContext.mHeaderFooterAdapter = new HeaderFooterAdapter(adapter);
        mCallerContext.mSceneImpl = new SceneImpl();
        RecyclerView recyclerView = view.findViewById(R.id.ksad_tube_channel_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list shows the wrapper, not the tube adapter, so header and footer views can sit
        // around the tube rows.
        recyclerView.setAdapter(mCallerContext.mHeaderFooterAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // Asks for the next page only on a downward scroll (dy > 0) that leaves the list
                // unable to scroll further down, and only while the page list reports more pages.
                if (dy > 0 && !list.canScrollVertically(1) && mCallerContext.mPageList.hasMore()) {
                    mCallerContext.mPageList.loadMore();
                }
            }
        });
        view.findViewById(R.id.ksad_channel_detail_back).setOnClickListener(v -> requireActivity().onBackPressed());
        bindPresenters(mCallerContext, new TubeChannelDetailPresenter(), new TubeChannelListPresenter());
        // The refresh comes last, so every presenter already holds the filled context when the
        // first page starts loading.
        mCallerContext.mPageList.refresh();
    }

    @Override
    protected void setPageVisible(boolean visible) {
        // Requires onViewCreated to have run, since that is where the registry is created.
        mCallerContext.mViewEventRegistry.setVisible(visible);
    }

    /** A row per tube: its name. */
    private static class TubeAdapter extends RecyclerAdapter<TubeInfo, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.ksad_tube_channel_item, parent, false);
            // The row layout's root must be a TextView, because binding casts itemView to TextView
            // to show the tube's name.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mList.get(position).name);
        }
    }
}
