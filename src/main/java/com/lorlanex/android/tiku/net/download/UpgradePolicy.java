package com.lorlanex.android.tiku.net.download;

/**
 * How an app upgrade is offered.
 */
public class UpgradePolicy {
}
