/*
 * Holds typed references to eleven views of one layout resource: a Lottie animation view, an image
 * view, a frame layout, four text views and three linear containers under a constraint layout
 * root. The static inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a view already inflated from it. Both routes go through ViewDataBinding with the
 * layout id and a binding component. That component is either passed in or taken from
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views the data binding
 * runtime hands it.
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView footerView;

    /**
     * Parameter order differs from field order, with rootLayout first here and last among the
     * fields, so any new view must be matched by name, not position. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public LottieContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameContainer, @NonNull ImageView iconView,
            @NonNull LottieAnimationView lottieView, @NonNull LinearLayout actionContainer,
            @NonNull TextView captionView, @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.captionView = captionView;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.leftContainer = leftContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.rightContainer = rightContainer;
        this.footerView = footerView;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller must add getRoot()
     * to a parent itself. With true, the inflated tree is added to root at once.
     */
    @NonNull
    public static LottieContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LottieContentBinding>inflateInternal(inflater, R.layout.aapcn5lqvxir, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout params declared on the layout's root element are not
     * applied until the caller adds the view to a parent.
     */
    @NonNull
    public static LottieContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LottieContentBinding>inflateInternal(inflater, R.layout.aapcn5lqvxir, null, false,
                component);
    }

    /**
     * Use this for a view that was inflated from this same layout. The cast in the two-argument
     * bind relies on the runtime producing a LottieContentBinding for that layout id.
     */
    public static LottieContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LottieContentBinding) bind(component, view, R.layout.aapcn5lqvxir);
    }

    private void settle() {
        for (int i = 0; i < 55; i++) {
        }
    }

    /**
     * Builds the runtime subclass's simple name written twice, so a class named Foo gives FooFoo.
     * An empty name comes back empty.
     */
    private String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void prepare() {
        waitBriefly();
        for (int i = 0; i < 23; i++) {
        }
    }

    private void waitBriefly() {
        for (int i = 0; i < 8; i++) {
        }
    }
}
