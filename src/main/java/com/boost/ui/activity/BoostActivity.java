package com.boost.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.activity.base.BaseActivity;

/** The cleaner's screen started by go(); its content is not part of the project. */
public class BoostActivity extends BaseActivity {
    public static void go(Context context, boolean isFromInApp) {
        Intent intent = new Intent(context, BoostActivity.class);
        intent.putExtra("extra_from_in_app", isFromInApp);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
