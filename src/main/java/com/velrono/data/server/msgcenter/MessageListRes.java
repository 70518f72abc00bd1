/*
 * Adds to BaseRes a public list of HQMessage entries, null until assigned.
 */
package com.velrono.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class MessageListRes extends BaseRes {
    public List<HQMessage> data;
}
