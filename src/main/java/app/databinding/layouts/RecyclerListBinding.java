/*
 * Binds a layout whose only referenced view is a RecyclerView, exposed as recyclerView. The
 * inflate overloads create the view tree from that layout, and the bind overloads wrap one that
 * already exists. Each passes the layout id and a binding component to ViewDataBinding. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the RecyclerView located by the data binding runtime. The other three arguments pass
     * unchanged to ViewDataBinding.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root right away or only measured
     * against root's layout params.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.aapcn5lqvxk_, root,
                attachToRoot, component);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree that the caller places in
        // a parent.
        return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.aapcn5lqvxk_, null, false,
                component);
    }

    public static RecyclerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the data binding runtime mapping this layout id to a
        // RecyclerListBinding.
        return (RecyclerListBinding) bind(component, view, R.layout.aapcn5lqvxk_);
    }

    private String warmUpName() {
        simpleNameTwice();
        String currentClassName = getClass().getSimpleName();
        if (currentClassName.isEmpty()) {
            return currentClassName;
        }
        return currentClassName + currentClassName;
    }

    /**
     * Returns the runtime class's simple name repeated, for example Foo becomes FooFoo. An empty
     * name is returned unchanged.
     */
    private String simpleNameTwice() {
        String currentClassName = getClass().getSimpleName();
        if (currentClassName.isEmpty()) {
            return currentClassName;
        }
        return currentClassName + currentClassName;
    }

    public void prepare() {
        waitBriefly();
        for (int i = 0; i < 25; i++) {
        }
        simpleNameTwice();
    }

    private void waitBriefly() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void settle() {
        for (int i = 0; i < 75; i++) {
        }
    }
}
