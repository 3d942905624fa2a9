/*
 * Fragment base whose subclasses build their view in code instead of inflating a layout, then set
 * it up in a one-argument onViewCreated hook.
 */
package feed.ui.main.page.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A page that builds its view in code: createView(Context), then onViewCreated(View). */
public abstract class BaseFragment extends Fragment {
    public abstract View createView(Context context);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflater's context carries the host's theme; the container and saved state are not
        // passed on.
        return createView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook runs after the superclass call, so Fragment's own view-created work happens
        // first.
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}
