/*
 * Declares nothing, so an instance has no state to read or set.
 */
package com.velrono.data.models;

public class OnlineTaskModel {
}
