package com.kwad.components.ct.detail.photo.comment;

/** Told when the comment panel opens and closes. */
public interface PhotoCommentListener {
    void onOpen();

    void onClose();
}
