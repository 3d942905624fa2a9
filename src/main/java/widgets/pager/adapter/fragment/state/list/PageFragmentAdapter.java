/*
 * Feeds ViewPager2 from a caller-owned fragment list: page n is the n-th fragment in the list, and
 * the page count is the list size.
 */
package widgets.pager.adapter.fragment.state.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages of a ViewPager2 from a fixed list of fragments, one page each. */
public class PageFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public PageFragmentAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The list is kept by reference, not copied, so later changes to it change the pages.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
