/*
 * Registers one IUriAnnotationInit implementation with ServiceLoader when the static init() is
 * called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_c22882c18114aef4ff04f4a7323dbdb4;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_25e7e3816482ddc42ff2a63496cec5e0 {
    public static void init() {
        // The key string is the implementation class's own fully qualified name, passed alongside
        // its Class object.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_c22882c18114aef4ff04f4a7323dbdb4", UriAnnotationInit_c22882c18114aef4ff04f4a7323dbdb4.class, false);
    }
}
