/*
 * Builds the episode panel for the playing episode. onViewCreated reads that episode from the
 * arguments and wires one adapter whose shared row context holds it, the list view and the page
 * list. It copies the page list and adapter into the panel context, binds the loading presenter
 * and starts the first load. Each row gets its own presenter, bound when the row is bound and
 * unbound when the row is recycled.
 */
package com.kwad.components.ct.tube.pannel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.core.widget.kwai.PageVisibleHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.pannel.episode.EpisodeCallerContext;
import com.kwad.components.ct.tube.pannel.episode.EpisodeInfoPresenter;
import com.kwad.components.ct.tube.pannel.episode.EpisodeLoadingPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;
import com.kwad.sdk.mvp.PresenterFragment;

/** The episode panel: the tube's episodes, opened for the one playing. */
public class EpisodePannelFragment extends PresenterFragment {
    private static final String KEY_EPISODE = "episode";
    private final EpisodePannelCallerContext mCallerContext = new EpisodePannelCallerContext();

    public EpisodePannelFragment() {
        super(R.layout.ksad_episode_pannel);
    }

    /**
     * The episode is put in the arguments as Serializable, so the panel can be recreated from the
     * bundle.
     */
    public static EpisodePannelFragment newInstance(TubeEpisode playing) {
        EpisodePannelFragment fragment = new EpisodePannelFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_EPISODE, playing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        EpisodeParam param = new EpisodeParam();
        param.mTubeEpisode = (TubeEpisode) requireArguments().getSerializable(KEY_EPISODE);
        EpisodeAdapter adapter = new EpisodeAdapter();
        adapter.mContext.mEpisodeParam = param;
        // The shared context is filled before setAdapter because onBindViewHolder copies its
        // fields into every row's context.
        adapter.mContext.mRecyclerView = view.findViewById(R.id.ksad_episode_list);
        // The page list gets the same EpisodeParam, so each page it loads is passed on together
        // with the episode the panel was opened for.
        adapter.mContext.mPageList = new EpisodePageList(adapter, param);
        mCallerContext.mVisibleHelper = new PageVisibleHelper();
        mCallerContext.mPageList = adapter.mContext.mPageList;
        mCallerContext.mRecyclerAdapter = adapter;
        mCallerContext.mSceneImpl = new SceneImpl();
        adapter.mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.mContext.mRecyclerView.setAdapter(adapter);
        bindPresenters(mCallerContext, new EpisodeLoadingPresenter());
        mCallerContext.mPageList.refresh();
    }

    @Override
    protected void setPageVisible(boolean visible) {
        // Requires onViewCreated to have created the helper.
        mCallerContext.mVisibleHelper.visibleState.set(visible);
    }

    @Override
    public void onDestroyView() {
        // Recycles the rows, which unbinds their presenters.
        ((RecyclerView) requireView().findViewById(R.id.ksad_episode_list)).setAdapter(null);
        // The adapter is cleared before the superclass call, so the rows are recycled and their
        // presenters unbound while the view still exists.
        super.onDestroyView();
    }

    /** A row per episode, each with its own presenter bound to the row's template. */
    private static class EpisodeAdapter extends RecyclerAdapter<CtAdTemplate, EpisodeAdapter.Row> {
        /** What every row shares; each row's context adds its template. */
        final EpisodeCallerContext mContext = new EpisodeCallerContext();

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ksad_tube_pannel_episode_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            // A fresh context per bind keeps each row's template its own, while the param, list
            // view and page list are shared from the adapter's context.
            EpisodeCallerContext context = new EpisodeCallerContext();
            context.mModel = mList.get(position);
            context.mEpisodeParam = mContext.mEpisodeParam;
            context.mRecyclerView = mContext.mRecyclerView;
            context.mPageList = mContext.mPageList;
            row.mPresenter.bind(context);
        }

        @Override
        public void onViewRecycled(@NonNull Row row) {
            // Pairs with the bind above, so a row's presenter is unbound before the row is bound
            // to another episode.
            row.mPresenter.unbind();
        }

        static class Row extends RecyclerView.ViewHolder {
            final EpisodeInfoPresenter mPresenter = new EpisodeInfoPresenter();

            Row(View itemView) {
                super(itemView);
                // The presenter is created once per row view and then rebound on each bind, not
                // created anew for each episode.
                mPresenter.create(itemView);
            }
        }
    }
}
