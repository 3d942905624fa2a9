/*
 * Robolectric checks of three binding classes. Each is inflated, its root is bound again with
 * bind, and every field is compared with the view found under that root by the matching id.
 */
package app.databinding.layouts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.act.projects.ctsaper.R;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * findViewById returns the first match in a depth-first search from root, so with a repeated
     * id the field must be that first view.
     */
    private static void same(View root, int id, View field) {
        assertNotNull(field);
        assertSame(root.findViewById(id), field);
    }

    @Test
    public void lottieContentFieldsAreItsViews() {
        // Binding the inflated root a second time tests bind on its own, apart from whatever
        // inflate returned.
        LottieContentBinding b = LottieContentBinding.bind(LottieContentBinding.inflate(inflater).getRoot());
        View r = b.getRoot();
        same(r, R.id.rootLayout, b.rootLayout);
        same(r, R.id.frameContainer, b.frameContainer);
        same(r, R.id.iconView, b.iconView);
        same(r, R.id.lottieView, b.lottieView);
        same(r, R.id.actionContainer, b.actionContainer);
        same(r, R.id.captionView, b.captionView);
        same(r, R.id.titleView, b.titleView);
        same(r, R.id.subtitleView, b.subtitleView);
        same(r, R.id.leftContainer, b.leftContainer);
        same(r, R.id.rightContainer, b.rightContainer);
        same(r, R.id.footerView, b.footerView);
    }

    @Test
    public void recyclerListFieldIsItsList() {
        // Inflated with no parent and without attaching, so the root stands alone.
        RecyclerListBinding b = RecyclerListBinding.bind(RecyclerListBinding.inflate(inflater, null, false).getRoot());
        same(b.getRoot(), R.id.recyclerView, b.recyclerView);
    }

    @Test
    public void tabPagerFieldsAreItsViews() {
        TabPagerBinding b = TabPagerBinding.bind(TabPagerBinding.inflate(inflater).getRoot());
        View r = b.getRoot();
        // The lottieView and titleView ids also occur in the lottie content layout, but each
        // binding is checked only against its own root.
        same(r, R.id.lottieView, b.lottieView);
        same(r, R.id.contentContainer, b.contentContainer);
        same(r, R.id.footerContainer, b.footerContainer);
        same(r, R.id.magicIndicator, b.magicIndicator);
        same(r, R.id.titleView, b.titleView);
        same(r, R.id.viewPager, b.viewPager);
    }
}
