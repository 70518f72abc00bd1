// Stand-in for WMRouter (not served): one routing request, a context and a uri (often just a
// path such as "/phoneLogin").
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

public class UriRequest {

    private final Context context;
    private final Uri uri;
    private String errorMessage;

    public UriRequest(Context context, String uri) {
        this.context = context;
        this.uri = Uri.parse(uri == null ? "" : uri);
    }

    /** the context the request starts from */
    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    /** sets why the request failed */
    public UriRequest setErrorMessage(String message) {
        this.errorMessage = message;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
