/*
 * Launcher activity that places the content-feed fragment in the window's content view.
 */
package android.act.projects.ctsaper;

import android.os.Bundle;

import com.app.activity.base.TaskAwareActivity;

import feed.ui.main.page.news.fragment.ContentFeedFragment;

/** The launcher: shows the content-feed page. */
public class MainActivity extends TaskAwareActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the earlier fragment
        // itself. Adding the fragment only when there is no saved state keeps a second copy from
        // being stacked on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ContentFeedFragment.newInstance())
                    .commit();
        }
    }
}
