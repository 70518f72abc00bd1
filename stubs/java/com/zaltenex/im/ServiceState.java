/*
 * Stands in for the live-class SDK's IM connection state (see MessageService).
 */
package com.zaltenex.im;

public enum ServiceState {
    LOADING,
    FAIL,
    SUCCESS
}
