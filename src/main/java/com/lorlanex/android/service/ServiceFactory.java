/*
 * Resolves service implementations through WMRouter's service registry by interface and string
 * key, so callers reach each module's service without depending on its implementation class.
 * Nothing is cached here; every call goes to Router.getService again. Account, distribution and
 * wechat-sale each use their own key, while the download, preference, app and category services
 * share the key "app".
 */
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
        return Router.getService(IAccountService.class, "account");
    }

    public static IRouterDownloadService getRouterDownloadService() {
        return Router.getService(IRouterDownloadService.class, "app");
    }

    public static IPrefService getPrefService() {
        return Router.getService(IPrefService.class, "app");
    }

    public static IAppService getAppService() {
        return Router.getService(IAppService.class, "app");
    }

    public static ICategoryService getCategoryService() {
        return Router.getService(ICategoryService.class, "app");
    }

    public static IDistributionService getDistributionService() {
        return  Router.getService(IDistributionService.class, "distribution");
    }

    public static IWechatSaleService getWechatSaleService() {
        return Router.getService(IWechatSaleService.class, "wechatSale");
    }

    /**
     * The caller-supplied product name is itself the lookup key, so each name selects whatever
     * IConfigService is registered under it.
     */
    public static IConfigService getConfigService(String productName) {
        return Router.getService(IConfigService.class, productName);
    }
}
