/*
 * Application class that starts the app's SDKs and feature modules when the process launches, and
 * tracks live activities and whether the app is in the foreground. onCreate stores appId and the
 * singleton and gives WebView a per-process data directory. Only in the main process, found by
 * reading /proc/<pid>/cmdline, it then runs the init steps in a fixed order. WeChat ids come first
 * because the account, order, pay, live and mall configs read Constants.wxAppId, followed by
 * router, database, DNS/HTTP, API factories and Umeng. onCreate calls initServices, which covers
 * metrics, update, account, analytics, crash reporting, module configs and push, only when
 * PrefStore records that the privacy agreement was accepted. Shared state lives in static fields
 * (instance, dbProxy, appId, Constants values) and in the activity list and foreground counter
 * that the lifecycle callbacks update.
 */
package com.lorlanex.android.tiku;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.duowan.appupdatelib.UpdateManager;
import com.velrono.data.DataApiConfig;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;
import com.velrono.data.courseschedule.AdminApiFactory;
import com.zaltenex.android.hqdns.DnsLog;
import com.zaltenex.android.hqdns.HQDns;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.mall.MallConfig;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.PayConstant;
import com.zaltenex.newclass.storage.UniDbProxy;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.did.HqDid;
import com.lorlanex.android.liveplatform.LiveConfig;
import com.lorlanex.android.onekeylogin.core.IOneKeyLogin;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager;
import com.lorlanex.android.platform.metrics.AppMetrics;
import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.platform.utils.ActivitiesStack;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.DeviceUtils;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.player.PlayerConfig;
import com.lorlanex.android.push.HqPushLog;
import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.tiku.common.base.AbsApp;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.kf.KFHelper;
import com.lorlanex.android.tiku.kickoff.KickOffChecker;
import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.net.HttpConfig;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.push.PushMessageHandler;
import com.lorlanex.android.tiku.router.TikuUriHandler;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.DbProxy;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.upgrade.AppUpdateLogger;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.BetaUpgradeDialogLifecycleListener;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.DensityUtil;
import com.lorlanex.android.tiku.utils.DeviceInfo;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.NotificationUtils;
import com.lorlanex.android.tiku.utils.ThreadUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.wechatsale.AddChatRecommendActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.components.DefaultLogger;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.sf.core.SFConfigOptions;
import com.sensorsdata.sf.core.SensorsFocusAPI;
import com.sensorsdata.sf.ui.listener.PopupListener;
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * onCreate registers this class with ProcessLifecycleOwner, so onStateChanged receives app-wide
 * start and stop events rather than per-activity ones.
 */
public class TikuApp extends AbsApp implements LifecycleEventObserver {

    private static final String TAG = "TikuApp";

