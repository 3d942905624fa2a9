/*
 * Runs a set of device cleaning and boosting flows: a feature entry point checks its precondition
 * (a context, a permission or a WiFi connection), fills a Bundle with a clean type, a title, an
 * in-app flag and often a per-feature number, and hands it to showPelnoNexActivity, which
 * registers a listener on the shared PelnoNexManager and starts PelnoNexActivity. That listener
 * links the animation lifecycle to ad preloading and showing, event tagging, the caller's
 * IPelnoNex callbacks and, for the rubbish type, deletion of the scanned files. The static init
 * must run first: it stores the application, tag manager and clean config that later calls read,
 * and it creates the lazily built singleton, whose constructor opens the Room database. The
 * rubbish flow keeps pending request state in instance fields between a runtime permission request
 * and onRequestPermissionsResult, which the host Activity has to forward here. Scan results add up
 * in mTotalSize, which the listener reports as the rubbish size.
 */
package com.pelnonex.sdk.helper.cue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.dialog.ui.listener.DialogListener;
import com.common.core.base.utils.TagHelper;
import com.common.core.base.utils.PermissionHelper;
import com.storage.data.local.prefs.PreferencesManager;
import com.database.app.room.db.AppDatabase;
import com.anim.clean.ui.activity.PelnoNexActivity;
import com.anim.clean.ui.activity.PrivacyProtectionActivity;
import com.hjq.permissions.XXPermissions;
import com.callback.clean.listener.Callback;
import com.callback.clean.listener.PelnoNexListener;
import com.callback.clean.listener.LogEventListener;
import com.reality.ui.RealityActivity;
import com.tagging.manager.core.base.api.ITagManager;
import com.cleaner.file.manager.core.CleanFileManager;
import com.cleaner.file.manager.core.FileLoader;
import com.cleaner.file.manager.core.CleanConfig;
import com.cleaner.file.manager.core.IPelnoNex;
import com.cleaner.file.manager.core.ITagManagerBuilder;
import com.tools.util.common.PermissionCheckUtils;
import com.tools.util.common.RandomUtils;
import com.scan.model.FileInfo;
import com.scan.model.FileType;
import com.animation.manager.core.config.PelnoNexManager;
import com.boost.ui.activity.BoostActivity;

import shared.AppInitializer;
import shared.PermissionConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 清理动画帮助类
 *
 */
@Keep
public class PelnoNexHelp {
    //清理权限请求码
    private static final int REQUEST_CODE_CLEAN = 3001;

    /**
     * 64 * 1024 * 1024 stays within int (67,108,864), and the trailing 64L makes the last product
     * a long: 67,108,864 × 64 = 4,294,967,296 bytes, that is 4 GiB, the upper bound used by
     * getRubbishRandomNum.
     */
    public static final long RANDOM_RUBBISH_MAX = 64 * 1024 * 1024 * 64L;//随机垃圾值
    /**
     * Same arithmetic with 32: 33,554,432 × 64 = 2,147,483,648 bytes (2 GiB), the lower bound for
     * the rubbish value; this is already one more than Integer.MAX_VALUE, so the long suffix is
     * needed.
     */
    public static final long RANDOM_RUBBISH_MIN = 32 * 1024 * 1024 * 64L;//随机垃圾值
    /**
     * 全屏视频广告位ID
     */
    public static String mFullAdId;
    /**
     * Created lazily by getInstance, and also created at the end of init.
     */
    private static PelnoNexHelp mPelnoNexHelp;
    /**
     * context
     */
    private static Context mContext;
    /**
     * application
     */
    private static Application app;
    /**
     * 扫描数据总大小
     */
    private long mTotalSize;
    public static final String TAG = "PelnoNexHelp";
    /**
     * Set by init from the builder; TagHelper events are forwarded to it, and getManager returns
     * it, so it stays null when init got no builder.
     */
    private static ITagManager mITagManager;
    /**
     * Built once in the constructor and null when Utils had no application at that moment.
     */
    private AppDatabase mAppDatabase;

    //清理动画配置管理类
    private static CleanConfig mCleanConfig;
    /**
     * Pending rubbish-clean request, saved by showRubbishActivity before asking for permissions
     * and read back in onRequestPermissionsResult; the context field holds the requesting Activity
     * until that result arrives, and only it is reset to null there.
     */
    private Context mRubbishContext;
    private boolean mRubbishFromInApp;
    private Fragment mRubbishResultFragment;
    private IPelnoNex mRubbishIAnim;


