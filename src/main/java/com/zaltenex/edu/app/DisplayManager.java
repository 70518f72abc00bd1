/*
 * Tracks which app type fills each of three movable display slots, Main, Second and Third, and
 * maps between types and slots both ways; Course is reported in FixedMain without being stored.
 * addApp and removeApp keep the filled entries packed at the front of the list with None at the
 * end, so removing one shifts later apps up a slot. swapApps only reorders filled entries, which
 * keeps that packing.
 */
package com.zaltenex.edu.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayManager {
    /**
     * Indexes 0, 1 and 2 stand for Main, Second and Third, and every mutation leaves exactly three
     * entries.
     */
    private List<AppType> slotTypes = new ArrayList<AppType>();

    public DisplayManager() {
        slotTypes.add(AppType.None);
        slotTypes.add(AppType.None);
        slotTypes.add(AppType.None);
    }

    public AppType getSlotType(AppSlot slot) {
        if (slot == AppSlot.Main) {
            return slotTypes.get(0);
        } else if (slot == AppSlot.Second) {
            return slotTypes.get(1);
        } else if (slot == AppSlot.Third) {
            return slotTypes.get(2);
        } else if (slot == AppSlot.FixedMain) {
            return AppType.Course;
        }
        return AppType.None;
    }

    /**
     * Fails for None, Course, Control, a type already placed, or a list with no None left.
     */
    public boolean addApp(AppType appType) {
        if (appType == AppType.None || appType == AppType.Course || appType == AppType.Control) {
            return false;
        }
        int slot = -1;
        // Walking down from the end checks every index for a duplicate, and the last None seen is
        // the lowest free index.
        for (int i = slotTypes.size() - 1; i >= 0; --i) {
            AppType current = slotTypes.get(i);
            if (appType == current) {
                return false;
            }
            if (current == AppType.None) {
                slot = i;
            }
        }
        if (slot >= 0) {
            // Insert then drop the last entry to stay at three: [Teacher, None, None] plus Other
            // gives [Teacher, Other, None, None], then [Teacher, Other, None]. Because filled
            // entries are packed at the front, the dropped entry is a None.
            slotTypes.add(slot, appType);
            slotTypes.remove(slotTypes.size() - 1);
            return true;
        }
        return false;
    }

    public boolean removeApp(AppType appType) {
        if (appType == AppType.None || appType == AppType.Course || appType == AppType.Control) {
            return false;
        }
        int slot = -1;
        for (int i = 0; i < slotTypes.size(); ++i) {
            AppType current = slotTypes.get(i);
            if (appType == current) {
                slot = i;
                break;
            }
        }
        if (slot >= 0) {
            // [Teacher, Other, None] without Teacher becomes [Other, None, None], so Other moves
            // from Second to Main.
            slotTypes.remove(slot);
            slotTypes.add(AppType.None);
            return true;
        }
        return false;
    }

    public Map<AppType, AppSlot> getAppSlots() {
        Map<AppType, AppSlot> hashMap = new HashMap<AppType, AppSlot>();
        hashMap.put(AppType.Course, AppSlot.FixedMain);
        for (int i = 0; i < slotTypes.size(); ++i) {
            AppType appType = slotTypes.get(i);
            if (appType != AppType.None) {
                AppSlot slot = AppSlot.None;
                switch (i) {
                    case 0:
                        slot = AppSlot.Main;
                        break;
                    case 1:
                        slot = AppSlot.Second;
                        break;
                    case 2:
                        slot = AppSlot.Third;
                        break;
                }
                if (slot != AppSlot.None) {
                    hashMap.put(appType, slot);
                }
            }
        }
        return hashMap;
    }

    /**
     * Control gets its own slot although it is never stored; a movable type not in the list gives
     * AppSlot.None.
     */
    public AppSlot getSlot(AppType appType) {
        if (appType == AppType.Course) {
            return AppSlot.FixedMain;
        } else if (appType == AppType.Control) {
            return AppSlot.Control;
        } else if (appType == AppType.None) {
            return AppSlot.None;
        } else {
            int slot = -1;
            for (int i = 0; i < slotTypes.size(); ++i) {
                if (appType == slotTypes.get(i)) {
                    slot = i;
                    break;
                }
            }
            switch (slot) {
                case 0:
                    return AppSlot.Main;
                case 1:
                    return AppSlot.Second;
                case 2:
                    return AppSlot.Third;
            }
            return AppSlot.None;
        }
    }

    /**
     * Both types must be movable and already placed; each then takes the other's slot.
     */
    public boolean swapApps(AppType from, AppType to) {
        if (from == to || from == AppType.None || from == AppType.Course || from == AppType.Control
                || to == AppType.None || to == AppType.Course || to == AppType.Control) {
            return false;
        }
        int fromIdx = slotTypes.indexOf(from);
        int toIdx = slotTypes.indexOf(to);
        if (fromIdx < 0 || toIdx < 0 || fromIdx == toIdx) {
            return false;
        }
        Collections.swap(slotTypes, fromIdx, toIdx);
        return true;
    }

    public int getShownAppCount() {
        int count = 0;
        for (AppType type : slotTypes) {
            if (type != AppType.None && type != AppType.Control) {
                ++count;
            }
        }
        // With no app placed the count is still one.
        return count > 0 ? count : 1;
    }

}
