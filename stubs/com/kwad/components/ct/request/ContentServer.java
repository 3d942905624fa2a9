// Stand-in for the SDK's content server, which can't be had: each request is answered on the main
// looper with the next page that serve(...) was handed for it, or with DATA_EMPTY when none is left.
package com.kwad.components.ct.request;

import android.os.Handler;
import android.os.Looper;

import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.core.network.ErrorCode;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class ContentServer {
    private static final Map<String, Queue<Object[]>> PAGES = new HashMap<>();

    private ContentServer() {
    }

    public static void serveTubes(long channelId, List<TubeInfo> tubes, boolean hasMore) {
        serve("tubes" + channelId, tubes, hasMore);
    }

    public static void serveEpisodes(List<CtAdTemplate> episodes, boolean hasMore) {
        serve("episodes", episodes, hasMore);
    }

    public static void serveFeed(List<CtAdTemplate> templates, List<HotspotInfo> hotspots) {
        serve("feed", new Feed(templates, hotspots), false);
    }

    public static void serveProfile(UserProfile profile) {
        serve("profile", profile, false);
    }

    public static void loadTubes(long channelId, Callback<List<TubeInfo>> callback) {
        answer("tubes" + channelId, callback);
    }

    public static void loadEpisodes(Callback<List<CtAdTemplate>> callback) {
        answer("episodes", callback);
    }

    public static void loadFeed(Callback<Feed> callback) {
        answer("feed", callback);
    }

    public static void loadProfile(Callback<UserProfile> callback) {
        answer("profile", callback);
    }

    private static void serve(String request, Object data, boolean hasMore) {
        PAGES.computeIfAbsent(request, key -> new ArrayDeque<>()).add(new Object[] {data, hasMore});
    }

    @SuppressWarnings("unchecked")
    private static <T> void answer(String request, Callback<T> callback) {
        Queue<Object[]> pages = PAGES.get(request);
        Object[] page = pages == null ? null : pages.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (page == null) {
                callback.onError(ErrorCode.DATA_EMPTY.errorCode, "no data");
            } else {
                callback.onLoaded((T) page[0], (Boolean) page[1]);
            }
        });
    }

    /** The home feed's answer: its templates and hotspots. */
    public static final class Feed {
        public final List<CtAdTemplate> templates;
        public final List<HotspotInfo> hotspots;

        Feed(List<CtAdTemplate> templates, List<HotspotInfo> hotspots) {
            this.templates = templates;
            this.hotspots = hotspots;
        }
    }

    /** Told of a request's answer. */
    public interface Callback<T> {
        void onLoaded(T data, boolean hasMore);

        void onError(int errorCode, String errorMsg);
    }
}
