package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.generated.service.ServiceInit_25e7e3816482ddc42ff2a63496cec5e0;
import com.sankuai.waimai.router.generated.service.ServiceInit_d2a57dc1d883fd21fb9951699df71cc7;
import com.sankuai.waimai.router.generated.service.ServiceInit_e268443e43d93dab7ebef303bbe9642f;

/**
 * Generated-code form: ServiceLoader runs this once, on first use, and it calls every
 * ServiceInit_* class of the build. A new ServiceInit_* class is added here.
 */
public class ServiceLoaderInit {
    /**
     * The classes run in the order listed; a ServiceInit_* class left out here registers none of
     * its services.
     */
    public static void init() {
        ServiceInit_25e7e3816482ddc42ff2a63496cec5e0.init();
        ServiceInit_e268443e43d93dab7ebef303bbe9642f.init();
        ServiceInit_d2a57dc1d883fd21fb9951699df71cc7.init();
    }
}
