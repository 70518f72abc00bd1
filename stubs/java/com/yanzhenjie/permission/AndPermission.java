// Stand-in for AndPermission (not served): runtime permission requests. Permissions already held
// are granted at once; others are asked for through a headless fragment of the Activity, and the
// answer goes to the granted or the denied action.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Request with(Context context) {
        return new Request(context);
    }

    /** true when the user chose never to be asked again for one of these permissions */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }

    public static class Request {

        private final Context context;
        private String[] permissions = new String[0];
        private Action granted;
        private Action denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** run when every permission is granted */
        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        /** run with the permissions that were denied */
        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = missing();
            // A context that is not an Activity gets no prompt here, so any permission not yet
            // held goes straight to the denied action. AndPermission asks from any context through
            // its own transparent activity.
            if (missing.isEmpty() || !(context instanceof Activity)) {
                finish(missing);
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.request = this;
            ((Activity) context).getFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
        }

        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        void finish(List<String> missing) {
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    public static class PermissionFragment extends Fragment {

        Request request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                return;
            }
            List<String> missing = request.missing();
            requestPermissions(missing.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request done = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) {
                done.finish(done.missing());
            }
        }
    }
}
