package com.zaltenex.edu.module.actionbar.message;

/**
 * Shows or hides the action bar.
 */
public class OnActionBarVisibleChangeEvent {
    /**
     * True shows the action bar and false hides it; the field starts as false.
     */
    public boolean visible;
}
