package com.lorlanex.android.tiku.mycourse;

import com.velrono.data.DataConstant;

/**
 * The study center API (my courses).
 */
public interface IStudyCenterApi {

    /**
     * The server URL with a trailing slash appended, so relative request paths resolve under it.
     */
    String a = DataConstant.SERVER_URL + "/";
}
