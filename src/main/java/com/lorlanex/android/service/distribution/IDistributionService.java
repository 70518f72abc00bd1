/*
 * Lets a module open the ambassador application from a screen and say whether it was started from
 * home.
 */
package com.lorlanex.android.service.distribution;

import android.app.Activity;

public interface IDistributionService {

    /** 申请成为推广大使 */
    void startAmbassadorApply(Activity activity, boolean fromHome);
}
