/*
 * First-tab page whose view is an empty FrameLayout; newInstance attaches arguments only when they
 * are given.
 */
package firsttab.feature.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** The first tab's page: a plain empty page. */
public class FirstTabFragment extends Fragment {
    public static FirstTabFragment newInstance(Bundle args) {
        FirstTabFragment fragment = new FirstTabFragment();
        // A null bundle leaves the fragment without arguments, so getArguments returns null.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The container is not used here; the fragment manager attaches the returned view itself.
        return new FrameLayout(inflater.getContext());
    }
}
