// Stand-in for WMRouter (not served): the top handler. Its children are asked in order of
// priority (highest first) until one ends the request.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler extends UriHandler {

    private final List<UriHandler> children = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public RootUriHandler addChildHandler(UriHandler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) {
            i++;
        }
        children.add(i, handler);
        priorities.add(i, priority);
        return this;
    }

    public void startUri(final UriRequest request) {
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                complete(request, UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                complete(request, resultCode);
            }
        });
    }

    /**
     * This only logs the outcome. WMRouter's root handler also reports the result to the request's
     * completion listener and to the global one, and this stub has neither.
     */
    private void complete(UriRequest request, int resultCode) {
        if (resultCode == UriResult.CODE_SUCCESS) {
            Debugger.i("routed " + request);
        } else {
            Debugger.e(new IllegalStateException("route " + request + " failed: " + resultCode
                    + (request.getErrorMessage() == null ? "" : " " + request.getErrorMessage())));
        }
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        next(request, callback, 0);
    }

    private void next(final UriRequest request, final UriCallback callback, final int index) {
        if (index == children.size()) {
            callback.onNext();
            return;
        }
        children.get(index).handle(request, new UriCallback() {
            @Override
            public void onNext() {
                next(request, callback, index + 1);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}
