/*
 * Declares no members; an instance holds and does only what BaseRes does.
 */
package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

public class MaterialCategoryListRes extends BaseRes {
}
