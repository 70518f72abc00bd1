// Stand-in for WMRouter (not served): the root handler the app starts the router with. Its own
// child (priority 0) opens the @RouterUri pages, registered on first use by every
// IUriAnnotationInit service.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.Map;

public class DefaultRootUriHandler extends RootUriHandler {

    private final Context context;
    private final Map<String, UriHandler> pages = new HashMap<>();
    private boolean pagesLoaded;

    public DefaultRootUriHandler(Context context) {
        this.context = context.getApplicationContext();
        addChildHandler(new UriHandler() {
            @Override
            protected boolean shouldHandle(UriRequest request) {
                return page(request) != null;
            }

            @Override
            protected void handleInternal(UriRequest request, UriCallback callback) {
                page(request).handle(request, callback);
            }
        }, 0);
    }

    /** Registers a page: the path opens the target, after the interceptors in order. */
    public void register(String path, Class<? extends Activity> target, UriInterceptor... interceptors) {
        UriHandler page = new ActivityStarter(target);
        for (UriInterceptor interceptor : interceptors) {
            page.addInterceptor(interceptor);
        }
        pages.put(path, page);
    }

    private synchronized UriHandler page(UriRequest request) {
        if (!pagesLoaded) {
            pagesLoaded = true;
            for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
                init.init(this);
            }
        }
        // Pages are matched on the URI's path alone, so a request with any scheme or host reaches
        // the page. WMRouter's annotation handler keys its pages by scheme and host as well as by
        // path.
        return pages.get(request.getUri().getPath());
    }

    private class ActivityStarter extends UriHandler {

        private final Class<? extends Activity> target;

        ActivityStarter(Class<? extends Activity> target) {
            this.target = target;
        }

        @Override
        protected boolean shouldHandle(UriRequest request) {
            return true;
        }

        @Override
        protected void handleInternal(UriRequest request, UriCallback callback) {
            Context from = request.getContext() != null ? request.getContext() : context;
            Intent intent = new Intent(from, target).setData(request.getUri());
            int requestCode = -1;
            if (request instanceof DefaultUriRequest) {
                DefaultUriRequest r = (DefaultUriRequest) request;
                intent.putExtras(r.extras);
                intent.addFlags(r.intentFlags);
                requestCode = r.requestCode;
            }
            try {
                if (requestCode >= 0 && from instanceof Activity) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
                callback.onComplete(UriResult.CODE_SUCCESS);
            } catch (RuntimeException e) {
                Debugger.e(e);
                callback.onComplete(UriResult.CODE_ERROR);
            }
        }
    }
}
