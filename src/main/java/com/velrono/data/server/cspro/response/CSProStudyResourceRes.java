/*
 * Subclass of BaseRes that adds no fields or methods of its own.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyResourceRes extends BaseRes {
}
