/*
 * Drives PelnoNexHelp through Robolectric. init hands a tag manager and a CleanConfig to
 * PelnoNexManager, and each show*Activity call is then judged by the PelnoNexActivity intent it
 * starts, keyed by extra_clean_type. Two lists are shared state: the IPelnoNex callbacks append
 * one word each to events, and the tag manager appends "id:value" to tags. Tests compare these
 * lists to whole expected sequences, so callback order matters. Shadowed permission grants,
 * network state, app-ops mode and dialog clicks steer which branch the helper takes. setUp must
 * run init before getInstance is used.
 */
package com.pelnonex.sdk.helper.cue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.anim.clean.ui.activity.PelnoNexActivity;
import com.animation.manager.core.config.PelnoNexManager;
import com.blankj.utilcode.util.Utils;
import com.cleaner.file.manager.core.CleanConfig;
import com.cleaner.file.manager.core.IPelnoNex;
import com.cleaner.file.manager.core.ITagManagerBuilder;
import com.common.core.base.utils.TagHelper;
import com.fun.ad.sdk.FunAdSdk;
import com.reality.ui.RealityActivity;
import com.storage.data.local.prefs.CleanTimePreferences;
import com.storage.data.local.prefs.PreferencesManager;
import com.tagging.manager.core.base.api.ITagManager;

