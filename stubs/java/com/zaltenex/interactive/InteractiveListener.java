/*
 * Stands in for the live-class SDK's interaction listener (see InteractiveService).
 */
package com.zaltenex.interactive;

public interface InteractiveListener {
    void onFirstGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent);

    void onSecondGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent);

    void onThirdGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent, boolean activeThisTime);
}
