// Stand-in for WMRouter (not served): how a handler or interceptor hands a request on.
package com.sankuai.waimai.router.core;

public interface UriCallback {

    /** not handled here: the request goes on to the next interceptor or handler */
    void onNext();

    /** the request ends here with this result code (UriResult.CODE_SUCCESS, or a failure code) */
    void onComplete(int resultCode);
}