    /**
     * Read from the manifest at the start of onCreate in every process. It stays null until then,
     * and initModuleConfigs and initPlayer read it afterwards.
     */
    public static String appId;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes from secondary dex files can be
        // loaded by the init code that follows.
        MultiDex.install(base);
    }

    /**
     * Set in onCreate in every process. getInstance returns null if it is called before onCreate
     * has run.
     */
    private static TikuApp instance;

    /**
     * Created and opened only by initDb, which runs only in the main process. In any other process
     * getDbProxy returns null.
     */
    private static DbProxy dbProxy;

    /**
     * Filled by the lifecycle callbacks that registerActivityCallbacks installs in the main
     * process. An activity is added on create and removed on destroy, and exitApp and
     * finishActivities walk this list.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * 应用前后台统计：0=后台、1=前台
     */
    private final AtomicInteger foregroundCount = new AtomicInteger(0);

    public static TikuApp getInstance() {
        return instance;
    }

    public static DbProxy getDbProxy() {
        return dbProxy;
    }

    public static String getSimpleClassName() {
        return TikuApp.class.getSimpleName();
    }

    /**
     * Finishes every tracked non-null activity and then ends the process with System.exit(0), so
     * nothing placed after a call to this method runs.
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (null != activity)
                activity.finish();
        }
        System.exit(0);
    }

    /**
     * Same walk as exitApp, but the process keeps running. Entries leave the list later, when
     * onActivityDestroyed fires for each finished activity.
     */
    public void finishActivities() {
        for (Activity activity : activities) {
            if (null != activity)
                activity.finish();
        }
    }

    private boolean isDebug() {
        return false;
    }

    private boolean isTestEnv() {
        return false;
    }

    /**
     * Used by initUpdate as the base of the package type string that gets an ABI suffix.
     */
    private String getPackageUniqueName() {
        return Manifest.getPackageUniqueName(this);
    }

    /**
     * One user agent string, built with the false flag, is shared by the DNS/HTTP setup, both API
     * factories, the account and data modules and the player options.
     */
    public String getUserAgent() {
        return AppUtils.getUserAgent(this, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "false/false/true");

        // appId has to be set before LocalLog.init, which takes it as its last argument.
        appId = Manifest.getAppId(getApplicationContext());
        instance = this;
        // 本地LOG初始化
        LocalLog.init(this, "tikulog", false, appId);
        // Application.getProcessName exists only from API 28, hence the version check. The suffix
        // has to be set before any WebView use in this process. An exception is logged and startup
        // carries on.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // 多进程使用webView，解决不同进程间的webView data directory冲突问题。
                //（在调用WebView相关API之前，需要给WebView设置目录后缀，比如可以设置为进程名称）
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (Exception e) {
                YLog.error(this, "TikuApp setDataDirectorySuffix ", e);
            }
        }
        // KFHelper.init runs in every process. Everything inside the next block runs only in the
        // main process.
        KFHelper.init(this);

        // Other processes of the app skip this whole block, so they get no router, database, HTTP
        // stack, analytics or activity tracking.
        if (isMainProcess()) {
            // watch lifecycle
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // 创建消息通道（8.0以上需要创建消息通道才可以显示通知）
            NotificationUtils.createChannels(this);

            // cachedToken holds the manifest IM key. initModuleConfigs later passes it to
            // LiveConfig as the IM key.
            Constants.cachedAppDir = EduPrefStore.getInstance().getCourseCfgMode(this);
            Constants.cachedToken = Manifest.getAppImKey(this);
            // initWxApi must run first, because Constants.wxAppId and Constants.cachedUserId,
            // which it sets, are read by initAccountConfig and initModuleConfigs.
            initWxApi();
            // Registered before any activity is created, so the activities list and
            // ActivitiesStack see every activity of the main process.
            registerActivityCallbacks();
            initRouter();
            initDb();
            // initDns runs before initApi so that OkHttpHelper, HttpUtils and HttpConfig.userAgent
            // are set up before the API factories are built.
            initDns();
            initApi();
            // Before privacy consent this only pre-initialises Umeng. Once consent is stored, this
            // call and the one inside initServices both take the full init branch.
            initUmeng();
            // Without a stored privacy agreement none of the services in initServices start during
            // onCreate. initServices is public, so other code can call it later.
            if (PrefStore.getInstance().isPrivacyAgreed()) {
                initServices();
            }
            expandCursorWindow();
            initPlayer();
        }
        // Runs in every process and currently does nothing.
        initEmpty();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the system low-memory signal to Glide so it can release its memory caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed unchanged to Glide, which decides how much cached memory to
        // release.
        Glide.get(this).onTrimMemory(level);
    }

    /**
     * Nothing happens when the manifest Umeng key is empty. The privacy flag chooses between full
     * init and preInit.
     */
    private void initUmeng() {
        String channel = ChannelUtils.getChannel(this);
        String umengKey = Manifest.getUmengKey(this);
        if (!TextUtils.isEmpty(umengKey)) {
            if (PrefStore.getInstance().isPrivacyAgreed()) {
                UMConfigure.init(this, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(isDebug());
                initUmShare(umengKey);
                UMShareAPI.get(this);
                // 自动统计页面
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                // With this set, Umeng does not record uncaught exceptions. Crash reporting is
                // configured separately in initBugly.
                MobclickAgent.setCatchUncaughtExceptions(false);
            } else {
                UMConfigure.preInit(this, umengKey, channel);
            }
        }
    }

    /**
     * An exception from ShareManager.init is only logged, so the rest of the Umeng setup in
     * initUmeng still runs.
     */
    private void initUmShare(String umengKey) {
        try {
            ShareManager.getInstance().init(this);
        } catch (Exception e) {
            YLog.error(this, " TikuApp iniUMShare ", e);
        }
    }

    /**
     * If the package lookup throws NameNotFoundException, the Constants fields keep their earlier
     * values and WeChat registration and WxShareUtil init are skipped.
     */
    private void initWxApi() {
        try {
            Constants.wxAppId = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("WX_APP_ID");
            // Stores the WX_APP_SECRET meta-data in Constants.cachedUserId. initAccountConfig
            // later passes that field as the WeChat app secret.
            Constants.cachedUserId = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("WX_APP_SECRET");

            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constants.wxAppId);
            wxapi.registerApp(Constants.wxAppId);

            WxShareUtil.init(Constants.wxAppId);

        } catch (PackageManager.NameNotFoundException e) {
            LocalLog.e(this, "wx app id init fail", e);
        }
    }

    /**
     * Starts the services that onCreate gates on privacy consent. initUmeng runs again here so the
     * full Umeng init happens once consent exists, and initAccountConfig depends on the WeChat
     * values that initWxApi set earlier.
     */
    public void initServices() {
        KFHelper.startSdk();
        initMetrics();
        initUpdate();
        initAccountConfig();
        initSensorsData();
        initUmeng();
        initBugly();
        initModuleConfigs();
        initPush();
        try {
            // An exception from starting the init service is printed and swallowed, so the one-key
            // login pre-init below still runs.
            MyIntentService.startInit(getApplicationContext(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One-key login is pre-initialised only for devices with no login record, and only when
        // OneKeyLoginManager supplies a provider.
        if (!AccountPrefUtils.hasLoginRecord(this)) {
            IOneKeyLogin oneKeyLogin = OneKeyLoginManager.getInstance().getOneKeyLogin();
            if (oneKeyLogin != null) {
                oneKeyLogin.preInit(this);
            }
        }
    }

    private void initMetrics() { //初始化数据统计
        // The version strings passed to metrics are literals, not values read from the package.
        AppMetrics.getInstance().init(this, "5.3.6.2809", appId, "2.2.9.8");
    }

    /**
     * Builds the update configuration from the chained setters. The user id and the package type
     * are added only after the chain, depending on login state and CPU ABI.
     */
    private void initUpdate() {
        UpdateManager builder = UpdateManager.x.b("your-update-product-id")// 产品线字符串
                .j("5.3.6") // 当前应用版本名称
                .f(HqDid.getInstance().getDeviceId(this))// 用户唯一性设备id
                .d(ChannelUtils.getChannel(this)) // 应用渠道
                .c("cn")// 国家编号
                .b(true)
                .b(Integer.MAX_VALUE)
                .d(true)
                .a("apk")// 下载apk
                .a(new AppUpdateLogger())// 上传日志接口的实现类
                .c(true);
        if (UserHelper.isLogined()) {
            // The uid is set only for a logged-in user. For anonymous users the configuration
            // carries no user id.
            builder.k(String.valueOf(UserHelper.getUserId()));// 用户uid
        }
        // The package type is the unique name plus an ABI suffix. For example, a unique name "pkg"
        // on an arm64 device gives "pkg_arm64_v8a", and on any other device "pkg_armeabi_v7a".
        if (DeviceUtils.isArm64()) {
            builder.e(getPackageUniqueName() + "_arm64_v8a");// 包类型
        } else {
            builder.e(getPackageUniqueName() + "_armeabi_v7a");// 包类型
        }
        // This final call takes the context and comes after the conditional setters, so the uid
        // and package type are included.
        builder.b(this);
    }

    /**
     * The logger is installed before init so messages from init itself go to YLog. refreshPush
     * reruns this whole method.
     */
    private void initPush() {
        HqPushLog.setLog(new HqPushLog.ILog() {
            @Override
            public void log(String message) {
                YLog.info("push", message);
            }

            @Override
            public void error(String message, Throwable trowable) {
                YLog.error("push", message, trowable);
            }
        });
        // The fully qualified DeviceUtils is the app's own class, not the platform DeviceUtils
        // imported above, which initUpdate uses for isArm64.
        HqPushManager.getInstance().init(this,
                com.lorlanex.android.tiku.utils.DeviceUtils.getDeviceId(this),
                AppUtils.getVersionName(this),
                Manifest.getAppId(this),
                ThreadUtils.getExecutor());

        // The message handler is attached after init, so every incoming push goes to a new
        // PushMessageHandler.
        HqPushManager.getInstance().setMessageHandler(new PushMessageHandler());
    }

    /**
     * Configures Sensors analytics in three stages: SDK start with auto-track options, super
     * properties plus activity and fragment whitelists read from assets, and then the popup SDK
     * with its click handling.
     */
    private void initSensorsData() {
        String saServerUrl = "https://analytics.example/sa?project=production";
        Log.d(TAG, "sa: " + saServerUrl);
        SAConfigOptions saConfigOptions = new SAConfigOptions(saServerUrl);
        // 打开自动采集, 并指定追踪哪些 AutoTrack 事件
        saConfigOptions.setAutoTrackEventType(
                        SensorsAnalyticsAutoTrackEventType.APP_CLICK
                                | SensorsAnalyticsAutoTrackEventType.APP_START
                                | SensorsAnalyticsAutoTrackEventType.APP_END
                                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
                .enableHeatMap(true)
                .enableLog(false)
                .enableJavaScriptBridge(false)
                .enableVisualizedAutoTrack(true);
        // 初始化 SDK
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
        // 开启 Fragment 页面浏览采集
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        // 过滤掉ImageView
        SensorsDataAPI.sharedInstance().ignoreViewType(ImageView.class);

        // These super properties are attached to every tracked event. A JSONException is printed
        // and the rest of the setup continues.
        try {
            // 向所有事件中注册的属性
            JSONObject jsonObject = new JSONObject();
            // 平台 android/ios
            jsonObject.put("platform", "and");
            // app名称
            jsonObject.put("appName", Manifest.getAppId(this));
            // SCH
            jsonObject.put("topOrgId", String.valueOf(Manifest.getPSCHId(this)));
            // orgId
            jsonObject.put("orgId", String.valueOf(Manifest.getOrgId(this)));
            // 注册事件属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every manifest activity whose name is not listed in the enable_auto_track_activities
        // asset is passed to ignoreAutoTrackActivities, so auto-tracking stays on only for
        // whitelisted activities.
        try {
            List<Class<? extends Activity>> ignoredActivities = new ArrayList<>();
            // 解析可开启自动埋点的activities列表
            List<String> enableActivityClasses = new ArrayList<>();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(getAssets().open("enable_auto_track_activities")));
            String line;
            // Reading stops at end of file, where readLine returns null, or at the first blank
            // line. Names that fail Class.forName are logged and left out of the whitelist.
            while (!TextUtils.isEmpty((line = br.readLine()))) {
                try {
                    Class.forName(line);
                    enableActivityClasses.add(line);
                } catch (ClassNotFoundException ex) {
                    Log.e(TAG, "initSensorsData check enable activity: ", ex);
                }
            }
            br.close();

            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
            //获取所有的Activity
            ActivityInfo[] activities = packageInfo.activities;
            // Example: manifest activities A, B and C with whitelist B leave A and C in
            // ignoredActivities. A matched name is removed from the whitelist after its match.
            for (ActivityInfo info : activities) {
                if (!enableActivityClasses.contains(info.name)) {
                    try {
                        // 将非白名单中的 activity 全部添加到忽略列表
                        Class<?> cls = Class.forName(info.name);
                        // The unchecked cast relies on the names coming from the manifest's
                        // activity entries.
                        ignoredActivities.add((Class<? extends Activity>) cls);
                    } catch (ClassNotFoundException ex) {
                        Log.e(TAG, "initSensorsData: ", ex);
                    }
                } else {
                    enableActivityClasses.remove(info.name);
                }
            }
            SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(ignoredActivities);

            // 白名单中的 fragments 开启
            br = new BufferedReader(new InputStreamReader(getAssets().open("enable_auto_track_fragments")));
            List<Class<?>> fragmentList = new ArrayList<>();
            // Same reading rules as the activity whitelist. Fragment classes that load are enabled
            // for auto-tracking.
            while (!TextUtils.isEmpty((line = br.readLine()))) {
                try {
                    Class<?> cls = Class.forName(line);
                    fragmentList.add(cls);
                } catch (ClassNotFoundException ex) {
                    Log.e(TAG, "initSensorsData: ", ex);
                }
            }
            SensorsDataAPI.sharedInstance().enableAutoTrackFragments(fragmentList);
            br.close();

        } catch (PackageManager.NameNotFoundException | IOException e) {
            // A missing asset or a failed package lookup lands here, and whichever of the activity
            // or fragment steps had not yet run is skipped.
            e.printStackTrace();
        }

        // Popup SDK setup. The listener logs load, failure and close events and acts on clicks.
        SFConfigOptions sfConfigOptions = new SFConfigOptions("https://popup.example/api/v2");
        sfConfigOptions.setPopupListener(new PopupListener() {
            @Override
            public void onPopupLoadSuccess(String s) {
                YLog.info(this, "onPopupLoadSuccess: " + s);
            }

            @Override
            public void onPopupLoadFailed(String s, int i, String s1) {
                YLog.info(this, "onPopupLoadFailed: " + s + "/" + i + "/" + s1);
            }

            @Override
            public void onPopupClose(String s) {
                YLog.info(this, "onPopupClose: " + s);
            }

            @Override
            public void onPopupClick(String s, SensorsFocusActionModel sensorsFocusActionModel) {
                // A click without an action model is ignored.
                if (sensorsFocusActionModel == null) {
                    return;
                }
                YLog.info(this, "onPopupClick: " + s);
                // OPEN_LINK redirects to the model's value and COPY copies that value and shows a
                // toast. CLOSE and CUSTOMIZE do nothing, and any other constant throws
                // IllegalStateException from this callback.
                switch (sensorsFocusActionModel) {
                    case OPEN_LINK:
                        // 打开指定的链接
                        AppRedirecter.redirect(getApplicationContext(), sensorsFocusActionModel.getValue(),
                                null, null, null, null);
                        break;
                    case COPY:
                        ClipboardUtils.copy(getApplicationContext(), sensorsFocusActionModel.getValue());
                        ToastUtil.showMessage(getApplicationContext(), "内容已复制");
                        break;
                    case CLOSE:
                        // 关闭弹窗，不作处理
                        break;
                    case CUSTOMIZE:
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + sensorsFocusActionModel);
                }
            }
        });
        SensorsFocusAPI.startWithConfigOptions(this, sfConfigOptions);
    }

    private void logOaid() {
        YLog.info(this, "initOAID: " + HqDid.getInstance().getOaid(getApplicationContext()));
    }

    /**
     * Nothing is set up when the BUGLY_APP_ID meta-data is empty.
     */
    private void initBugly() {
        String channel = ChannelUtils.getChannel(this);
        String buglyAppId = Manifest.MetaData.getString(getApplicationContext(), "BUGLY_APP_ID");
        if (!TextUtils.isEmpty(buglyAppId)) {
            BuglyStrategy strategy = new CrashReport.UserStrategy(this);
            strategy.setUploadProcess(true);
            strategy.setAppChannel(channel);
            strategy.setEnableANRCrashMonitor(false); //关闭ANR检测
            strategy.setEnableNativeCrashMonitor(false); //关闭Native error错误采集
            // Upgrade dialogs may appear only on HomeActivity. Automatic download on Wi-Fi is
            // turned off, and the dialog uses the app's own layout and lifecycle listener.
            Beta.canShowUpgradeActs.add(HomeActivity.class);
            Beta.autoDownloadOnWifi = false; //下载开关
            Beta.upgradeDialogLayoutId = R.layout.layout_upgrade_dialog;
            Beta.upgradeDialogLifecycleListener = new BetaUpgradeDialogLifecycleListener();
            Bugly.init(getApplicationContext(), buglyAppId, false, strategy);
        }
    }

    /**
     * A failure in HQDns setup is logged and does not stop the HTTP helpers below from being
     * configured. HttpConfig.userAgent receives the user agent used by later requests.
     */
    private void initDns() {
        try {
            // The DNS logger is set before HQDns.init so messages from init itself reach YLog.
            DnsLog.setLog(new DnsLog.ILog() {
                @Override
                public void i(String tag, String msg) {
                    YLog.info(tag, msg);
                }

                @Override
                public void e(String tag, Throwable e) {
                    YLog.error(tag, e);
                }
            });
            HQDns.getInstance().init(this, new OkHttpClient(),
                    AppUtils.getVersionName(this), Manifest.getAppId(this));
        } catch (Exception e) {
            YLog.error(this, "init dns error", e);
        }
        OkHttpHelper.init(this, 3, true, isTestEnv());
        HttpUtils.init(this);
        // HttpConfig.userAgent is assigned even when the HQDns setup above failed.
        HttpConfig.userAgent = getUserAgent();
    }

    /**
     * School and org ids come from the manifest. initServerApi receives them in the order orgId,
     * psch_id, sch_id.
     */
    private void initApi() {
        int orgId = Manifest.getOrgId(this);
        int sch_id = Manifest.getSCHId(this);
        int psch_id = Manifest.getPSCHId(this);

        ApiFactory.getInstance().initServerApi(DomainConfig.getInstance().getTikuUrl(),
                DomainConfig.getInstance().getLiveUrl(), Manifest.getAppId(getApplicationContext()),
                AppUtils.getVersionName(this), getUserAgent(), orgId, psch_id, sch_id);
        AdminApiFactory.init(getUserAgent(), AppUtils.getVersionName(TikuApp.this),
                Manifest.getAppId(getApplicationContext()));
    }

    /**
     * Builds the account module config from manifest keys, device data and the WeChat values that
     * initWxApi stored, then hands it to AccountConfig.init.
     */
    private void initAccountConfig() {
        int orgId = Manifest.getOrgId(this);
        String deviceId = HqDid.getInstance().getDeviceId(getApplicationContext());
        // The device info combines the current network type with the device id and is serialised
        // by toJson for setDeviceInfo.
        DeviceInfo deviceInfo = new DeviceInfo(Network.getCurrent(this).type, deviceId);

        ModuleConfig.Builder builder = new ModuleConfig.Builder(this);

        builder.setAppId(Manifest.getAppId(getApplicationContext()));
        builder.setAppKey(Manifest.getUserAppKey(getApplicationContext()));
        builder.setAppSecret(Manifest.getUserAppSecret(getApplicationContext()));
        builder.setUserAgent(getUserAgent());
        builder.setVersionName("5.3.6");
        // Both protocol URLs get the app id as a query parameter. For example, base ".../p" with
        // app id "a" becomes ".../p?appid=a".
        builder.setPrivacyProtocolUrl(getString(R.string.private_protocol_url) + "?appid=" + Manifest.getAppId(this));
        builder.setUserProtocolUrl(AppUtils.getUserProtocolUrl(this) + "?appid=" + Manifest.getAppId(this));
        builder.setDeviceId(HqDid.getInstance().getDeviceId(this));
        builder.setDeviceInfo(deviceInfo.toJson());
        builder.setDeviceModel(Build.MODEL);
        builder.setWxAppId(Constants.wxAppId);
        builder.setWxAppSecret(Constants.cachedUserId);
        builder.setOrgId(orgId);
        builder.setWechatLoginEnabled(true);
        builder.setTestEnv(false);
        builder.setDebug(false);

        AccountConfig.init(builder.build());
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                YLog.info(this, "onActivityCreated: " + activity);
                // 非横屏页面适配屏幕密度
                if (activity.getRequestedOrientation() !=
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    DensityUtil.setCustomDensity(activity, activity.getApplication());
                activities.add(activity);

                ActivitiesStack.getInstance().add(activity, HomeActivity.class.getName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof AddChatRecommendActivity) {
                    // The close message is posted through EventBus before the activity leaves the
                    // tracking lists.
                    EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_ADD_CHAT_RECOMMEND_CLOSE));
                }
                activities.remove(activity);

                ActivitiesStack.getInstance().remove(activity);
            }
        });
    }

    /**
     * Configures the order, pay, data, live and mall modules. Several of them need
     * Constants.wxAppId and appId to be set already.
     */
    private void initModuleConfigs() {
        // 订单模块配置
        OrderConfig.ModuleConfig orderModuleConfig = new OrderConfig.ModuleConfig.Builder(getApplicationContext())
                .setAppId(appId)
                .setDebug(isDebug())
                .setWxAppId(Constants.wxAppId)
                .build();

        OrderConfig.init(orderModuleConfig);

        Map<String, String> jdPayMerchantAppIdMap = new HashMap<>();
        String jdChainPayMerchantAppIdListStr = Manifest.MetaData.getString(this, "JD_PAY_MERCHANT_APP_ID");
        if (!TextUtils.isEmpty(jdChainPayMerchantAppIdListStr)) {
            // Parses "k1:v1;k2:v2" into {k1=v1, k2=v2}. A repeated key keeps its last value, and a
            // segment without a colon throws ArrayIndexOutOfBoundsException, which is not caught
            // here.
            String[] appIdSplits = jdChainPayMerchantAppIdListStr.split(";");
            for (String appIdSplit : appIdSplits) {
                String[] paySplits = appIdSplit.split(":");
                jdPayMerchantAppIdMap.put(paySplits[0], paySplits[1]);
            }
        }
        PayConfig.ModuleConfig payModuleConfig = new PayConfig.ModuleConfig.Builder(getApplicationContext())
                .setAppId(appId)
                .setDebug(isDebug())
                .setWxAppId(Constants.wxAppId)
                .setEnv(PayConstant.ENV_PRODUCTION)
                .setJdPayAppId(Manifest.MetaData.getString(this, "JD_PAY_APP_ID"))
                .setJdPayMerchantId("YOUR_JD_PAY_MERCHANT_ID")
                .setJdPayMerchantAppIds(jdPayMerchantAppIdMap)
                .setAlipayEnabled(true)
                .setWxPayEnabled(true)
                .setJdPayEnabled(true).build();

        PayConfig.init(payModuleConfig);

        // 数据平台配置
        final int orgId = Manifest.getOrgId(this);
        final int sch_id = Manifest.getSCHId(this);
        final int psch_id = Manifest.getPSCHId(this);
        // DataApiConfig.init is called twice. The first config carries the school ids and the second
        // the app id and data constants.
        DataApiConfig.ModuleConfig dataApiConfig = new DataApiConfig.ModuleConfig.Builder()
                .setPschId(psch_id)
                .setSchId(sch_id)
                .build();
        DataApiConfig.init(dataApiConfig);

        // DataApiFactory is initialised between the two DataApiConfig.init calls and then given
        // this context.
        DataApiFactory.init(getUserAgent(), "5.3.6", appId, DataConstant.API_HOST);
        DataApiFactory.getInstance().setContext(this);

        DataApiConfig.ModuleConfig apiConfig = new DataApiConfig.ModuleConfig.Builder()
                .setAppId(appId)
                .setApiHost(DataConstant.API_HOST)
                .setKjHost(DataConstant.KJ_HOST)
                .setOtherjHost(DataConstant.OTHERJ_HOST)
                .setPschId(14)
                .setDebug(false)
                .setSchId(2)
                .build();
        // This second config uses the literal ids 14 and 2 instead of the manifest values read
        // above.
        DataApiConfig.init(apiConfig);

        //初始化公共数据库
        UniDbProxy.init(this);

        // LIVE配置
        LiveConfig.ModuleConfig liveConfig = new LiveConfig.ModuleConfig.Builder().setAppId(Manifest.getAppId(this))
                .setImKey(Constants.cachedToken)
                .setOrgId(orgId)
                .setWxAppId(Constants.wxAppId)
                .setWxShareAppId(Constants.wxAppId)
                .setSignKey(Manifest.getAppSignKey(this))
                .setPschId(psch_id)
                .setSchId(sch_id)
                .build();
        // The IM key comes from Constants.cachedToken, which onCreate set from the manifest.
        LiveConfig.init(liveConfig);

        // Mall配置
        MallConfig.ModuleConfig mallConfig = new MallConfig.ModuleConfig.Builder()
                .setWxAppId(Constants.wxAppId)
                .build();
        MallConfig.init(mallConfig);
    }

    /**
     * TikuUriHandler is added as a child handler, with 301 as the second argument, before
     * Router.init receives the root handler.
     */
    private void initRouter() {
        RootUriHandler rootUriHandler = new DefaultRootUriHandler(this);

        rootUriHandler.addChildHandler(new TikuUriHandler(), 301);
        Router.init(rootUriHandler);
        if (isDebug()) {
            Debugger.setLogger(new DefaultLogger() {
                @Override
                protected void handleError(Throwable th) {
                    super.handleError(th);
                }
            });
            Debugger.setEnableDebug(true);
            Debugger.setEnableLog(true);
        }
    }

    private void initPlayer() {
        //初始化播放器的配置
        PlayerConfig.INSTANCE.getOptions().put("user_agent", getUserAgent());//userAgent
        // The referer is the fixed prefix plus appId. For example, appId "abc" gives ".../abc".
        PlayerConfig.INSTANCE.getOptions().put("referer", "http://app.example/" + appId);// referer
        // Player debug output goes to YLog at matching levels. Verbose messages are dropped.
        DebugLog.setLogger(new DebugLog.Logger() {
            @Override
            public void d(@NonNull String tag, String msg) {
                YLog.debug((Object) tag, msg);
            }

            @Override
            public void v(@NonNull String tag, String msg) {

            }

            @Override
            public void i(@NonNull String tag, String msg) {
                YLog.info(tag, msg);
            }

            @Override
            public void e(@NonNull String tag, String msg) {
                YLog.error((Object) tag, msg);
            }

            @Override
            public void w(@NonNull String tag, String msg) {
                YLog.warn(tag, msg);
            }
        });
    }

    /**
     * Compares the name read from /proc with a fixed package name. When the read fails, the
     * fallback name makes this return true.
     */
    private boolean isMainProcess() {
        return "com.android.tiku.senioreconomist".equals(readProcessName());
    }

    private void initDb() {
        dbProxy = new DbProxy(this);
        dbProxy.open();
    }

    /**
     * Uses reflection to set the static sCursorWindowSize on CursorWindow to 100 * 1024 * 1024 =
     * 104,857,600 bytes. Any exception, such as a missing field, is printed and startup continues.
     */
    private void expandCursorWindow() {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024); // 100mb
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readProcessName() {
        try {
            int pid = android.os.Process.myPid();
            // For example, pid 1234 reads /proc/1234/cmdline, whose first line is the process
            // name.
            File file = new File("/proc/" + pid + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // cmdline ends in NUL padding. trim removes it because it drops all chars up to
            // U+0020. An empty file makes readLine return null, and the resulting exception falls
            // through to the catch.
            String processName = reader.readLine().trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            // Any failure reports the main process name, so a process whose name cannot be read
            // runs the main-process init.
            return "com.android.tiku.senioreconomist";
        }
    }

    /**
     * Reruns initPush, which reinstalls the logger and handler and re-initialises push with the
     * current device id and version.
     */
    public void refreshPush() {
        initPush();
    }

    private void initEmpty() {
    }

    /**
     * True only after a process ON_START and before the next ON_STOP. It is false before the first
     * start event.
     */
    public boolean isForeground() {
        return foregroundCount.get() == 1;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_START and ON_STOP change state. They set the counter to 1 or 0 and start or stop
        // KickOffChecker, and all other events are ignored.
        if (event == Lifecycle.Event.ON_START) {
            Log.i(TAG, "onStateChanged: onAppForegrounded");
            foregroundCount.set(1);
            // enter foreground
            KickOffChecker.getInstance().start(this);
        } else if (event == Lifecycle.Event.ON_STOP) {
            // enter background
            Log.i(TAG, "onStateChanged: onAppBackgrounded");
            foregroundCount.set(0);
            KickOffChecker.getInstance().stop();
        }
    }
}
