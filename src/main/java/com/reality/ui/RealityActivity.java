/*
 * Screen that preloads the reality full-screen ad when created and shows it on back press. It
 * finishes once the ad closes or when no ad is ready, and releases the ad when destroyed.
 */
package com.reality.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.activity.base.BaseActivity;
import com.pelnonex.sdk.helper.cue.RealityFullAdHelper;

/** The cleaner's screen started by go(): it preloads the reality full-screen ad and shows it on back. */
public class RealityActivity extends BaseActivity {
    private static final String AD_TYPE = "reality_type";

    public static void go(Context context, boolean isFromInApp) {
        Intent intent = new Intent(context, RealityActivity.class);
        intent.putExtra("extra_from_in_app", isFromInApp);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the Application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealityFullAdHelper.getInstance().preLoad(AD_TYPE);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly: finish runs from onAdClose, which is called at once when
        // no ad is ready.
        RealityFullAdHelper.getInstance().show(this::finish, AD_TYPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealityFullAdHelper.getInstance().release(AD_TYPE);
    }
}
