/*
 * Plain holder for one instalment option: the per-stage amount and fee, stage count, total, a
 * free-interest flag, and payType and result strings. No field is computed here; setters store
 * values as given and getters return them.
 */
package com.velrono.data.server.order.entity;

public class HBFQPayUnitInfo {

    private float eachMoney; // 每期需要还款的金额
    private float monthFee;  // 每期还款需要支付的利息手续费
    private String payType;
    private String result;
    private int stageCount; // 分期期数
    private double totalFee; // 总价
    private boolean mIsFreeInterest; // 免息

    public float getEachMoney() {
        return eachMoney;
    }

    public float getMonthFee() {
        return monthFee;
    }

    public String getPayType() {
        return payType;
    }

    public String getResult() {
        return result;
    }

    public int getStageCount() {
        return stageCount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    /**
     * The accessors drop the m prefix of mIsFreeInterest, so anything that reads or writes the
     * field by name has to use mIsFreeInterest, not freeInterest.
     */
    public boolean isFreeInterest() {
        return mIsFreeInterest;
    }

    public void setEachMoney(float eachMoney) {
        this.eachMoney = eachMoney;
    }

    public void setFreeInterest(boolean freeInterest) {
        mIsFreeInterest = freeInterest;
    }

    public void setMonthFee(float monthFee) {
        this.monthFee = monthFee;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
