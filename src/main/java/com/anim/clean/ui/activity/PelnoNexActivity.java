/*
 * Runs one clean. It plays a 0 to 100 percent count on screen, then reports the end and has the
 * listener show a full-screen ad, and only after that shows the result text and fragment. The
 * listener and the result fragment both come from the PelnoNexManager singleton, so they must be
 * set before the activity is started. The clean type comes from the intent extras, is used at each
 * step and is passed to each listener call.
 */
package com.anim.clean.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.animation.manager.core.config.PelnoNexManager;
import com.app.activity.base.BaseActivity;
import com.callback.clean.listener.PelnoNexListener;
import com.storage.data.local.prefs.PreferencesManager;

import android.act.projects.ctsaper.R;

/** The clean screen: a short clean animation, the full-screen ad, then the result. */
public class PelnoNexActivity extends BaseActivity {
    /**
     * Length of the progress count; the result waits at least this long.
     */
    private static final long ANIMATION_MS = 2000;
    private PelnoNexListener listener;
    private String cleanType;
    private ValueAnimator animator;
    private TextView progressView;

    /**
     * Copies the caller's bundle into the intent, so the extras read in onCreate and figure must
     * be put there.
     */
    public static void startPelnoNexActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PelnoNexActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            // An activity started from a non-activity context such as the application needs a new
            // task, or startActivity fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = PelnoNexManager.getInstance().getListener();
        // Without a listener there is no one to show the ad or take the result, so the screen
        // closes before any layout is set.
        if (listener == null) {
            finish();
            return;
        }
        setContentView(R.layout.cleaner_pelnonex_activity);
        cleanType = getIntent().getStringExtra("extra_clean_type");
        ((TextView) findViewById(R.id.clean_title)).setText(getIntent().getStringExtra("extra_action_title"));
        ((TextView) findViewById(R.id.clean_figure)).setText(figure(getIntent()));
        // Must be set before startAnimation, because the update listener writes to this view on
        // every frame.
        progressView = findViewById(R.id.clean_progress);
        startAnimation();
    }

    /** The figure the caller handed in for this clean type, or the best-state line. */
    private String figure(Intent intent) {
        // The best-state flag wins over any clean type, so the figure extras are then ignored.
        if (intent.getBooleanExtra("is_best_state", false)) {
            return getString(R.string.cleaner_best_state);
        }
        switch (cleanType) {
            case "rubbish_clean_type":
                // For example, a rubbish size extra of 0 (also the default when absent) formats as
                // a zero-byte size.
                return getString(R.string.cleaner_rubbish_found,
                        Formatter.formatFileSize(this, intent.getLongExtra("extra_rubbish_size", 0)));
            case "phone_speed_type":
                return getString(R.string.cleaner_speed, intent.getIntExtra("extra_speed_num", 0));
            case "cup_cool_type":
                return getString(R.string.cleaner_cpu_cool, intent.getIntExtra("extra_cpu_cool_num", 0));
            case "save_battery_type":
                return getString(R.string.cleaner_battery, intent.getIntExtra("extra_battery_num", 0));
            default:
                // An unknown type gives null, which leaves the figure view with empty text.
                return null;
        }
    }

    private void startAnimation() {
        // Start is reported before the animator is built, so a failure below is reported after a
        // start.
        listener.onAnimationStart();
        try {
            animator = ValueAnimator.ofInt(0, 100).setDuration(ANIMATION_MS);
            // The animated value runs from 0 to 100, so halfway through the 2000 ms the view shows
            // "50%".
            animator.addUpdateListener(a -> progressView.setText(a.getAnimatedValue() + "%"));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end triggers the ad-then-result chain. onDestroy removes this listener
                    // before it cancels, so cancelling does not start the chain.
                    onCleanEnd();
                }
            });
            animator.start();
        } catch (RuntimeException e) {
            listener.onAnimationError();
        }
    }

    private void onCleanEnd() {
        // The activity may already be closing when the animation ends, so no end, no save and no
        // ad follow in that case.
        if (isFinishing()) {
            return;
        }
        listener.onAnimationEnd(this, cleanType);
        PreferencesManager.getInstance(this).getCleanTimePreferences().saveCleanTime(cleanType);
        // showResult is passed as the ad listener, so the result appears only when the listener
        // calls it back.
        listener.onShowFullVideoAd(this::showResult);
    }

    private void showResult() {
        // The ad callback can arrive after the activity has closed, when its views and fragment
        // manager must not be touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if ("rubbish_clean_type".equals(cleanType)) {
            progressView.setText(getString(R.string.cleaner_cleaned,
                    Formatter.formatFileSize(this, listener.getRubbishSize())));
        } else {
            progressView.setText(R.string.cleaner_done);
        }
        Fragment fragment = PelnoNexManager.getInstance().getResultFragment();
        // The same fragment instance is shared through the singleton, so it is added only if it is
        // not already attached. Allowing state loss lets the commit run even when the ad returns
        // after the state was saved.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.clean_result_container, fragment)
                    .commitAllowingStateLoss();
        }
        listener.onShowResultFragment(this, cleanType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is null when onCreate finished early for lack of a listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The listener is null on that early exit, so the finish is reported only for a screen
        // that was set up.
        if (listener != null) {
            listener.onActivityFinish(cleanType);
        }
    }
}
