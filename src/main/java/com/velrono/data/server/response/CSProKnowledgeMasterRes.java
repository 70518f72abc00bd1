/*
 * Extends BaseRes without adding anything, so it carries only BaseRes data.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProKnowledgeMasterRes extends BaseRes {
}
