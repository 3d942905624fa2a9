package com.kwad.sdk.mvp;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page whose presenters are created over its view and bound to its caller context; they are
 * told whether the page is on screen while they are bound, and unbound when the view goes.
 */
public class PresenterFragment extends Fragment {
    private final List<Presenter> mPresenters = new ArrayList<>();

    public PresenterFragment(int layoutId) {
        super(layoutId);
    }

    protected void bindPresenters(Object callerContext, Presenter... presenters) {
        View root = requireView();
        for (Presenter presenter : presenters) {
            presenter.create(root);
            presenter.bind(callerContext);
            mPresenters.add(presenter);
        }
        setPageVisible(isResumed());
    }

    /** Marks the page on screen or not in its caller context. */
    protected void setPageVisible(boolean visible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mPresenters.isEmpty()) {
            setPageVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!mPresenters.isEmpty()) {
            setPageVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Presenter presenter : mPresenters) {
            presenter.unbind();
        }
        mPresenters.clear();
    }
}
