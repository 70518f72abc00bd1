/*
 * Shared base for screens, offering a lazily created, non-cancelable progress dialog through
 * showLoading and hideLoading. It also supplies an empty set of page-view properties for
 * subclasses to extend.
 */
package com.lorlanex.android.platform;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every screen: a modal loading indicator.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public void showLoading() {
        // Showing a dialog on a finishing activity can throw a window error, so the call is
        // dropped.
        if (isFinishing()) {
            return;
        }
        // One dialog is reused, so repeated show calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** properties of this screen's page-view event */
    public JSONObject getTrackProperties() throws JSONException {
        return new JSONObject();
    }
}
