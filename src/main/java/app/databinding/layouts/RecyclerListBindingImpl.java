/*
 * Binding for a layout with a single list view and no variables. The list is looked up by id once,
 * and the binding hooks do nothing.
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout aapcn5lqvxk_: the list found by id. */
public class RecyclerListBindingImpl extends RecyclerListBinding {
    public RecyclerListBindingImpl(DataBindingComponent component, View root) {
        // No observed local fields, and the list is the only view passed to the superclass.
        super(component, root, 0, root.findViewById(R.id.recyclerView));
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Returns false for every id because the layout has no variables to set.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
