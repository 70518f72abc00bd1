package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.generated.service.ServiceInit_25e7e3816482ddc42ff2a63496cec5e0;

/**
 * Generated-code form: ServiceLoader runs this once, on first use, and it calls every
 * ServiceInit_* class of the build. A new ServiceInit_* class is added here.
 */
public class ServiceLoaderInit {
    public static void init() {
        ServiceInit_25e7e3816482ddc42ff2a63496cec5e0.a();
    }
}
