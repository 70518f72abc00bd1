/*
 * Declares no members; an instance holds and does only what BaseRes does.
 */
package com.velrono.data.server.invite.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class UserIntroduceRankRes extends BaseRes {
}
