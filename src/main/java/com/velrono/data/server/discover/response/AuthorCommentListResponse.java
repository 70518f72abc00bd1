/*
 * Response type that extends BaseRes and declares no members of its own.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AuthorCommentListResponse extends BaseRes {
}