import android.act.projects.ctsaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PelnoNexHelpTest {
    /**
     * Both storage permissions are granted or requested together; granting them lets the
     * junk-clean call skip its permission request.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final List<String> events = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    /**
     * Each callback records one fixed word, so an assertion can check both which callbacks fired
     * and in what order.
     */
    private final IPelnoNex anim = new IPelnoNex() {
        public void onShowResultFragment() {
            events.add("result");
        }

        public void onAnimationStart() {
            events.add("start");
        }

        public void onAnimationEnd() {
            events.add("end");
        }

        public void onActivityFinish() {
            events.add("finish");
        }

        public void onAnimationError() {
            events.add("error");
        }
    };
    private Application app;
    private FragmentActivity activity;
    private PelnoNexHelp helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app); // as utilcode's provider does when the app starts
        PelnoNexHelp.init(app, new ITagManagerBuilder() {
            public ITagManager initTagManager() {
                // Context and flag are ignored. The id is joined with the extra's "value" entry,
                // so tag 42 with value "x" becomes "42:x".
                return (context, id, flag, extra) -> tags.add(id + ":" + extra.get("value"));
            }

            public CleanConfig initCleanConfig() {
                // The assertions below show that the first argument becomes the full-video ad unit
                // id, the second becomes isShowAd and the fourth becomes the reality ad unit id.
                return new CleanConfig("full-1", true, "native-1", "reality-1");
            }
        }, app);
        helper = PelnoNexHelp.getInstance();
        // setup() takes the activity through create, start and resume so it can start activities
        // and request permissions.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities. It then checks
     * that the intent targets PelnoNexActivity with the given clean type.
     */
    private Intent nextStarted(String cleanType) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PelnoNexActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cleanType, intent.getStringExtra("extra_clean_type"));
        return intent;
    }

    private CleanTimePreferences prefs() {
        return PreferencesManager.getInstance(app).getCleanTimePreferences();
    }

    /**
     * Creates any missing parent folders and writes size zero bytes, so the file's length equals
     * size.
     */
    private File write(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void initConfiguresManagerForwardsTagsAndBuildsDatabase() {
        PelnoNexManager manager = PelnoNexManager.getInstance();
        assertEquals("full-1", manager.getFullVideoAdUnitId());
        assertEquals("reality-1", manager.getRealityFullVideoAdUnitId());
        assertTrue(manager.isShowAd());
        TagHelper.onTagMap(app, 42, "x");
        assertEquals(Arrays.asList("42:x"), tags);
        assertNotNull(helper.getManager());
        assertEquals("pelnoNex_room_dev.db", helper.getAppDatabase().getOpenHelper().getDatabaseName());
    }

    @Test
    public void junkCleanSumsScannedFilesAndDeletesThemAtAnimationEnd() throws Exception {
        // Storage is granted first, so the call starts the screen at once instead of asking for
        // permission.
        shadowOf(app).grantPermissions(STORAGE);
        File root = Environment.getExternalStorageDirectory();
        File apk = write(new File(root, "Download"), "a.apk", 100);
        File log = write(new File(root, "logs/deep"), "b.log", 50);
        // Files at these paths are expected to go: a.apk under Download and b.log two levels under
        // logs, giving 100 + 50 = 150 bytes. keep.txt's 30 bytes are not counted and the file must
        // survive.
        File keep = write(root, "keep.txt", 30);

        helper.showRubbishActivity(activity, true, null, anim);
        Intent intent = nextStarted("rubbish_clean_type");
        long size = intent.getLongExtra("extra_rubbish_size", 0);
        // The size extra is a random number in RANDOM_RUBBISH_MIN..RANDOM_RUBBISH_MAX that is
        // stored in prefs; it is separate from the scanned total checked below.
        assertTrue(size >= PelnoNexHelp.RANDOM_RUBBISH_MIN && size <= PelnoNexHelp.RANDOM_RUBBISH_MAX);
        assertEquals(prefs().getRubbishRandomNum(), size);
        assertEquals("垃圾清理", intent.getStringExtra("extra_action_title"));
        assertTrue(intent.getBooleanExtra("extra_from_in_app", false));
        // The default passed here is true, so the check fails if the extra is missing as well as
        // when it is true.
        assertFalse(intent.getBooleanExtra("is_best_state", true));

        // The scan finishes off the main thread. This loop idles the main looper and sleeps until
        // the total reaches 150 or five seconds pass; the next assertion fails if the deadline ran
        // out.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (helper.getTotalSize() != 150 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(150, PelnoNexManager.getInstance().getListener().getRubbishSize());

        // Calling the listener's onAnimationEnd directly, without running PelnoNexActivity,
        // deletes the scanned files. anim gets only "end", and one tag 111001 carries the clean
        // type.
        PelnoNexManager.getInstance().getListener().onAnimationEnd(activity, "rubbish_clean_type");
        assertFalse(apk.exists());
        assertFalse(log.exists());
        assertTrue(keep.exists());
        assertEquals(Arrays.asList("end"), events);
        assertEquals(Arrays.asList("111001:rubbish_clean_type"), tags);
    }

    @Test
    public void junkCleanAsksForStorageAndResumesOnForwardedResult() {
        // Given the Application, the screen starts even though storage is not granted, and
        // FLAG_ACTIVITY_NEW_TASK is its only flag.
        helper.showRubbishActivity(app, null, anim);
        Intent fromApp = shadowOf(app).getNextStartedActivity();
        assertEquals(PelnoNexActivity.class.getName(), fromApp.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromApp.getFlags());

        helper.showRubbishActivity(activity, null, anim);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3001, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(STORAGE)));
        // Robolectric records the permission request as an ACTION_REQUEST_PERMISSIONS intent,
        // which must be removed from the queue; nothing else is started after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(STORAGE);
        // Once the grant is in place, passing the result with code 3001 to the helper resumes the
        // junk clean.
        helper.onRequestPermissionsResult(3001, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        nextStarted("rubbish_clean_type");
    }

    @Test
    public void speedNumberIsPersistedAndInRange() {
        helper.showSpeedActivity(activity, null, anim);
        int speed = nextStarted("phone_speed_type").getIntExtra("extra_speed_num", 0);
        assertTrue(speed >= 65 && speed <= 75);
        assertEquals(speed, prefs().getSpeedRandomNum());
        // A second call reuses the stored number instead of drawing a new one.
        helper.showSpeedActivity(activity, null, anim);
        assertEquals(speed, nextStarted("phone_speed_type").getIntExtra("extra_speed_num", 0));
    }

    @Test
    public void wifiBoostNeedsWifi() {
        helper.showWiFiBoostActivity(activity, null, anim);
        // With no active Wi-Fi network, a toast is shown and no screen starts.
        assertEquals("该功能暂时无法使用，请连接WIFI后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reporting a connected Wi-Fi network as active is enough to pass the check.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        helper.showWiFiBoostActivity(activity, null, anim);
        nextStarted("wifi_boost_type");
    }

    @Test
    public void cancelledTipDialogsFallBackToJunkCleanAndSpeed() {
        helper.showRealityActivity(activity, null, anim);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the work posted by the click before the started intent is checked. The
        // negative button on the reality tip dialog falls back to junk clean.
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted("rubbish_clean_type");

        helper.showRealityActivity(activity, null, anim);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the positive button, a fragment tagged "clean_permission_request" in the framework
        // fragment manager receives the request. Denying both permissions with code 3002 also
        // falls back to junk clean.
        activity.getFragmentManager().findFragmentByTag("clean_permission_request")
                .onRequestPermissionsResult(3002, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted("rubbish_clean_type");

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With usage-stats access set to ignored, showBoostActivity shows a tip dialog, and its
        // negative button leads to the phone speed screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        helper.showBoostActivity(activity, false, null, anim);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted("phone_speed_type");
    }

    @Test
    public void cleanScreenRunsStartEndAdAndResult() {
        // The ad helper is set up here and released with destroyAdHelper at the end of the test.
        helper.initAdHelper(activity, true);
        Fragment result = new Fragment();
        helper.showCpuCoolActivity(activity, false, result, anim);
        Intent intent = nextStarted("cup_cool_type");
        int cool = intent.getIntExtra("extra_cpu_cool_num", 0);
        assertTrue(cool >= 25 && cool <= 50);

        // After create() alone, the title and figure text are set and only "start" has fired; the
        // best-CPU flag is still false.
        ActivityController<PelnoNexActivity> screen = Robolectric.buildActivity(PelnoNexActivity.class, intent).create();
        assertEquals("手机降温", ((TextView) screen.get().findViewById(R.id.clean_title)).getText().toString());
        assertEquals("可降温 " + cool + "°C", ((TextView) screen.get().findViewById(R.id.clean_figure)).getText().toString());
        assertEquals(Arrays.asList("start"), events);
        assertFalse(prefs().isBestCpu());

        screen.start().resume().visible();
        // Advancing the main looper's clock by three seconds lets the animation finish. Then "end"
        // and "result" fire, tags 111001 and 111002 follow in that order, the passed fragment goes
        // into clean_result_container, and the best-CPU flag is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("start", "end", "result"), events);
        assertEquals(Arrays.asList("111001:cup_cool_type", "111002:cup_cool_type"), tags);
        assertSame(result, screen.get().getSupportFragmentManager().findFragmentById(R.id.clean_result_container));
        assertTrue(prefs().isBestCpu());

        // Destroying the screen fires "finish" as the last event.
        screen.pause().stop().destroy();
        assertEquals("finish", events.get(events.size() - 1));
        helper.destroyAdHelper();
    }

    @Test
    public void realityScreenShowsItsAdOnBackAndFinishesWhenItCloses() {
        helper.initRealityFullAd(activity, false);
        FunAdSdk.serve(1);
        RealityActivity reality = Robolectric.buildActivity(RealityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        reality.onBackPressed();
        // With the reality ad set up and served, the first back press does not finish the screen.
        // Clicking the first child of the host activity's content view does.
        assertFalse(reality.isFinishing());
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(reality.isFinishing());

        RealityActivity bare = Robolectric.buildActivity(RealityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A second RealityActivity, with no further serve call, finishes on its first back press.
        bare.onBackPressed();
        assertTrue(bare.isFinishing());
    }
}
