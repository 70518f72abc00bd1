/*
 * One avatar choice: its image URL and whether it is selected.
 */
package com.lorlanex.android.account.entity;

public class ChooseUserHeaderBean {
    public String headerUrl;
    public boolean isSelected;
}
