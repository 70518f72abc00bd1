package com.lorlanex.android.tiku.common.base;

import android.content.Intent;
import android.net.Uri;

/**
 * Base of screens that hand work to system apps needing the user's consent, such as dialling.
 */
public class BasePermissionActivity extends BaseActivity {

    /** Opens the dialler with the number ("10100080" or "tel:10100080"); the user places the call. */
    protected void callPhone(String phone) {
        // The tel: scheme is added only when missing, so both forms give the same URI.
        Uri uri = Uri.parse(phone.startsWith("tel:") ? phone : "tel:" + phone);
        // ACTION_DIAL opens the dialler without the CALL_PHONE permission.
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
}
