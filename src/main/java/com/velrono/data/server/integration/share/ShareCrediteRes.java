/*
 * Declares no members; an instance holds and does only what BaseRes does.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;

public class ShareCrediteRes extends BaseRes {
}
