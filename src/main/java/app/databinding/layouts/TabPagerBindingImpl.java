/*
 * Binding for the tabbed page layout. At construction six views, among them an indicator and a
 * view pager, are found by id and passed to the superclass. With no variables, the binding hooks
 * do nothing.
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout aapcn5lqvxwd: the fields are the views found by id. */
public class TabPagerBindingImpl extends TabPagerBinding {
    public TabPagerBindingImpl(DataBindingComponent component, View root) {
        // The six views must follow the order of the superclass constructor's parameters;
        // findViewById yields null for any id the layout lacks.
        super(component, root, 0,
                root.findViewById(R.id.lottieView),
                root.findViewById(R.id.contentContainer),
                root.findViewById(R.id.footerContainer),
                root.findViewById(R.id.magicIndicator),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.viewPager));
        // Tags the root view so this binding can be retrieved from it.
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
