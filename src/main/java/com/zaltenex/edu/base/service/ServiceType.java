package com.zaltenex.edu.base.service;

/**
 * The services a component can ask for (BaseComponent.getService).
 */
public enum ServiceType {
    /**
     * Keys of the services map handed to BaseComponent.init.
     */
    Suite,
    Media,
    Whiteboard,
    Message,
    Launcher
}
