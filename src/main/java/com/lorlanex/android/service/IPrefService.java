/*
 * Empty interface that declares nothing for implementers to provide.
 */
package com.lorlanex.android.service;

public interface IPrefService {
}
