package com.lorlanex.android.service;

import com.lorlanex.android.service.account.IAccountService;
import com.lorlanex.android.service.distribution.IDistributionService;
import com.lorlanex.android.service.download.IRouterDownloadService;
import com.lorlanex.android.service.wechat.IWechatSaleService;
import com.sankuai.waimai.router.Router;

/**
 * 服务工厂
 */
public class ServiceFactory {

    public static IAccountService getAccountService() {
        return Router.a(IAccountService.class, "account");
    }

    public static IRouterDownloadService getRouterDownloadService() {
        return Router.a(IRouterDownloadService.class, "app");
    }

    public static IPrefService getPrefService() {
        return Router.a(IPrefService.class, "app");
    }

    public static IAppService getAppService() {
        return Router.a(IAppService.class, "app");
    }

    public static ICategoryService getCategoryService() {
        return Router.a(ICategoryService.class, "app");
    }

    public static IDistributionService getDistributionService() {
        return  Router.a(IDistributionService.class, "distribution");
    }

    public static IWechatSaleService getWechatSaleService() {
        return Router.a(IWechatSaleService.class, "wechatSale");
    }

    /**
     * The key is the caller's product name, so each product resolves its own config
     * implementation.
     */
    public static IConfigService getConfigService(String productName) {
        return Router.a(IConfigService.class, productName);
    }
}
