package app.ui.pages;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.core.mvvm.viewmodel.BaseViewModel;

/** The view model of the tabbed page. */
public class TabbedPagerViewModel extends BaseViewModel {
    public TabbedPagerViewModel(@NonNull Application application) {
        super(application);
    }
}
