/*
 * Empty interface that declares nothing for implementers to provide.
 */
package com.lorlanex.android.service.wechat;

public interface IWechatSaleService {
}
