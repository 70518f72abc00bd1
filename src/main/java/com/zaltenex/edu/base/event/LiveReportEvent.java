package com.zaltenex.edu.base.event;

/**
 * A user action in the class to report to the host app.
 */
public class LiveReportEvent {
    /**
     * All four strings are kept as given, null included; nothing here checks them.
     */
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;

    public LiveReportEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        this.eventName = eventName;
        this.belongSeat = belongSeat;
        this.buttonName = buttonName;
        this.cardType = cardType;
    }
}
