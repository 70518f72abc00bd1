package com.lorlanex.android.liveplatform;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;

/**
 * The intent that enters a live class: the classroom's launcher, filled from the class, the
 * signed-in user and the app's ids, opens its entry page once launch() has checked it. When a
 * check fails, launch() has said which and the entry page gets no launcher and closes at once.
 */
public class LiveActivityProxy {

    public static Intent buildIntent(Context context, LiveParams params) {
        // A one-element array, so the anonymous wrapper can write the intent the launcher tries to
        // start.
        final Intent[] started = new Intent[1];
        // The launcher starts its page through this context. The wrapper catches that intent
        // instead of starting it, so the caller gets an intent to start itself.
        Context capture = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        };
        // Also records the application context in UserStore.
        User user = UserStore.getInstance().getUser(context);
        EduLauncher launcher = new EduLauncher().setContext(capture)
                .setPluginClass(LivePlugin.class)
                .setAppName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())))
                .setSid(params.sid).setSubSid(params.ssid).setLessonId(params.lessonId)
                .setCourseName(params.name).setRoomId(params.roomId)
                .setAppUid(user.getId()).setAppToken(user.getPassport())
                .setAppUsername(TextUtils.isEmpty(user.getNickName()) ? user.getName() : user.getNickName());
        LiveConfig.ModuleConfig config = LiveConfig.getConfig();
        // Before LiveConfig.init the app ids stay unset.
        if (config != null) {
            launcher.setAppId(config.appId).setAppIMKey(config.imKey).setOrgId(config.orgId)
                    .setWechatAppId(config.wxAppId).setOverrideWechatAppId(config.wxShareAppId)
                    .setSchId(config.schId).setPschId(config.pschId);
        }
        // On a failed check the entry page gets no launcher data and closes.
        Intent intent = launcher.launch() ? started[0] : new Intent(context, EduEnterActivity.class);
        // NEW_TASK because context need not be an Activity.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
