package cui;

import android.content.Context;

/** Supplies a tab strip with its titles and its indicator. */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract TabIndicator getIndicator(Context context);

    public abstract TabTitleView getTitleView(Context context, int index);
}
