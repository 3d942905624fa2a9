package com.cleaner.file.manager.core;

import com.tagging.manager.core.base.api.ITagManager;

/** Supplied by the caller of PelnoNexHelp.init. */
public interface ITagManagerBuilder {
    ITagManager initTagManager();

    CleanConfig initCleanConfig();
}
