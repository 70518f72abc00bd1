/*
 * A coupon owned by a user, layered on `BaseCoupon`. `@SerializedName` alternates let two payload
 * shapes fill the same field, and the static `transform` methods build the same bean from
 * `CouponDetail` objects. Display helpers derive text and discount from `couponType` together with
 * the inherited rule condition, which `transform` builds from the detail's condition value and
 * value.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.coupon.entity.CouponRuleCondition;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserCouponBean extends BaseCoupon {

    public long id;

    public String code;

    /**
     * Gson accepts `begin_time` or `start_time`. If a payload carries both, the one processed last
     * wins.
     */
    @SerializedName(value = "begin_time", alternate = "start_time")
    public long beginTime;

    @SerializedName(value = "end_time")
    public long endTime;

    @SerializedName(value = "coupon_id")
    public int couponId;

    @SerializedName(value = "coupon_name")
    private String couponName;

    // 领取状态
    public int state;
    @SerializedName(value = "couponType", alternate = "type")
    public int couponType;

    @SerializedName(value = "use_remark")
    public String useRemark;//使用说明

    @SerializedName(value = "activate_begin_time")
    public long activateBeginTime;   // 激活开始时间

    @SerializedName(value = "activate_end_time")
    public long activateEndTime;

    private String thirdPartyCode;
    private int thirdPartyType;

    /**
     * Copies the detail's fields one by one: `status` becomes `state` and `name` becomes
     * `couponName`. `id`, `useRemark` and the activation times keep their defaults of zero or
     * null.
     */
    public static UserCouponBean transform(CouponDetail couponDetail) {
        UserCouponBean result = new UserCouponBean();
        result.beginTime = couponDetail.getBeginTime();
        result.endTime = couponDetail.getEndTime();
        result.couponId = couponDetail.getCouponId();
        result.setCouponName(couponDetail.getName());
        result.state = couponDetail.getStatus();
        result.couponType = couponDetail.getType();
        result.code = couponDetail.getCode();
        result.setThirdPartyCode(couponDetail.getThirdPartyCode());
        result.setThirdPartyType(couponDetail.getThirdPartyType());

        // 转换条件信息
        CouponRuleCondition couponRuleCondition = new CouponRuleCondition();
        couponRuleCondition.setCond_value1(couponDetail.getConditionValue());
        couponRuleCondition.setValue(couponDetail.getValue());
        result.setCouponRuleCondition(couponRuleCondition);

        return result;
    }

    /**
     * A null list yields null rather than an empty list. An empty list yields an empty list, and
     * the input order is kept.
     */
    public static List<UserCouponBean> transform(List<CouponDetail> couponDetails) {
        if (couponDetails != null) {
            List<UserCouponBean> result = new ArrayList<UserCouponBean>();
            for (CouponDetail couponDetail : couponDetails) {
                result.add(transform(couponDetail));
            }
            return result;
        }
        return null;
    }

    public String getCouponConditionTips() {
        // Without a rule condition there is no tip text, so callers must handle null.
        if (couponRuleCondition == null) {
            return null;
        }
        //折扣
        if ((int) this.couponType == 0) {
            return "满" + couponRuleCondition.getCond_value1() + "可" + (int) (couponRuleCondition.getValue() * 10) + "折";
        } else {
            // Any other type is an amount off, truncated to int: a threshold of 200 with a value
            // of 30 gives "满200减30".
            return "满" + couponRuleCondition.getCond_value1() + "减" + (int) couponRuleCondition.getValue();
        }

    }

    public int getDiscountValue() {
        // Returns 0 when there is no condition. Otherwise the condition computes the amount using
        // this coupon's type.
        if (hasCondition()) {
            return getCouponRuleCondition().getDiscountValue(couponType);
        }
        return 0;
    }

    /**
     * 优困券是否已领取
     */
    public boolean isTake() {
        // Any positive state counts as taken. Zero and negative states do not.
        return state > 0;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    /**
     * 是否为第三方优惠券
     */
    @Override
    public boolean isThirdCoupon() {
        // True when the base class already says so or when `thirdPartyType` is 2 or more. A type
        // of 0 or 1 alone does not make the coupon third-party.
        return super.isThirdCoupon() || thirdPartyType > 1;
    }

    /**
     * 获取优惠券描述
     */
    public String getOfferDesc() {
        return getOfferDesc(couponType);
    }

    public String getTypeString() {
        return getTypeString(couponType);
    }
}
