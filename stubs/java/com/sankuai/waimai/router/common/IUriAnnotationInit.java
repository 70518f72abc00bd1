// Stand-in for WMRouter (not served): what a generated UriAnnotationInit_* class does, register
// its @RouterUri pages with the root handler. Found through ServiceLoader.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {

    void init(DefaultRootUriHandler handler);
}
