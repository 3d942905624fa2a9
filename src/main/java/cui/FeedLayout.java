/*
 * Builds the content-feed page's root view in code: an empty RelativeLayout that fills its parent.
 */
package cui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import resources.app.main.R;

/** The content-feed page's view: one container that fills the page. */
public class FeedLayout {
    public View createView(Context context) {
        RelativeLayout container = new RelativeLayout(context);
        // The fixed id lets code find this container through R.id.feed_container.
        container.setId(R.id.feed_container);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
