// Stand-in for WMRouter (not served): the router's entry points, page requests and service lookup.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

public class Router {

    private static RootUriHandler rootHandler;

    public static void init(RootUriHandler handler) {
        rootHandler = handler;
    }

    public static void startUri(Context context, String uri) {
        new DefaultUriRequest(context, uri).start();
    }

    public static void startUri(UriRequest request) {
        rootHandler.startUri(request);
    }

    /** the implementation of the service registered under the key */
    public static <T> T getService(Class<T> service, String key) {
        return ServiceLoader.load(service).<T>get(key);
    }
}
