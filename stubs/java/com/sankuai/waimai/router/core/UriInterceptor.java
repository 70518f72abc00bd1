// Stand-in for WMRouter (not served): runs before a handler; it continues the request with
// callback.onNext() or ends it with callback.onComplete(code), now or later.
package com.sankuai.waimai.router.core;

public interface UriInterceptor {

    void intercept(UriRequest request, UriCallback callback);
}
