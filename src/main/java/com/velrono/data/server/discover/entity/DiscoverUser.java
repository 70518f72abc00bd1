/*
 * Plain class that declares no fields, methods or supertype.
 */
package com.velrono.data.server.discover.entity;

public class DiscoverUser {
}
