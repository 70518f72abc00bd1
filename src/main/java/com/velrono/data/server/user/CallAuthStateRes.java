/*
 * Server response type that declares no fields beyond what BaseRes holds.
 */
package com.velrono.data.server.user;

import com.lorlanex.android.platform.server.BaseRes;

public class CallAuthStateRes extends BaseRes {
}
