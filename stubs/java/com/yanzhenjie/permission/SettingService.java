// Stand-in for AndPermission (not served): sends the user to the app's system settings page.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingService {

    private final Context context;

    SettingService(Context context) {
        this.context = context;
    }

    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void cancel() {
    }
}
