/*
 * Builds the view model through the standard Android factory for a set-up activity. It expects the
 * model to carry that activity's application, to come back as the same instance on a second
 * request to the same provider, and to report its simple class name twice from initAndGetName.
 */
package com.client.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppViewModelTest {
    @Test
    public void providerCreatesItForAnActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProvider provider = new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
        AppViewModel model = provider.get(AppViewModel.class);
        assertSame(activity.getApplication(), model.getApplication());
        assertSame(model, provider.get(AppViewModel.class));
        assertEquals("AppViewModelAppViewModel", model.initAndGetName());
    }
}
