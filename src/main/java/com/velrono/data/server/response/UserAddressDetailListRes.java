/*
 * Server response whose public data field holds a list of UserAddressDetailBean entries, on top of
 * BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserAddressDetailListRes extends BaseRes {
    public List<UserAddressDetailBean> data;
}
