/*
 * Launches MainActivity and checks that the feed container holds exactly one CpuAdView. It also
 * checks that the user id stored as "cpu_user_id" in the "app_data" prefs is 16 characters long
 * and stays the same after a second launch.
 */
package feed.ui.main.page.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.act.projects.ctsaper.MainActivity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CpuAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resources.app.main.R;

@RunWith(RobolectricTestRunner.class)
public class ContentFeedFragmentTest {
    private String storedUserId() {
        // Gives "" when nothing is stored, so the length check fails if the id was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE)
                .getString("cpu_user_id", "");
    }

    @Test
    public void launchShowsTheFeedAndKeepsOneUserId() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.feed_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof CpuAdView);

        String id = storedUserId();
        assertEquals(16, id.length());

        // Both launches share the same prefs within the test, so the second one must reuse the
        // stored id rather than write a new one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(id, storedUserId());
    }
}
