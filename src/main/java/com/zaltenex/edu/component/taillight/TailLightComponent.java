/*
 * Turns service events into tail-light flags on the interactive-teaching service. onInit fetches
 * the suite and whiteboard services and registers one listener on each. A successful suite result
 * switches two suite lights on, while whiteboard events switch the whiteboard light on or off.
 * Both listeners write through suiteService, so it is fetched before either listener is
 * registered. onUninit relies on onInit having run, because it removes the listeners from both
 * services.
 */
package com.zaltenex.edu.component.taillight;

import android.content.Context;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

public class TailLightComponent extends BaseComponent {

    /**
     * Light ids passed to addTlight. The primary and secondary ids are set by a successful suite
     * result, and the whiteboard id is driven by the whiteboard listener.
     */
    public static final int SUITE_TLIGHT_PRIMARY = 10;
    public static final int SUITE_TLIGHT_SECONDARY = 6;
    public static final int SUITE_TLIGHT_TERTIARY = 11;
    public static final int SUITE_TLIGHT_QUATERNARY = 13;
    public static final int WHITEBOARD_TLIGHT = 7;
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";

    private Context context;
    private SuiteService suiteService;//互动教学服务
    private SuiteListener suiteListener;
    private WhiteboardService whiteboardService;//互动课件服务
    private WhiteboardListener whiteboardListener;

    public TailLightComponent(Context context) {
        this.context = context;
    }

    @Override
    protected void onInit() {
        //互动教学
        suiteService = (SuiteService) getService(ServiceType.Suite);
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void onResult(boolean status, int reason, String message) {
                // Only a successful result turns lights on. A failed result leaves them as they
                // are, and nothing in this listener turns them off.
                if (status) {
                    suiteService.addTlight(SUITE_TLIGHT_PRIMARY, true);
                    suiteService.addTlight(SUITE_TLIGHT_SECONDARY, true);
                }
            }
        };
        suiteService.addListener(suiteListener);
        //互动课件
        whiteboardService = (WhiteboardService) getService(ServiceType.Whiteboard);
        whiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onDocumentClosed(String message) {
                suiteService.addTlight(WHITEBOARD_TLIGHT, false);
            }

            @Override
            public void onPageChanged(int offset, int num) {
                // The light stays on only while the document has pages, and offset is ignored. For
                // example, num 3 gives true and num 0 gives false.
                suiteService.addTlight(WHITEBOARD_TLIGHT, num > 0);
            }
        };
        whiteboardService.addListener(whiteboardListener);
    }

    @Override
    protected void onUninit() {
        // Both services must already have been set by onInit. The listeners are nulled after
        // removal.
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TailLight;
    }
}
