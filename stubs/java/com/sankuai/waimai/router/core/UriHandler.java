// Stand-in for WMRouter (not served): handles the requests it accepts, after its interceptors.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public abstract class UriHandler {

    private final List<UriInterceptor> interceptors = new ArrayList<>();

    public UriHandler addInterceptor(UriInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /** A request this handler does not accept goes on (onNext); one it accepts passes its interceptors first. */
    public void handle(UriRequest request, UriCallback callback) {
        if (shouldHandle(request)) {
            intercept(request, callback, 0);
        } else {
            callback.onNext();
        }
    }

    private void intercept(final UriRequest request, final UriCallback callback, final int index) {
        if (index == interceptors.size()) {
            handleInternal(request, callback);
            return;
        }
        interceptors.get(index).intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                intercept(request, callback, index + 1);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);
}
