/*
 * Shows or hides a courseware download entry and opens courseware links in the browser. The suite
 * listener added in onInit feeds session activity and the courseware list, and each change
 * recomputes downloadVisible, which holds only while the session is active and the list is
 * non-empty. OnCoursewareDownloadVisibleChangedEvent is posted only when that value flips. A
 * DownloadCoursewareEvent on the bus shows a confirmation dialog whose accept button opens every
 * courseware URL.
 */
package com.zaltenex.edu.component.courseware;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.Courseware;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoursewareComponent extends BaseComponent {
    private Context context;
    private SuiteService suiteService;
    private SuiteListener suiteListener;

    private boolean downloadVisible = false;
    private boolean sessionActive = false;
    /**
     * Replaced wholesale by setCoursewareList and never null, since a null list is stored as an
     * empty one.
     */
    private List<Courseware> coursewareList = new ArrayList<>();

    public CoursewareComponent(Context context) {
        this.context = context;
    }

    /**
     * A new cancellable dialog is built for each request; cancel just closes it.
     */
    private void showOpenBrowserDialog() {
        DialogExt dialogExt = new DialogExt(context);
        dialogExt.setNoTitle();
        dialogExt.setTransparentBackground();
        dialogExt.setCancelable(true);
        View dialogContent = new CommonDialogView.Builder(dialogExt)
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否打开浏览器下载讲义?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Each URL is opened on its own, so one failure shows a toast and the rest
                        // are still tried.
                        for (Courseware courseware : coursewareList) {
                            if (!IntentUtils.openInBrowser(context, courseware.getUrl())) {
                                Toast.makeText(context, "打开浏览器失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .getView();
        dialogExt.setContentView(dialogContent);
        dialogExt.show();
    }

    private void updateDownloadVisible() {
        // Example: session active with two items gives true; a later null list becomes empty,
        // giving false and posting the change.
        boolean visible = sessionActive && coursewareList.size() > 0;
        if (visible != downloadVisible) {
            downloadVisible = visible;

            EventBus.getDefault().post(new OnCoursewareDownloadVisibleChangedEvent(downloadVisible));
        }
    }

    @Override
    protected void onInit() {
        suiteService = (SuiteService) getService(ServiceType.Suite);
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void onCoursewareChanged(boolean sessionActive, List<Courseware> coursewareList) {
                // Session state is applied before the list, so each step can post its own
                // visibility change.
                setSessionActive(sessionActive);
                setCoursewareList(coursewareList);
            }
        };
        suiteService.addListener(suiteListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        // This undoes onInit() by unregistering from the bus and removing the suite listener, so no
        // callbacks arrive after teardown.
        EventBus.getDefault().unregister(this);
        suiteService.removeListener(suiteListener);
    }

    public boolean isDownloadVisible() {
        return downloadVisible;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Courseware;
    }

    public void onEventMainThread(DownloadCoursewareEvent event) {
        showOpenBrowserDialog();
    }

    private void setSessionActive(boolean active) {
        if (sessionActive != active) {
            sessionActive = active;

            updateDownloadVisible();
        }
    }

    private void setCoursewareList(List<Courseware> coursewareList) {
        // Null is stored as an immutable empty list, so the size check and the loop never see
        // null.
        this.coursewareList = coursewareList != null ? coursewareList : Collections.<Courseware>emptyList();

        // Recomputed on every list update, because the count may cross zero even when the session
        // flag stays the same.
        updateDownloadVisible();
    }
}
