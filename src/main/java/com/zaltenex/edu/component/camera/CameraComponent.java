/*
 * Tracks whether the local user may use the camera in a live class and whether it is open,
 * combining the class state with a permission granted by the room. A grant from the suite listener
 * is reposted on the EventBus as OnClassPermissionChangedEvent; for this user it opens an invite
 * dialog, whose accept button asks for audio and camera runtime permissions, and on success the
 * invite is accepted and state recomputed. A denial, a refusal or a revoked grant clears the grant
 * instead. updateCameraState derives cameraAllowed and cameraState and stops a running preview
 * when the camera is no longer allowed. startCamera and stopCamera flip the open state, post
 * preview events and can report the new status.
 */
package com.zaltenex.edu.component.camera;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.camcontrol.message.ChangeCameraTypeEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.SetCameraOpenEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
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

public class CameraComponent extends ClassStateComponent {
    private static final String logTag = "LC:CameraComponent";
    private Context context;
    private SuiteService suiteService;
    private MediaService mediaService;
    private SuiteListener permissionListener;
    private GroupManager groupManager;
    private Dialog dialog;

    /**
     * Set by applyClassPermission and cleared by refuseInvite; it only counts toward cameraAllowed
     * while the class state is On.
     */
    private boolean permissionGranted = false;
    private boolean cameraAllowed = false;
    /**
     * While this is None, onClassStateChanged skips recomputing; it leaves None through
     * updateCameraState or startCamera.
     */
    private CameraState cameraState = CameraState.None;
    /**
     * Pushed to mediaService only while the camera is open; otherwise it is just stored.
     */
    private CameraType cameraType = CameraType.Front;

    public CameraComponent(Context context) {
        this.context = context;
    }

    /**
     * Runs only from the granted runtime-permission callback, so the suite hears the acceptance
     * before state is recomputed and the preview is asked for.
     */
    private void acceptInvite() {
        suiteService.accept(5);
        updateCameraState();
        EventBus.getDefault().post(new ShowPreviewEvent(1));
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Clearing the flag matters because applyClassPermission acts only on a change, so a later
     * grant from the room shows the invite dialog again.
     */
    private void refuseInvite() {
        suiteService.refuse(5);
        permissionGranted = false;
    }

    /**
     * Both permissions are asked for together; the invite is accepted only if the whole request is
     * granted.
     */
    private void requestPermissions() {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };

        AndPermission.with(context)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请通过
                        Log.i(logTag, "checkPermissions VIDEO");
                        acceptInvite();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.i(logTag, "checkPermissions VIDEO Denied");
                        // 权限申请不通过
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            showSettingDialog(permissions);
                        } else {
                            List<String> permissionNames = Permission.transformText(context, permissions);
                            String message = "允许" + TextUtils.join(",", permissionNames)
                                    + "权限才可以进行视频通话";
                            showToast(message);
                        }

