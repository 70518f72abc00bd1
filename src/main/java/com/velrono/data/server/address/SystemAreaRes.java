/*
 * Subclass of BaseRes that declares no members, so it holds only what BaseRes defines.
 */
package com.velrono.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;

public class SystemAreaRes extends BaseRes {
}
