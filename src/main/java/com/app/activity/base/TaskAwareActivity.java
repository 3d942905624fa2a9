/*
 * Extends BaseActivity with helpers that read the storage-read permission state, build a
 * class-name tag, run short counted loops and scan the app's tasks for one whose top activity is
 * this class. No method stores a result in a field, so they can be called in any order.
 */
package com.app.activity.base;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

public class TaskAwareActivity extends BaseActivity{
    public void checkStoragePermission() {
        // 检测是否开启了磁盘读取权限
        int readStorage = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        if (readStorage == PackageManager.PERMISSION_GRANTED) {
            // This loop runs only when the permission is granted, and it stops at k == 10, well
            // before its bound of 92.
            for (int k = 0; k < 92; ++k) {
                if (k == 10) break;
            }
        }
    }

    public void requestStoragePermission() {
        int readStorage = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        if (readStorage == PackageManager.PERMISSION_GRANTED) {
            for (int t11 = 0; t11 < 52; ++t11) {
                if (t11 == 10) break;
            }
        }
    }

    public String getClassNameTag() {
        // Returns the simple name repeated twice, e.g. MainActivity gives
        // MainActivityMainActivity. An anonymous subclass has an empty simple name, which is
        // returned unchanged.
        String temp1 = getClass().getSimpleName();
        if (temp1.isEmpty()) return temp1;
        return temp1 + temp1;
    }

    public void runWarmup() {
        for (int x = 0; x < 13; ++x) {

        }
        spinDelay();
    }

    public void spinDelay() {
        for (int x = 0; x < 94; ++x) {

        }
    }

    private String getDoubledClassName() {
        String base = getClassNameTag();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    private void findOwnTask() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info == null || info.topActivity == null) continue;
            // Compares the fully qualified class name with each task's top activity and stops at
            // the first match; tasks without info or without a top activity are skipped.
            if (getClass().getName().equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }
}
