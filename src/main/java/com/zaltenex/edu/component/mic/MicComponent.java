/*
 * Controls the local microphone during a live class by reacting to EventBus events for camera
 * state, class state, class permission and explicit open or close requests. It keeps two linked
 * values: micEnabled, whether the mic may be used at all, and micState, which is Disable, Close or
 * Open. Opening and closing go to the media service and to syncMicStatus, and most transitions
 * post OnMicStateChangedEvent for other components. A teacher's grant shows an invite dialog;
 * accepting requests audio and camera permissions and, if they are granted, accepts through the
 * suite service and enables the mic.
 */
package com.zaltenex.edu.component.mic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.DevSettingInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MicComponent extends BaseComponent {

    private static final String TAG = "LC:MicComponent";

    private Context context;

    private MediaService mediaService;
    private SuiteService suiteService;
    private GroupManager groupManager;

    /**
     * Invite dialog, built on first use and reused afterwards; onUninit drops it after dismissing
     * it.
     */
    private Dialog confirmDialog;

    /**
     * micState starts at Disable and stays there until the camera opens or an invite is accepted.
     */
    private boolean micEnabled = false;
    private MicState micState = MicState.Disable;

    public MicComponent(Context context) {
        this.context = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Mic;
    }

    @Override
    protected void onInit() {
        // Services are fetched before registering, so no event handler runs while they are still
        // null.
        mediaService = (MediaService) getService(ServiceType.Media);
        suiteService = (SuiteService) getService(ServiceType.Suite);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        mediaService = null;
        // Unregistering ends event delivery; the dialog is dismissed before its reference is
        // dropped so it does not stay on screen.
        EventBus.getDefault().unregister(this);
        dismissDialog();
        if (confirmDialog != null) {
            confirmDialog = null;
        }
    }

    public boolean getMicEnabled() {
        return micEnabled;
    }

    /**
     * Returns false with no side effects when already Open. Otherwise enables audio, marks Open,
     * sends the open flag through syncMicStatus and posts the new state; the permission check
     * result is only logged.
     */
    public boolean openMic() {
        if (isMicOpen()) {
            return false;
        }
        CLog.info(TAG, "check app mic permission: " + PermissionUtils.checkPermission(context, android.Manifest.permission.RECORD_AUDIO));
        mediaService.enableAudio();
        micState = MicState.Open;
        syncMicStatus(true);
        EventBus.getDefault().post(new OnMicStateChangedEvent(micState));

        return true;
    }

    /**
     * Mirror of openMic: returns false unless the mic is Open, so calling it in Close or Disable
     * does nothing.
     */
    public boolean closeMic() {
        if (!isMicOpen()) {
            return false;
        }
        mediaService.disableAudio();
        micState = MicState.Close;
        syncMicStatus(false);
        EventBus.getDefault().post(new OnMicStateChangedEvent(micState));
        return true;
    }

    public boolean isMicOpen() {
        return micState == MicState.Open;
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, chosen by parameter type. A
     * camera opening while the mic is not enabled sets Open and enables audio without posting
     * OnMicStateChangedEvent; camera disable while enabled moves to Disable and hides any invite.
     */
    public void onEventMainThread(OnCameraStateChangedEvent event) {
        if (event.getState() == CameraState.Open && !micEnabled) {
            micEnabled = true;
            micState = MicState.Open;
            syncMicStatus(true);
            mediaService.enableAudio();
        } else if (event.getState() == CameraState.Disable && micEnabled) {
            updateMicState(false);
            dismissDialog();
        }
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        // Any class state other than On disables the mic.
        if (event.getClassState() != ClassState.On) {
            updateMicState(false);
        }
    }

    /**
     * Only events about this user are handled: an unconfirmed grant shows the invite, a revocation
     * disables the mic, hides the invite and shows a call-ended toast, and a confirmed grant does
     * nothing here.
     */
    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        if (event.isSelf) {
            if (event.permitted && !event.confirmed) {
                showInviteDialog(event.fromName);
            } else if (!event.permitted) {
                updateMicState(false);
                dismissDialog();
                Toast.makeText(context, "通话已结束", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Explicit requests go through openMic and closeMic, so a request matching the current state
     * is ignored.
     */
    public void onEventMainThread(SetMicOpenEvent event) {
        if (event.isOpen()) {
            openMic();
        } else {
            closeMic();
        }
    }

    public void setGroupManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    /**
     * Title, subtitle and message are set only when the dialog is first built, so later invites
     * reuse the first sender's name. The header text is the first character of fromName, or empty
     * when the name is null or empty.
     */
    private void showInviteDialog(String fromName) {
        if (confirmDialog == null) {
            String head = TextUtils.isEmpty(fromName) ? "" : fromName.substring(0, 1);
            String title = fromName + "老师";
            confirmDialog = new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_4)
                    .setTitle(head)
                    .setSubtitle(title)
                    .setMessage("邀请你语音通话")
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            refuseInvite();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // A repeated invite while the dialog is visible does not show it a second time.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * A denied request always ends in refuseInvite, after either a settings dialog for permissions
     * denied permanently or a toast naming the denied ones.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA};
        AndPermission.with(context)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.i(TAG, "checkPermissions RECORD_AUDIO");
                        openMicAndPreview();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.i(TAG, "checkPermissions RECORD_AUDIO Denied");
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            showPermissionSettingsDialog(permissions);
                        } else {
                            List<String> permissions2 = Permission.transformText(context, permissions);
                            String message2 = "允许" + TextUtils.join(",", permissions2) + "权限才可以进行语音通话";
                            showToast(message2);
                        }
                        refuseInvite();
                    }
                }).start();
    }

    private void openMicAndPreview() {
        // 同意邀请
        suiteService.accept(6);
        updateMicState(true);
        EventBus.getDefault().post(new ShowPreviewEvent(0));
    }

    private void refuseInvite() {
        // 拒绝邀请
        suiteService.refuse(6);
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Enabling keeps Open if already open and otherwise sets Close, so a disabled mic becomes
     * Close and still has to be opened. Disabling stops audio if it was open, always sets Disable
     * and syncs closed. An event is posted only on change. Example: from Disable,
     * updateMicState(true) gives Close and posts one event; a second call gives Close again and
     * posts nothing.
     */
    private synchronized void updateMicState(boolean enabled) {
        micEnabled = enabled;
        MicState oldState = micState;

        if (enabled) {
            if (isMicOpen()) {
                micState = MicState.Open;
            } else {
                micState = MicState.Close;
            }
        } else {
            if (isMicOpen()) {
                mediaService.stopAudio();
            }
            micState = MicState.Disable;
            syncMicStatus(false);
        }
        if (oldState != micState) {
            EventBus.getDefault().post(new OnMicStateChangedEvent(micState));
        }
    }

    /**
     * Pushes the open flag to the suite service and to the device settings record; the open,
     * close, camera-open and disable paths call it.
     */
    private void syncMicStatus(boolean open) {
        suiteService.addTlight(11, open);
        DevSettingInfo.getInstance().setMicrophoneStatus(open);
    }

    /**
     * Builds a new dialog on each call, unlike the cached invite. Both messages list the denied
     * permissions one per line; message2 is shown as a toast only if opening the system settings
     * throws.
     */
    private void showPermissionSettingsDialog(List<String> denied) {
        List<String> permissions = Permission.transformText(context, denied);
        final String message = context.getString(R.string.lc_message_permission_always_failed, TextUtils.join("\n", permissions));
        final String message2 = context.getString(R.string.lc_message_permission_always_failed2, TextUtils.join("\n", permissions));
        final SettingService settingService = AndPermission.permissionSetting(context);
        new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingService.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(message2);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingService.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