    /**
     * The constructor runs once per singleton, so the database handle is fixed at the first
     * getInstance call.
     */
    public PelnoNexHelp() {
        initAppRoomDataBase();
    }

    /**
     * 存储权限结果：已授权则打开对应页面，否则进入垃圾清理
     */
    private void onRealityPermissionResult(Activity activity, boolean isFromInApp, Fragment fragment, IPelnoNex anim, Boolean isAllGranted) {
        // Granted opens RealityActivity; refused still continues, calling toShowRubbish directly
        // instead of showRubbishActivity, so no second permission request is made.
        if (isAllGranted) {
            RealityActivity.go(activity, isFromInApp);
        } else {
            toShowRubbish(activity, isFromInApp, fragment, anim);
        }
    }

    /**
     * Reports through the callback: true when already granted, false when the tip dialog is
     * cancelled, or the result of the request started on confirm. isPackageUsage selects
     * usage-stats access instead of external storage. With a null activity the callback is never
     * called, so the caller's flow stops silently.
     */
    private void checkStoragePermission(Activity activity, boolean isPackageUsage, Callback<Boolean> callback) {
        if (activity == null) {
            return;
        }
        // For usage stats the stored flag short-circuits the check: once a grant has been recorded
        // in the confirm path below, later calls report true without asking XXPermissions again.
        boolean isAllow = PreferencesManager.getInstance(activity).getCleanTimePreferences()
                .getBoolean("key_is_agree_package_usage_stats", false);
        if (isPackageUsage && isAllow) {
            if (callback != null) {
                callback.call(true);
            }
            return;
        }
        // Usage-stats mode checks PermissionHelper.PACKAGE_USAGE_STATS; the other mode checks the
        // set returned by getExternalPermissions.
        String[] permissions = isPackageUsage ? PermissionHelper.PACKAGE_USAGE_STATS : PermissionHelper.getExternalPermissions();
        if (!XXPermissions.isGranted(activity, permissions)) {
            // The system request only starts after the user confirms the tip dialog; cancelling
            // reports false and no request is made.
            DialogListener dialogListener = new DialogListener() {
                @Override
                public void confirm(Dialog dialog) {
                    super.confirm(dialog);
                    // The callback receives whether the request granted everything.
                    PermissionHelper.checkPermissions(activity, permissions, allGranted -> {
                        //记录已同意使用情况访问权限
                        if (isPackageUsage && allGranted) {
                            PreferencesManager.getInstance(activity).getCleanTimePreferences()
                                    .put("key_is_agree_package_usage_stats", true);
                        }
                        if (callback != null) {
                            callback.call(allGranted);
                        }
                    });
                }

                @Override
                public void cancel(Dialog dialog) {
                    super.cancel(dialog);
                    if (callback != null) {
                        callback.call(false);
                    }
                }
            };
            // Each mode has its own tip dialog, but both share the listener above.
            if (isPackageUsage) {
                PermissionHelper.showUsageStatsPermissionTipDialog(activity, dialogListener);
            } else {
                PermissionHelper.showPermissionTipDialog(activity, dialogListener);
            }
        } else {
            if (callback != null) {
                callback.call(true);
            }
        }
    }

