package com.lorlanex.android.tiku.net.request.base;

/**
 * The screen a request is made for; its tag marks the requests so they can be cancelled together.
 */
public interface IEnvironment {

    /**
     * Each screen needs its own tag, or cancelling one screen also cancels the other's requests.
     */
    String getEnvironmentTag();
}
