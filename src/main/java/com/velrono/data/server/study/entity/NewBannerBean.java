/*
 * Entity class that declares no fields, methods or superclass of its own.
 */
package com.velrono.data.server.study.entity;

public class NewBannerBean {
}
