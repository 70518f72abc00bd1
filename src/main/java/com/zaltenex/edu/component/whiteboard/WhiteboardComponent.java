package com.zaltenex.edu.component.whiteboard;

import android.os.Handler;
import android.os.Looper;

import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

/**
 * The class's whiteboard and the other apps the teacher puts in use: it tells the classroom which
 * app is in use (OnAppUsingEvent), on joining the room and on each change. The app views hide on
 * the room's app change, so the event is posted after that callback has reached them all.
 */
public class WhiteboardComponent extends BaseComponent {
    /**
     * The main looper's handler, so events go out on the UI thread after the current callback
     * returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SuiteService suiteService;
    private SuiteListener suiteListener;

    @Override
    public ComponentType getType() {
        return ComponentType.Whiteboard;
    }

    @Override
    protected void onInit() {
        suiteService = (SuiteService) getService(ServiceType.Suite);
        suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onJoinResult(boolean success, int errCode, String errMsg) {
                // The app already in use when this user comes in
                if (success) {
                    // The app already in use is read from the room because no app change arrives
                    // for it.
                    postAppUsing(suiteService.getAppId());
                }
            }

            @Override
            public void onAppChanged(int appId) {
                postAppUsing(appId);
            }
        });
    }

    private void postAppUsing(final int appId) {
        // Posted rather than sent at once, so every listener's onAppChanged runs before the
        // classroom hears of the new app.
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new OnAppUsingEvent(appId));
            }
        });
    }

    @Override
    protected void onUninit() {
        suiteService.removeListener(suiteListener);
        // Events still queued are dropped, so nothing is posted after uninit.
        handler.removeCallbacksAndMessages(null);
    }
}
