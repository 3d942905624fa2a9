/*
 * Passes loaded episode pages on to the registered listeners, reached through the single instance
 * that Holder keeps. notifyEpisodesLoaded calls the listeners in registration order over a copy of
 * the list, so a listener may remove itself during its callback.
 */
package com.kwad.components.ct.tube.manager;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.util.ArrayList;
import java.util.List;

/** Passes loaded tube episodes to the pages that play them. */
public final class TubeEpisodeManager {
    private final List<TubeEpisodeListener> mListeners = new ArrayList<>();

    public void addEpisodeListener(TubeEpisodeListener listener) {
        mListeners.add(listener);
    }

    public void removeEpisodeListener(TubeEpisodeListener listener) {
        mListeners.remove(listener);
    }

    public void notifyEpisodesLoaded(List<CtAdTemplate> templates, TubeEpisode requested) {
        for (TubeEpisodeListener listener : new ArrayList<>(mListeners)) {
            listener.onEpisodesLoaded(templates, requested);
        }
    }

    /** Holds the one instance. */
    public static final class Holder {
        /**
         * Created once, by class initialisation, the first time Holder is used.
         */
        private static final TubeEpisodeManager INSTANCE = new TubeEpisodeManager();

        public static TubeEpisodeManager getInstance() {
            return INSTANCE;
        }
    }
}