    /**
     * 获取清理手机CleanAnimHelp实例
     *
     * @return
     */
    public static PelnoNexHelp getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls build a single
        // instance, and with it a single database.
        if (mPelnoNexHelp == null) {
            synchronized (PelnoNexHelp.class) {
                if (mPelnoNexHelp == null) {
                    mPelnoNexHelp = new PelnoNexHelp();
                }
            }
        }
        return mPelnoNexHelp;
    }

    /**
     * 初始化AppRoomDataBase
     */
    private void initAppRoomDataBase() {
        // Without an application from Utils the database stays null, and because this runs only
        // from the constructor it is not retried.
        if (Utils.getApp() == null) {
            return;
        }
        // Room opens the named database file; allowMainThreadQueries lets queries run on the UI
        // thread, and fallbackToDestructiveMigration drops and rebuilds tables when the schema
        // version changes with no migration, losing the stored rows.
        mAppDatabase =
            Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "pelnoNex_room_dev.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * 清理动画类初始化
     *
     * @param context            context
     * @param iTagManagerBuilder 接口
     * @param app                application
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void init(Context context, ITagManagerBuilder iTagManagerBuilder, Application app) {
        // Stored statically: mContext is used later by onRequestPermissionsResult to recheck
        // permissions, and app by initCleanFileManager.
        mContext = context;
        PelnoNexHelp.app = app;
        // With a null builder the tag manager, clean config and ad ids stay unset and TagHelper is
        // not initialized, but the file manager and AppInitializer below still are.
        if (iTagManagerBuilder != null) {
            mITagManager = iTagManagerBuilder.initTagManager();
            //初始化清理动画内部是否展示广告
            mCleanConfig = iTagManagerBuilder.initCleanConfig();
            //打点
            TagHelper.init(new LogEventListener() {
                @Override
                public void logEvent(Context context, int eventId, long flag, HashMap<String, String> extra) {
                    mITagManager.logEvent(context, eventId, flag, extra);
                }
            });
            if (mCleanConfig != null) {
                mFullAdId = mCleanConfig.getAdFullVideoId();
                // Ad settings are pushed to the shared PelnoNexManager; an exception is logged,
                // and the setters after the failing one are skipped.
                try {
                    PelnoNexManager.getInstance().setFullVideoAdUnitId(mCleanConfig.getAdFullVideoId());
                    PelnoNexManager.getInstance().setShowAd(mCleanConfig.isShowAd());
                    PelnoNexManager.getInstance().setResultNativeUnitId(mCleanConfig.getResultNativeId());
                    PelnoNexManager.getInstance().setRealityFullVideoAdUnitId(mCleanConfig.getRealityAdFullVideoId());
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        }
        //初始化清理文件管理类
        CleanFileManager.getInstance().initRubbishData(app);
        AppInitializer.init(app);

        // Creates the singleton now, so its database is opened while the application is known.
        getInstance();
    }

    /**
     * 申请清理所需权限
     */
    public void showPermissionPromptDialog(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        // requestPermissions exists only from API 23; on older versions nothing is requested, so
        // no result reaches onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PermissionConstants.CLEAN_PERMISSIONS, requestCode);
        }
    }

    /**
     * 使用情况权限结果：已授权则打开加速页面，否则进入手机加速
     */
    private void onBoostPermissionResult(Activity activity, boolean isFromInApp, Fragment fragment, IPelnoNex anim, Boolean isAllGranted) {

        // Granted usage access opens BoostActivity; otherwise the phone speed animation flow runs
        // instead.
        if (isAllGranted) {
            BoostActivity.go(activity, isFromInApp);
        } else {
            showSpeedActivity(activity, isFromInApp, fragment, anim);
        }

    }

    public void showRealityActivity(Activity activity, boolean isFromInApp, Fragment fragment, IPelnoNex anim) {
        if (activity == null) {
            return;
        }
        // The storage permission decides between RealityActivity and the rubbish animation; see
        // onRealityPermissionResult.
        checkStoragePermission(activity, false, granted -> onRealityPermissionResult(activity, isFromInApp, fragment, anim, granted));
    }

    public void showRealityActivity(Activity activity, Fragment fragment, IPelnoNex anim) {
        if (activity == null) {
            return;
        }
        showRealityActivity(activity, false, fragment, anim);
    }

    /**
     * 垃圾清理入口
     *
     * @param context  context
     * @param fragment fragment
     * @param anim     anim
     */
    public void showRubbishActivity(Context context, Fragment fragment, IPelnoNex anim) {
        if (context == null) {
            return;
        }
        // Like the other short overloads, this passes isFromInApp as false.
        showRubbishActivity(context, false, fragment, anim);
    }

    /**
     * 垃圾清理入口（带是否来自应用内）
     *
     * @param context      context
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showRubbishActivity(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        //判断权限是否已经授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A permission request needs an Activity; with a plain Context and missing
            // permissions, the flow goes straight to toShowRubbish without asking.
            if (!PermissionCheckUtils.checkPermissions(context, PermissionConstants.CLEAN_PERMISSIONS) && context instanceof Activity) {
                // Saved so onRequestPermissionsResult can resume with the same arguments; a second
                // call before the result overwrites them.
                mRubbishContext = context;
                mRubbishFromInApp = isFromInApp;
                mRubbishResultFragment = resultAction;
                mRubbishIAnim = iAnimAction;
                //申请权限
                showPermissionPromptDialog((Activity) context, REQUEST_CODE_CLEAN);
            } else {
                //已经授权，或不是 Activity 无法申请
                toShowRubbish(context, isFromInApp, resultAction, iAnimAction);
            }
        } else {
            //直接显示动画
            toShowRubbish(context, isFromInApp, resultAction, iAnimAction);
        }
    }

    /**
     * 显示视频清理
     *
     * @param activity
     */
    public void showVideoCleanActivity(Activity activity, Fragment fragment, IPelnoNex anim) {
        if (activity == null) {
            return;
        }
        showVideoCleanActivity(activity, false, fragment, anim);
    }


    /**
     * 显示视频清理
     *
     * @param activity
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showVideoCleanActivity(Activity activity, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (activity == null) {
            return;
        }
        // The granted flag is not read: the video clean screen opens after the dialog whether
        // permission was given or refused.
        checkStoragePermission(activity, false, new Callback<Boolean>() {
            @Override
            public void call(Boolean granted) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_clean_type", "video_type");
                bundle.putString("extra_action_title", "短视频专清");
                bundle.putBoolean("extra_from_in_app", isFromInApp);
                showPelnoNexActivity(activity, resultAction, bundle, iAnimAction, "video_type");
            }
        });
    }

    /**
     * 手机加速
     *
     * @param context
     * @param fragment
     * @param anim
     */
    public void showSpeedActivity(Context context, Fragment fragment, IPelnoNex anim) {
        if (context == null) {
            return;
        }
        showSpeedActivity(context, false, fragment, anim);
    }

    /**
     * 手机加速
     *
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showSpeedActivity(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_clean_type", "phone_speed_type");
        // Comes from getSpeedRandomNum, which is saved, so repeated opens show the same figure.
        bundle.putInt("extra_speed_num", getSpeedRandomNum());
        bundle.putString("extra_action_title", "手机加速");
        bundle.putBoolean("extra_from_in_app", isFromInApp);
        // Each feature reads its own best-state flag from preferences and passes it to the
        // activity in the bundle.
        bundle.putBoolean("is_best_state", PreferencesManager.getInstance(context).getCleanTimePreferences().isBestMemory());
        showPelnoNexActivity(context, resultAction, bundle, iAnimAction, "phone_speed_type");
    }

    /**
     * 获取手机加速随机数
     *
     * @return
     */
    public int getSpeedRandomNum() {
        int randomNum = PreferencesManager.getInstance(Utils.getApp()).getCleanTimePreferences().getSpeedRandomNum();
        // Zero means nothing is stored yet: the first call draws a value in the 65–75 range from
        // RandomUtils and saves it, so later calls return the saved number.
        if (randomNum == 0) {
            randomNum = RandomUtils.getRandom(65, 75);
            PreferencesManager.getInstance(Utils.getApp()).getCleanTimePreferences().saveSpeedRandomNum(randomNum);
        }
        return randomNum;
    }

    /**
     * 手机降温
     *
     * @param context  context
     * @param fragment fragment(可空)
     * @param anim     anim
     */
    public void showCpuCoolActivity(Context context, Fragment fragment, IPelnoNex anim) {
        if (context == null) {
            return;
        }
        showCpuCoolActivity(context, false, fragment, anim);
    }

    /**
     * 手机降温
     *
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showCpuCoolActivity(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_clean_type", "cup_cool_type");
        bundle.putInt("extra_cpu_cool_num", getCpuCoolRandomNum());
        bundle.putString("extra_action_title", "手机降温");
        bundle.putBoolean("extra_from_in_app", isFromInApp);
        bundle.putBoolean("is_best_state", PreferencesManager.getInstance(context).getCleanTimePreferences().isBestCpu());
        showPelnoNexActivity(context, resultAction, bundle, iAnimAction, "cup_cool_type");
    }

    /**
     * 获取手机降温随机数
     *
     * @return
     */
    public int getCpuCoolRandomNum() {
        // Unlike the speed number, a new value in the 25–50 range is drawn on every call and is
        // not saved.
        return RandomUtils.getRandom(25, 50);
    }

    /**
     * 节省电量
     *
     * @param context  context
     * @param fragment fragment(可空)
     * @param anim     anim
     */
    public void showBatteryActivity(Context context, Fragment fragment, IPelnoNex anim) {
        if (context == null) {
            return;
        }
        showBatteryActivity(context, false, fragment, anim);
    }

    /**
     * 节省电量
     *
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showBatteryActivity(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_clean_type", "save_battery_type");
        bundle.putBoolean("is_best_state", PreferencesManager.getInstance(context).getCleanTimePreferences().isBestBattery());
        bundle.putString("extra_action_title", "强力省电");
        bundle.putInt("extra_battery_num", getBatteryRandomNum());
        bundle.putBoolean("extra_from_in_app", isFromInApp);
        showPelnoNexActivity(context, resultAction, bundle, iAnimAction, "save_battery_type");
    }

    /**
     * 获取节省电量随机数
     *
     * @return
     */
    public int getBatteryRandomNum() {
        // Drawn fresh in the 25–50 range on every call and not saved.
        return RandomUtils.getRandom(25, 50);
    }

    /**
     * 微信专清
     *
     * @param activity
     * @param fragment
     * @param anim
     */
    public void showWxCleanActivity(Activity activity, Fragment fragment, IPelnoNex anim) {
        if (activity == null) {
            return;
        }
        showWxCleanActivity(activity, false, fragment, anim);
    }

    /**
     * 显示微信专清
     *
     * @param activity
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showWxCleanActivity(Activity activity, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (activity == null) {
            return;
        }
        // As with video clean, the permission result is ignored, and this clean screen opens
        // either way.
        checkStoragePermission(activity, false, new Callback<Boolean>() {
            @Override
            public void call(Boolean granted) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_clean_type", "wx_type");
                bundle.putString("extra_action_title", "微信专清");
                bundle.putBoolean("extra_from_in_app", isFromInApp);
                showPelnoNexActivity(activity, resultAction, bundle, iAnimAction, "wx_type");
            }
        });
    }

    /**
     * Wifi加速
     *
     * @param context  context
     * @param fragment fragment(可空)
     * @param anim     anim
     */
    public void showWiFiBoostActivity(Context context, Fragment fragment, IPelnoNex anim) {
        if (context == null) {
            return;
        }
        showWiFiBoostActivity(context, false, fragment, anim);
    }

    /**
     * Wifi加速
     *
     * @param isFromInApp
     * @param resultAction
     * @param iAnimAction
     */
    public void showWiFiBoostActivity(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        // Without WiFi the user gets a toast and the method returns, so none of the IPelnoNex
        // callbacks are called.
        if (!NetworkUtils.isWifiConnected()) {
            Toast.makeText(context, "该功能暂时无法使用，请连接WIFI后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_clean_type", "wifi_boost_type");
        bundle.putString("extra_action_title", "WiFi加速");
        bundle.putBoolean("extra_from_in_app", isFromInApp);
        showPelnoNexActivity(context, resultAction, bundle, iAnimAction, "wifi_boost_type");
    }

    /**
     * 显示动画Activity
     *
     * @param context      context
     * @param fragment     fragment
     * @param bundle       bundle
     * @param anim         anim
     * @param loadFullType 全屏广告类型
     */
    public void showPelnoNexActivity(Context context, Fragment fragment, Bundle bundle, IPelnoNex anim, String loadFullType) {
        if (context == null) {
            return;
        }
        //设置清理动画类
        PelnoNexManager.getInstance().setResultFragment(fragment).setListener(new PelnoNexListener() {
            @Override
            public long getRubbishSize() {
                // Returns mTotalSize as summed by loadCleanFileData at the moment the activity
                // asks for it.
                return getTotalSize();
            }

            @Override
            public void onShowResultFragment(Context context, String cleanType) {
                if (anim != null) {
                    anim.onShowResultFragment();
                }
                try {
                    // Event 111002 is tagged with the clean type when the result page is shown.
                    TagHelper.onTagMap(context, 111002, cleanType);
                } catch (Exception ex) {
                    Log.e(PelnoNexActivity.class.getName(), "结果页打点异常");
                }
            }

            @Override
            public void onAnimationStart() {
                try {
                    Log.e(TAG, "动画开始，加载广告");
                    // Preloads the ad keyed by loadFullType, so the same key is ready when
                    // onShowFullVideoAd asks to show it.
                    AdHelper.getInstance().preLoad(loadFullType);
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
                if (anim != null) {
                    anim.onAnimationStart();
                }
            }

            @Override
            public void onShowFullVideoAd(AdHelper.InterstitialAdListener adListener) {
                Log.e(TAG, "动画结束，播放广告");
                // Shows the ad under the same loadFullType key that onAnimationStart preloaded.
                AdHelper.getInstance().show(adListener, loadFullType);
            }

            @Override
            public void onAnimationEnd(Context animContext, String cleanType) {
                // Order here: the caller's onAnimationEnd, then the end event, then, for the
                // rubbish type only, deletion of all scanned file types, which happens after the
                // animation and not at its start.
                Log.e(TAG, "动画结束");
                if (anim != null) {
                    anim.onAnimationEnd();
                }
                try {
                    // This logs with the context passed to showPelnoNexActivity, not animContext.
                    // Event 111001 marks the animation end and 111002 the result page.
                    TagHelper.onTagMap(context, 111001, cleanType);
                } catch (Exception ex) {
                    Log.e(PelnoNexActivity.class.getName(), "结果页打点异常");
                }
                //垃圾清理
                if (cleanType.equals("rubbish_clean_type")) {
                    //删除垃圾文件
                    deleteFiles();
                }

            }

            @Override
            public void onActivityFinish(String type) {
                try {
                    // Releases the ad for the finishing type; any failure is swallowed so that the
                    // caller's onActivityFinish still runs.
                    AdHelper.getInstance().release(type);
                } catch (Exception ex) {
                }
                if (anim != null) {
                    anim.onActivityFinish();
                }
            }

            @Override
            public void onAnimationError() {
                if (anim != null) {
                    anim.onAnimationError();
                }
            }
        });
        // The listener is set before the activity starts, so it is already in place when the
        // activity begins reporting.
        PelnoNexActivity.startPelnoNexActivity(context, bundle);
    }

    /**
     * Skips permission checks, which is left to the callers. It starts the scan before launching,
     * so the total can add up during the animation; the bundle carries the saved random size,
     * which is separate from the scanned total reported through getRubbishSize.
     */
    public void toShowRubbish(Context context, boolean isFromInApp, Fragment resultAction, IPelnoNex iAnimAction) {
        if (context == null) {
            return;
        }
        //加载垃圾清理数据
        getInstance().loadCleanFileData();
        //显示
        Bundle bundle = new Bundle();
        bundle.putString("extra_clean_type", "rubbish_clean_type");
        bundle.putLong("extra_rubbish_size", getRubbishRandomNum());
        bundle.putString("extra_action_title", "垃圾清理");
        bundle.putBoolean("extra_from_in_app", isFromInApp);
        bundle.putBoolean("is_best_state", PreferencesManager.getInstance(context).getCleanTimePreferences().isBestRubbish());
        showPelnoNexActivity(context, resultAction, bundle, iAnimAction, "rubbish_clean_type");

    }

    public void showBoostActivity(Activity activity, boolean isFromInApp, Fragment fragment, IPelnoNex anim) {
        if (activity == null) {
            return;
        }
        // Usage-stats mode: a stored grant skips the dialog, and the result chooses between
        // BoostActivity and the speed flow.
        checkStoragePermission(activity, true, granted -> onBoostPermissionResult(activity, isFromInApp, fragment, anim, granted));
    }

    /**
     * 获取垃圾随机数
     *
     * @return
     */
    public long getRubbishRandomNum() {
        long randomNum = PreferencesManager.getInstance(Utils.getApp()).getCleanTimePreferences().getRubbishRandomNum();
        // Zero means unset: the first call draws a value between RANDOM_RUBBISH_MIN and
        // RANDOM_RUBBISH_MAX, for example 3,221,225,472 bytes (3 GiB), and saves it, so every
        // later call returns that same number.
        if (randomNum == 0) {
            //随机一个GB值
            randomNum = RandomUtils.getRandomLong(RANDOM_RUBBISH_MIN, RANDOM_RUBBISH_MAX);
            PreferencesManager.getInstance(Utils.getApp()).getCleanTimePreferences().saveRubbishRandomNum(randomNum);
        }
        return randomNum;
    }

    /**
     * 隐私保护权限
     *
     * @param context      context
     * @param isFromInApp
     */
    public void showPrivacyProtectionActivity(Context context, boolean isFromInApp) {
        if (context == null) {
            return;
        }
        PrivacyProtectionActivity.go(context, isFromInApp);
    }

    /**
     * 删除垃圾文件
     */
    public void deleteFiles() {
        // Deletes across all file types, using whatever CleanFileManager holds from the last load.
        CleanFileManager.getInstance().deleteFiles(FileType.ALL_TYPE);
    }

    /**
     * 初始化清理文件管理类
     */
    public void initCleanFileManager(CleanFileManager.ScanDataListener listener) {
        // Depends on init having stored app; before that it does nothing and the listener is never
        // called.
        if (app == null) {
            return;
        }
        CleanFileManager.getInstance().initRubbishData(app);
        // Rubbish data uses the stored application, while clean data uses Utils' application and
        // the listener; onRequestPermissionsResult passes a null listener.
        CleanFileManager.getInstance().initCleanData(Utils.getApp(), listener);
    }

    /**
     * 获取总数据大小
     *
     * @return
     */
    public long getTotalSize() {
        Log.e(TAG, "加载到的数据大小为：---->getTotalSize:" + mTotalSize);
        return mTotalSize;
    }

    /**
     * 清理文件数据
     */
    public void loadCleanFileData() {
        //初始化并且加载数据
        mTotalSize = 0L;
        // The total is reset to zero first, then each type in FileType.ALL_TYPE starts its own
        // load; sizes are added as each observer's onFileInfoList delivers its list, so the value
        // seen by getTotalSize depends on how many loads have reported by then.
        for (int fileType : FileType.ALL_TYPE) {
            //加载数据
            CleanFileManager.getInstance().loadCleanFileData(fileType, new FileLoader.FileObserver() {

                @Override
                public void onFileInfoList(int type, List<FileInfo> fileInfos, long totalSize) {
                    // Sums FileInfo.getSize over the list instead of using the totalSize argument,
                    // which is only logged; for example, files of 1,000 and 2,500 bytes add 3,500.
                    for (FileInfo fileInfo : fileInfos) {
                        mTotalSize += fileInfo.getSize();
                    }
                    Log.e(TAG, "加载到的数据大小为：" + totalSize);
                }

                @Override
                public void onFileInfo(int type, FileInfo fileInfo) {

                }

                @Override
                public void onFileInfoLoading(int type, long num) {

                }

                @Override
                public void onFinish() {
                    //销毁任务
                    CleanFileManager.getInstance().destroy(fileType);

                }
            });
        }
        // Logged right after the loads start, so it shows only what was added before this line.
        Log.e(TAG, "加载到的数据大小为结果：" + mTotalSize);
    }

    /**
     * 销毁加载文件
     * @param fileType
     */
    public void destroyCleanFile(int fileType){
        // The same per-type destroy that a finished load performs in onFinish, available to
        // callers directly.
        CleanFileManager.getInstance().destroy(fileType);
    }


    public ITagManager getManager() {
        return mITagManager;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for REQUEST_CODE_CLEAN are handled and others are ignored, so the host must
        // forward this request code here.
        if (requestCode == REQUEST_CODE_CLEAN) {
            // When the permissions are now held, the file manager is initialized again with the
            // stored application and no listener.
            if (mContext != null && PermissionCheckUtils.checkPermissions(mContext, PermissionConstants.CLEAN_PERMISSIONS)) {
                initCleanFileManager(null);
            }
            // This resumes the flow whether or not the permissions were granted, once. If no
            // request is pending, the context is null and toShowRubbish returns at once.
            Context context = mRubbishContext;
            mRubbishContext = null;
            toShowRubbish(context, mRubbishFromInApp, mRubbishResultFragment, mRubbishIAnim);
        }
    }

    /**
     * 初始化广告
     */
    public void initAdHelper(Activity activity, boolean isFromInApp) {
        // Initializes the shared AdHelper, which the listener in showPelnoNexActivity later uses
        // to preload, show and release ads.
        AdHelper.getInstance().init(activity, isFromInApp);
    }

    /**
     * 初始化全屏视频广告
     */
    public void initRealityFullAd(Activity activity, boolean isFromInApp) {
        // Initializes RealityFullAdHelper, separate from the AdHelper used by the animation flows.
        RealityFullAdHelper.getInstance().init(activity, isFromInApp);
    }

    /**
     * 销毁广告
     */
    public void destroyAdHelper() {
        // Destroys the shared AdHelper used by the animation listener.
        AdHelper.getInstance().destroy();
    }

    /**
     * May be null; see initAppRoomDataBase.
     */
    public AppDatabase getAppDatabase() {
        return mAppDatabase;
    }
}
