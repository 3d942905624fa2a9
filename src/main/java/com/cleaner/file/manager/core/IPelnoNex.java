package com.cleaner.file.manager.core;

/** The caller's callbacks for a clean screen. */
public interface IPelnoNex {
    void onShowResultFragment();

    void onAnimationStart();

    void onAnimationEnd();

    void onActivityFinish();

    void onAnimationError();
}
