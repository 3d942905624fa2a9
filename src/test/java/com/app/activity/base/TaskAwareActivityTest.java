/*
 * Smoke-tests the storage-permission helpers of a set-up activity by calling the check and request
 * pair once before and once after the application shadow grants read access to external storage.
 * Only the class-name tag is asserted, and it is expected to be the simple class name written
 * twice.
 */
package com.app.activity.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskAwareActivityTest {
    @Test
    public void startsAndChecksStorageWithAndWithoutTheGrant() {
        TaskAwareActivity activity = Robolectric.buildActivity(TaskAwareActivity.class).setup().get();
        activity.checkStoragePermission();
        activity.requestStoragePermission();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.checkStoragePermission();
        activity.requestStoragePermission();
        assertEquals("TaskAwareActivityTaskAwareActivity", activity.getClassNameTag());
    }
}
