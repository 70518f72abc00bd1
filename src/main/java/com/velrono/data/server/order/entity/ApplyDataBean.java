/*
 * Declares no members, so an instance carries only what Object provides.
 */
package com.velrono.data.server.order.entity;

public class ApplyDataBean {
}
