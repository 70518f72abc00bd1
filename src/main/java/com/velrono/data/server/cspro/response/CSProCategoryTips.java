/*
 * Plain class with no fields, methods or declared supertype.
 */
package com.velrono.data.server.cspro.response;

public class CSProCategoryTips {
}
