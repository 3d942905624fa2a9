/*
 * Finds the binding and view-model classes from the concrete subclass's type arguments. It
 * inflates the binding through that class's static inflate method and gets the view model from a
 * ViewModelProvider scoped to this fragment. Once the view exists it sets up the immersion bar,
 * then calls onBindingCreated once per view: when the view is created, or at the first resume when
 * lazy loading is on. onDestroyView resets the bound flag, so a recreated view is set up again.
 */
package framework.mvvm.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;

/**
 * A page whose view is the binding B (inflated through B's static inflate) with a view model VM;
 * both classes come from the subclass's type arguments.
 */
public abstract class BaseViewModelFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B binding;
    private VM viewModel;
    private boolean bound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        try {
            Class<B> type = typeArgument(0);
            // Data-binding classes have a static inflate(LayoutInflater, ViewGroup, boolean);
            // passing false leaves attaching the root to the fragment manager.
            binding = type.cast(type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false));
        } catch (ReflectiveOperationException e) {
            // A missing or failing inflate method is rethrown as an IllegalStateException.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> modelType = typeArgument(1);
        // The provider keeps the same view model across configuration changes of this fragment.
        viewModel = new ViewModelProvider(this).get(modelType);
        initImmersionBar(ImmersionBar.with(this));
        if (!isLazyLoadEnabled()) {
            bindOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoadEnabled()) {
            bindOnce();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets the next view get its own onBindingCreated call.
        bound = false;
    }

    private void bindOnce() {
        if (!bound) {
            bound = true;
            onBindingCreated(binding);
        }
    }

    public B getBinding() {
        return binding;
    }

    /** Called once the view exists (on the first resume when lazy loading is on). */
    public void onBindingCreated(@NonNull B viewBinding) {
    }

    public void initImmersionBar(@NonNull ImmersionBar immersionBar) {
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private <T> Class<T> typeArgument(int index) {
        Class<?> type = getClass();
        // Walks up to the direct subclass of this base, whose generic superclass holds the real
        // type arguments; for Home extends BaseViewModelFragment<HomeBinding, HomeModel>, index 1
        // gives HomeModel.
        while (type.getSuperclass() != BaseViewModelFragment.class) {
            type = type.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[index];
    }
}
