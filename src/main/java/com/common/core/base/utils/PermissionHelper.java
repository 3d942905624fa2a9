/*
 * Permission helpers for the cleaner. checkPermissions calls back at once when everything is
 * granted. Otherwise it adds a headless platform fragment that either opens the usage-access
 * settings screen or asks for runtime permissions, then checks again, removes itself and calls
 * back exactly once. The tip dialogs are cancel-proof alerts whose two buttons go to a
 * DialogListener.
 */
package com.common.core.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.provider.Settings;

import java.util.Arrays;

import com.callback.clean.listener.Callback;
import com.dialog.ui.listener.DialogListener;
import com.hjq.permissions.XXPermissions;

import android.act.projects.ctsaper.R;

import shared.PermissionConstants;

/** Asks for the cleaner's permissions and shows their tip dialogs. */
public final class PermissionHelper {
    public static final String[] PACKAGE_USAGE_STATS = {Manifest.permission.PACKAGE_USAGE_STATS};
    private static final String FRAGMENT_TAG = "clean_permission_request";

    private PermissionHelper() {
    }

    public static String[] getExternalPermissions() {
        // Returns the shared constant array, not a copy.
        return PermissionConstants.CLEAN_PERMISSIONS;
    }

    /**
     * Asks for the permissions (usage access through its settings screen) and tells whether all
     * are granted afterwards.
     */
    public static void checkPermissions(Activity activity, String[] permissions, Callback<Boolean> callback) {
        // When everything is already granted, the callback runs synchronously and no fragment is
        // added.
        if (XXPermissions.isGranted(activity, permissions)) {
            callback.call(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Set as fields, not arguments. A fragment the system recreates starts with a null
        // callback and removes itself in onCreate without calling back.
        fragment.permissions = permissions;
        fragment.callback = callback;
        // Allowing state loss lets the request start even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static void showUsageStatsPermissionTipDialog(Activity activity, DialogListener listener) {
        showTipDialog(activity, R.string.cleaner_usage_tip, listener);
    }

    public static void showPermissionTipDialog(Activity activity, DialogListener listener) {
        showTipDialog(activity, R.string.cleaner_storage_tip, listener);
    }

    /**
     * With cancel disabled, only the two buttons close the dialog, so the listener always gets a
     * confirm or a cancel.
     */
    private static void showTipDialog(Activity activity, int message, DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.cleaner_tip_title)
                .setMessage(message)
                .setCancelable(false)
                .create();
        // The button lambdas pass the created dialog itself, so DialogListener's default methods
        // can dismiss it.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.cleaner_tip_confirm),
                (d, which) -> listener.confirm(dialog));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cleaner_tip_cancel),
                (d, which) -> listener.cancel(dialog));
        dialog.show();
    }

    /** A headless fragment that makes the request and receives its result. */
    public static class RequestFragment extends Fragment {
        /**
         * One code serves both request kinds; the result handlers ignore it and check the
         * permissions again.
         */
        private static final int REQUEST_CODE = 3002;
        String[] permissions;
        Callback<Boolean> callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A null callback means this instance was not created through checkPermissions, so
            // there is no caller to tell.
            if (callback == null) {
                remove();
            } else if (Arrays.asList(permissions).contains(Manifest.permission.PACKAGE_USAGE_STATS)) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            // The grant results are ignored; done() asks XXPermissions for the real state.
            done();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            done();
        }

        private void done() {
            // Clearing the callback before anything else makes a second result call do nothing, so
            // the caller is told at most once.
            Callback<Boolean> result = callback;
            callback = null;
            boolean granted = XXPermissions.isGranted(getActivity(), permissions);
            // The fragment is removed before the callback runs, so the callback can start a new
            // request without this one still attached.
            remove();
            if (result != null) {
                result.call(granted);
            }
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
