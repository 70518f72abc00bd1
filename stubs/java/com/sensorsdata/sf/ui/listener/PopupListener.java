// Stand-in for the SensorsFocus pop-up SDK (not served): what the app hears about a pop-up.
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {

    void onPopupLoadSuccess(String planId);

    void onPopupLoadFailed(String planId, int errorCode, String errorMessage);

    void onPopupClose(String planId);

    void onPopupClick(String planId, SensorsFocusActionModel actionModel);
}
