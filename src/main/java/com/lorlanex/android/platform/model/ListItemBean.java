package com.lorlanex.android.platform.model;

/**
 * An item of a selection list, shown by its name.
 */
public class ListItemBean {

    private String name;

    /**
     * Leaves the name null, and there is no setter.
     */
    public ListItemBean() {
    }

    public ListItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
