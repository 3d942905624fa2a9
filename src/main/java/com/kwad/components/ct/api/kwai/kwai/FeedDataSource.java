package com.kwad.components.ct.api.kwai.kwai;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

/** A feed's loaded templates and the listeners told about its loads. */
public interface FeedDataSource {
    void addDataListener(FeedDataListener listener);

    void removeDataListener(FeedDataListener listener);

    List<CtAdTemplate> getDataList();
}
