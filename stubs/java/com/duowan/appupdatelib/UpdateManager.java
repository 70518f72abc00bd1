// Stand-in for the app-update library (not served). App update is not rebuilt: the builder keeps
// what the app sets (named after the app's own comments), and a check finds no update.
package com.duowan.appupdatelib;

import android.content.Context;
import android.util.Log;

public class UpdateManager {

    public static final UpdateManager x = new UpdateManager();

    private String productId;
    private String versionName;
    private String deviceId;
    private String channel;
    private String country;
    private String uid;
    private String packageType;
    private String downloadType;
    private Object logger;
    private Object listener;
    private Context context;

    private UpdateManager() {
    }

    /** product line */
    public UpdateManager b(String productId) {
        this.productId = productId;
        return this;
    }

    /** current version name */
    public UpdateManager j(String versionName) {
        this.versionName = versionName;
        return this;
    }

    /** device id */
    public UpdateManager f(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /** channel */
    public UpdateManager d(String channel) {
        this.channel = channel;
        return this;
    }

    /** country code */
    public UpdateManager c(String country) {
        this.country = country;
        return this;
    }

    /** user id */
    public UpdateManager k(String uid) {
        this.uid = uid;
        return this;
    }

    /** package type */
    public UpdateManager e(String packageType) {
        this.packageType = packageType;
        return this;
    }

    /** what is downloaded ("apk") */
    public UpdateManager a(String downloadType) {
        this.downloadType = downloadType;
        return this;
    }

    /** the log upload implementation */
    public UpdateManager a(Object logger) {
        this.logger = logger;
        return this;
    }

    public UpdateManager b(boolean flag) {
        return this;
    }

    public UpdateManager b(int value) {
        return this;
    }

    public UpdateManager c(boolean flag) {
        return this;
    }

    public UpdateManager d(boolean flag) {
        return this;
    }

    /** finishes the set-up */
    public void b(Context context) {
        this.context = context.getApplicationContext();
        Log.d("UpdateManager", "init " + productId + " " + versionName + " " + channel + " " + packageType);
    }

    /** starts a check asked for from a screen */
    public UpdateManager a(Context context) {
        this.context = context;
        return this;
    }

    /** the listener that shows the result */
    public UpdateManager b(Object listener) {
        this.listener = listener;
        return this;
    }

    public UpdateManager a() {
        return this;
    }

    /** runs the check: no update server is reached, so none is found and the listener is not called */
    public void a(int checkType) {
        Log.d("UpdateManager", "check " + checkType + ": no update");
    }
}
