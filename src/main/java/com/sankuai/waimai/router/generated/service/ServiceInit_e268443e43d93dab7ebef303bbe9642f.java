/*
 * Registers AccountServiceImpl with ServiceLoader as the IAccountService implementation under the
 * key "account" when init is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.lorlanex.android.account.AccountServiceImpl;
import com.lorlanex.android.service.account.IAccountService;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_e268443e43d93dab7ebef303bbe9642f {
    public static void init() {
        ServiceLoader.put(IAccountService.class, "account", AccountServiceImpl.class, true);
    }
}
