/*
 * Server response holding a single string in its public data field.
 */
package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CrmSaleCodeRes extends BaseRes {
    /** The sale code. */
    public String data;
}
