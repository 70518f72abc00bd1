// Stand-in for the SensorsFocus pop-up SDK (not served): the action a pop-up click asks for, with
// its value (a link, or the text to copy).
package com.sensorsdata.sf.ui.view;

public enum SensorsFocusActionModel {
    OPEN_LINK, COPY, CLOSE, CUSTOMIZE;

    private String value;

    public String getValue() {
        return value;
    }
}
