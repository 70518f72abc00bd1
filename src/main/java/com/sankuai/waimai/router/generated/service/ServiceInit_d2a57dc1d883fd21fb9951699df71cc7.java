/*
 * Registers AppServiceImpl with ServiceLoader as the IAppService implementation under the key
 * "app" when init is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.tiku.service.AppServiceImpl;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_d2a57dc1d883fd21fb9951699df71cc7 {
    public static void init() {
        ServiceLoader.put(IAppService.class, "app", AppServiceImpl.class, true);
    }
}
