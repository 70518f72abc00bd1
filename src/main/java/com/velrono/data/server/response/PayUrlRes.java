/*
 * Response whose public data field holds a PayUrlBean of app id, order id, merchant, pay app id
 * and pay URL strings.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class PayUrlRes extends BaseRes {

    public PayUrlBean data;

    //数据部分
    public static class PayUrlBean {

        /**
         * The JSON key appid is mapped onto the camelCase appId; the other fields use their own
         * names as keys.
         */
        @SerializedName("appid")
        private String appId;

        /**
         * appOrderId and payAppId have getters but no setters, so code outside the class can only
         * read them.
         */
        private String appOrderId;

        private String merchant;

        private String payAppId;

        private String payUrl;

        public String getAppId() {
            return appId;
        }

        public String getAppOrderId() {
            return appOrderId;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getPayAppId() {
            return payAppId;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
