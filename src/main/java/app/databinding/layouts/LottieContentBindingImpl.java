/*
 * Data binding for a layout with no variables. The constructor looks up eleven views by id and
 * passes them to the superclass, and every binding hook does nothing.
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout aapcn5lqvxir: the fields are the views found by id. */
public class LottieContentBindingImpl extends LottieContentBinding {
    public LottieContentBindingImpl(DataBindingComponent component, View root) {
        // The views are passed by position, so this order must match the superclass constructor's
        // parameters. The 0 is the count of observed local fields, and there are none.
        super(component, root, 0,
                root.findViewById(R.id.rootLayout),
                root.findViewById(R.id.frameContainer),
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.lottieView),
                root.findViewById(R.id.actionContainer),
                root.findViewById(R.id.captionView),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.leftContainer),
                root.findViewById(R.id.rightContainer),
                root.findViewById(R.id.footerView));
        // Tags the root view so this binding can be found from it later.
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * The layout declares no variables, so every id is reported as not set.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
