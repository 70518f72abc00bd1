// Stand-in for WMRouter (not served): result codes of a request.
package com.sankuai.waimai.router.core;

/**
 * Only three codes in this stub, unlike WMRouter, which also has CODE_REDIRECT (301),
 * CODE_BAD_REQUEST (400) and CODE_FORBIDDEN (403).
 */
public class UriResult {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;
}