                        // Runs after either branch, so any denial refuses the invite and clears
                        // the grant.
                        refuseInvite();
                    }
                })
                .start();
    }

    /**
     * Example: class state leaves On while the camera is open, so cameraAllowed becomes false, a
     * preview stop is posted, the state becomes Disable, status false is reported, and since Open
     * differs from Disable a change event is posted.
     */
    private void updateCameraState() {
        if (getClassState() != ClassState.On) {
            cameraAllowed = false;
        } else {
            cameraAllowed = permissionGranted;
        }

        CameraState prevState = cameraState;
        // When allowed, an open camera stays Open and anything else becomes Close; the camera is
        // never started here.
        if (cameraAllowed) {
            if (isCameraOpen()) {
                cameraState = CameraState.Open;
            } else {
                cameraState = CameraState.Close;
            }
        } else {
            // 摄像头已经打开了，设置为禁用状态就需要停掉摄像头
            if (isCameraOpen()) {
                EventBus.getDefault().post(new OnCameraPreviewCreateEvent(false));
            }
            cameraState = CameraState.Disable;

            // This report is sent on every disallowed pass, even when the state was already
            // Disable.
            updateCameraStatus(false);
        }

        // Listeners hear only real changes, not every recompute.
        if (prevState != cameraState) {
            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }
    }

    public boolean isCameraAllowed() {
        return cameraAllowed;
    }

    /**
     * Returns false without side effects when the camera is already closed; otherwise the close is
     * reported and announced.
     */
    public boolean closeCamera() {
        return stopCamera(true);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Camera;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public boolean isCameraOpen() {
        return cameraState == CameraState.Open;
    }

    /**
     * Returns false when the camera is already open; otherwise the open is reported and announced.
     */
    public boolean openCamera() {
        return startCamera(true);
    }

    public void onEventMainThread(ChangeCameraTypeEvent event) {
        setCameraType(event.getCameraType());
    }

    /**
     * Applied only while open, and cameraType is left unchanged; the result is true in every case.
     */
    public boolean setCameraFacing(boolean front) {
        if (isCameraOpen()) {
            mediaService.setFrontCamera(front);
        }
        return true;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Services are fetched before the listener is added, so the callback and later handlers
        // find them set.
        suiteService = (SuiteService) getService(ServiceType.Suite);
        mediaService = (MediaService) getService(ServiceType.Media);
        // The room's word on the mic and camera permission reaches the classroom as an event.
        suiteService.addListener(permissionListener = new SuiteListenerImpl() {
            @Override
            public void onClassPermissionChanged(boolean isSelf, boolean confirmed, boolean permitted, long uid, String fromName) {
                EventBus.getDefault().post(new OnClassPermissionChangedEvent(isSelf, confirmed, permitted, uid, fromName));
            }
        });
    }

    /**
     * Removes the suite listener and drops the dialog so the next invite builds a fresh one.
     */
    @Override
    protected void onUninit() {
        super.onUninit();
        suiteService.removeListener(permissionListener);
        dismissDialog();
        if (dialog != null) {
            dialog = null;
        }
    }

    public void onEventMainThread(SetCameraOpenEvent event) {
        if (event.isOpen()) {
            openCamera();
        } else {
            closeCamera();
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void setGroupManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    /**
     * needNotice false still posts the preview stop and sets Close, but skips the status report
     * and the change event.
     */
    private boolean stopCamera(boolean needNotice) {
        if (!isCameraOpen()) {
            return false;
        }

        EventBus.getDefault().post(new OnCameraPreviewCreateEvent(false));

        cameraState = CameraState.Close;
        if (needNotice) {
            updateCameraStatus(false);

            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }

        return true;
    }

    /**
     * State is recomputed only once the camera has left None.
     */
    @Override
    protected void onClassStateChanged(ClassState state) {
        if (cameraState != CameraState.None) {
            updateCameraState();
        }
    }

    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        // The grant is applied only when it is about this user. permitted carries the grant and
        // fromName the name of who granted it.
        if (event.isSelf) {
            applyClassPermission(event.permitted, event.fromName);
        }
    }

    private void updateCameraStatus(boolean cameraStatus) {
        // The same boolean goes to the suite under a fixed key and to DevSettingInfo, keeping both
        // in step.
        suiteService.addTlight(13, cameraStatus);

        DevSettingInfo.getInstance().setCameraStatus(cameraStatus);
    }

    /**
     * It does not consult cameraAllowed or the class state; it only refuses when the camera is
     * already open.
     */
    public boolean startCamera(boolean needNotice) {
        if (isCameraOpen()) {
            return false;
        }

        EventBus.getDefault().post(new OnCameraPreviewCreateEvent(true));

        cameraState = CameraState.Open;
        if (needNotice) {
            updateCameraStatus(true);

            EventBus.getDefault().post(new OnCameraStateChangedEvent(cameraState));
        }

        return true;
    }

    /**
     * Acts only when the grant flips. Example: stored false, event true, so it stores true and
     * shows the invite; event false after that clears it, dismisses the dialog and recomputes
     * state, which turns Disable.
     */
    private void applyClassPermission(boolean permissionGranted, String by) {
        if (this.permissionGranted != permissionGranted) {
            this.permissionGranted = permissionGranted;
            if (permissionGranted) {
                showInviteDialog(by);
            } else {
                dismissDialog();
                updateCameraState();
            }
        }
    }

    /**
     * Back selects the rear camera and any other type the front one; a repeated type does nothing.
     */
    public void setCameraType(CameraType type) {
        if (cameraType != type) {
            cameraType = type;

            if (isCameraOpen()) {
                if (type == CameraType.Back) {
                    mediaService.setFrontCamera(false);
                } else {
                    mediaService.setFrontCamera(true);
                }
            }
        }
    }

    /**
     * The dialog is built once and reused; it cannot be cancelled, so the user must accept or
     * refuse.
     */
    private void showInviteDialog(String name) {
        if (dialog == null) {
            // The title shows the first character of the name, or nothing when the name is null or
            // empty.
            String tipIconText = TextUtils.isEmpty(name)? "" : name.substring(0, 1);
            String tipText = name + "老师";
            dialog = new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_4)
                    .setMessage("邀请你视频通话")
                    .setTitle(tipIconText)
                    .setSubtitle(tipText)
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            refuseInvite();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    })
                    .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestPermissions();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // Showing is skipped when the dialog is already visible, so repeated grants do not stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A new dialog is built on each call and not stored, so dismissDialog and onUninit do not
     * close it.
     */
    private void showSettingDialog(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.lc_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        String message2 = context.getString(R.string.lc_message_permission_always_failed2,
                TextUtils.join("\n", permissionNames));

        final SettingService settingService = AndPermission.permissionSetting(context);
        CommonDialogView.Builder builder = new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // If opening the settings screen throws, a second message naming the
                        // permissions is shown as a toast instead.
                        try {
                            //如果用户同意去设置
                            settingService.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(message2);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //用户不同意去设置：
                        try {
                            // A failure to cancel is only logged; the dialog still closes through
                            // its button.
                            settingService.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setCancelable(false);

        builder.show();
    }
}
