/*
 * Entry activity for deep links that open a live class. On API 23+ it first checks seven runtime
 * permissions. If any are missing, a dialog that cannot be cancelled requests them, and
 * onRequestPermissionsResult continues to handleIntent only when every requested permission was
 * granted. handleIntent first defers to the privacy-agreement prompt, then accepts five custom
 * schemes with host "startapp" and op "enterclass". A logged-in user goes straight to the live
 * class. Otherwise, a uid and token from the link are exchanged on an io thread for a dev token
 * and then for user info before the class opens, and failures route to phone login.
 */
package com.lorlanex.android.tiku.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppStarterActivity extends Activity {
    /**
     * Matched in onRequestPermissionsResult so that only this request's answer drives the flow.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x1;
    private List<String> requiredPermissions;
    private List<String> missingPermissions;
    /**
     * Counts granted results from the permission callback; it is compared with the size of
     * missingPermissions.
     */
    private int grantedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkPermissions()) {
            handleIntent();
        }
    }

    private boolean checkPermissions() {
        // Below API 23, permissions are granted at install, so the check passes without building
        // any list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initRequiredPermissions();
            // Returning false stops onCreate from handling the intent; the flow resumes only from
            // onRequestPermissionsResult once the user answers.
            if (collectMissingPermissions() > 0) {//动态权限
                showPermissionDialog("进入本程序需要以下权限，请允许");
                return false;
            }
        }
        return true;
    }

    private void handleIntent() {
        // When the agreement helper returns true, this method stops here; it was given this method
        // and finish as its two callbacks.
        if (HomeActivity.askPrivacyAgreement(this, this::handleIntent, this::finish)) {
            return;
        }
        Uri uri = getIntent().getData();
        // A launch without a data URI has nothing to route, so the activity closes at once.
        if (uri == null) {
            finish();
            return;
        }
        String scheme = uri.getScheme();
        if ("edu24oltikuforarchitect".equals(scheme)
                || "edu24oltikuforeconomist".equals(scheme)
                || "edu24oltikuforaccountant".equals(scheme)
                || "edu24oltikuforhealth".equals(scheme)
                || "edu24oltikuforunion".equals(scheme)) {

            String host = uri.getHost();
            String op = uri.getQueryParameter("op");
            long sid, ssid;
            // Any other host or op closes the activity without opening anything.
            if ("startapp".equals(host) && "enterclass".equals(op)) {
                try {
                    // A missing or non-numeric sid or ssid makes Long.valueOf throw
                    // NumberFormatException, which the catch below logs before finishing.
                    sid = Long.valueOf(uri.getQueryParameter("sid"));
                    ssid = Long.valueOf(uri.getQueryParameter("ssid"));
                    final String name = uri.getQueryParameter("name");

                    final long uid = AppRedirecter.getLongParams(uri, "uid");
                    final String token = uri.getQueryParameter("token");

                    final long lessonId = AppRedirecter.getLongParams(uri, "lessonId");
                    final long roomId = AppRedirecter.getLongParams(uri, "roomId");

                    // A non-empty passport is taken as a logged-in user, so the link credentials
                    // are ignored and the live screen opens directly.
                    if (!TextUtils.isEmpty(UserHelper.getUserPassport(this))) {
                        final Intent intent = LiveActivityProxy.buildIntent(this,
                                new LiveParams(sid, ssid, lessonId, name, roomId));
                        ActUtils.startHomeWithAnother(this, intent);
                        finish();
                        return;
                    }

                    // Both a positive uid and a non-empty token are needed to try a silent login;
                    // otherwise the user is sent to phone login.
                    if (uid > 0 && !TextUtils.isEmpty(token)) {
                        // Two chained requests: the dev-token call, and on success the dev token
                        // is saved to preferences and used for the user-info call. An unsuccessful
                        // first response becomes an error, which reaches onError. Work runs on the
                        // io scheduler and results arrive on the main thread.
                        AccountRepoFactory.getInstance().getAccountRepo().getDevToken(uid, token).flatMap(new Func1<UserResponseRes, Observable<UserResponseRes>>() {
                            @Override
                            public Observable<UserResponseRes> call(UserResponseRes userResponse) {
                                if (userResponse.isSuccessful()) {
                                    String devToken = userResponse.data.devToken;
                                    EduPrefStore.getInstance().setDevToken(getApplicationContext(), devToken);
                                    return AccountRepoFactory.getInstance().getAccountRepo().getUserInfo(uid, devToken);
                                } else {
                                    return Observable.error(new Exception("get dev token error."));
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserResponseRes>() {

                            @Override
                            public void onCompleted() {
                                // The activity stays open while the requests run and closes only
                                // when the chain completes or fails.
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppRouter.openPhoneLoginNewTask(getApplicationContext());
                                finish();
                            }

                            @Override
                            public void onNext(UserResponseRes userResponse) {
                                // An unsuccessful user-info response opens phone login, and a null
                                // user opens nothing; in both cases onCompleted still finishes the
                                // activity.
                                if (userResponse.isSuccessful()) {
                                    User user = userResponse.getUser();
                                    if (user != null) {
                                        UserHelper.saveUser(getApplicationContext(), user);
                                        LiveParams liveParams = new LiveParams(sid, ssid, lessonId, name, roomId);
                                        startActivity(LiveActivityProxy.buildIntent(getApplicationContext(), liveParams));
                                    }
                                } else {
                                    AppRouter.openPhoneLoginNewTask(getApplicationContext());
                                }
                            }
                        });
                    } else {
                        AppRouter.openPhoneLoginNewTask(getApplicationContext());
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception while parsing the link or starting the requests is logged and
                    // the activity closes.
                    YLog.error(this, e);
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initRequiredPermissions() {

        requiredPermissions = new ArrayList<>();
        requiredPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        requiredPermissions.add("android.permission.RECORD_AUDIO");
        requiredPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        requiredPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        requiredPermissions.add("android.permission.CAMERA");
        requiredPermissions.add("android.permission.READ_PHONE_STATE");


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Adds one for each entry in the result that was granted.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    ++grantedCount;
                }
            }

            // Continuing needs the count to equal the number of permissions that were missing; any
            // denial shows a toast and closes the app entry.
            if (grantedCount == missingPermissions.size()) {
                handleIntent();
            } else {
                LogUtils.w(this, "onRequestPermissionsResult, failed! finish");
                ToastUtils.showShort(getApplicationContext(), "程序正在关闭，请授予相应权限后重新进入");
                finish();
            }
        }

        // Called after the local handling, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rebuilt on each call, so it lists only the permissions still ungranted at that moment; the
     * returned count decides whether the dialog is shown.
     */
    private int collectMissingPermissions() {
        missingPermissions = new ArrayList<>();
        for (int i = 0; i < requiredPermissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, requiredPermissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermissions.get(i));
            }
        }

        return missingPermissions.size();
    }

    private void showPermissionDialog(String msg) {
        // Not cancellable, so the only way out is the confirm button, which requests exactly the
        // permissions in missingPermissions.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(missingPermissions);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(false).create();
        dialog.show();
    }

    private void requestPermissions(List<String> permissions) {
        // ActivityCompat.requestPermissions takes an array, so the list is copied into one of the
        // same size.
        String[] params = new String[permissions.size()];
        permissions.toArray(params);
        ActivityCompat.requestPermissions(this, params, PERMISSION_REQUEST_CODE);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the analytics push helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
