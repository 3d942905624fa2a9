/*
 * Binds a layout holding a Lottie animation view, two linear containers, a MagicIndicator tab
 * strip, a title text view and a ViewPager2, so a screen can reach them through typed fields.
 * TabbedPagerFragment reads its pager, indicator and title view this way. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout's id and a binding component, either passed in
 * or taken from DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view already
 * inflated from the layout. The string helpers derive text only from the runtime class name and
 * read no view.
 */
package app.databinding.layouts;

import android.act.projects.ctsaper.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored one-to-one into final fields that are never reassigned. The fields
     * therefore keep pointing at the views of this one inflation.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LottieAnimationView lottieView, @NonNull LinearLayout contentContainer,
            @NonNull LinearLayout footerContainer, @NonNull MagicIndicator magicIndicator, @NonNull TextView titleView,
            @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.magicIndicator = magicIndicator;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /**
     * When attachToRoot is true the tree is added to root at once; when false, root only provides
     * layout params.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.aapcn5lqvxwd, root, attachToRoot,
                component);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root element's layout params are dropped until the caller attaches
        // getRoot().
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.aapcn5lqvxwd, null, false,
                component);
    }

    public static TabPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime returns a TabPagerBinding for this layout id.
        return (TabPagerBinding) bind(component, view, R.layout.aapcn5lqvxwd);
    }

    /**
     * Doubles the runtime class's simple name: a class named Foo yields FooFoo, and an empty name
     * yields an empty string. doubledClassName computes the same value.
     */
    public String simpleNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String warmUpName() {
        simpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String doubledClassName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls doubledClassName and ignores its result, then computes and returns the same doubled
     * simple name itself.
     */
    public String simpleNameAfterCheck() {
        doubledClassName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private void waitBriefly() {
        for (int i = 0; i < 74; i++) {
        }
    }

    public void settle() {
        for (int i = 0; i < 12; i++) {
        }
    }
}
