/*
 * Integer environment codes for ModuleConfig.env; the named production code is 2.
 */
package com.zaltenex.newclass.pay;

/**
 * Payment server environments.
 */
public class PayConstant {
    public static final int a = 0;
    public static final int b = 1;
    /** Production. */
    public static final int ENV_PRODUCTION = 2;
}
