package com.zaltenex.edu.common.group;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom's dialogs, so they can be hidden together (when the class goes into a small
 * window) and dropped when it ends.
 */
public class GroupManager {
    private final List<Dialog> dialogs = new ArrayList<>();

    public void add(Dialog dialog) {
        // Each dialog is listed once, so adding it twice keeps one entry.
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public void remove(Dialog dialog) {
        dialogs.remove(dialog);
    }

    public void hideAll() {
        // Iterates over a copy, so remove() being called during dismiss cannot break the loop.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Dialogs are dismissed before they are forgotten.
     */
    public void release() {
        hideAll();
        dialogs.clear();
    }
}
