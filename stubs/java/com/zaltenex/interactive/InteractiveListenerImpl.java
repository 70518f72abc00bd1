/*
 * Stands in for the live-class SDK's interaction listener base: every callback does nothing until
 * overridden (see InteractiveService).
 */
package com.zaltenex.interactive;

public class InteractiveListenerImpl implements InteractiveListener {
    @Override
    public void onFirstGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent) {
    }

    @Override
    public void onSecondGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent) {
    }

    @Override
    public void onThirdGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent, boolean activeThisTime) {
    }
}
