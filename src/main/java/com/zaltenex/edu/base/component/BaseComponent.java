package com.zaltenex.edu.base.component;

import com.zaltenex.edu.base.service.ServiceType;

import java.util.Map;

/**
 * A part of the classroom's logic. Edu creates it, hands it the services in init() and takes it
 * down with uninit(); the component sets itself up in onInit() and undoes that in onUninit().
 */
public abstract class BaseComponent {
    private Map<ServiceType, Object> services;

    public abstract ComponentType getType();

    public void init(Map<ServiceType, Object> services) {
        // Stored before onInit, so a subclass can call getService from it.
        this.services = services;
        onInit();
    }

    public void uninit() {
        onUninit();
    }

    protected void onInit() {
    }

    protected void onUninit() {
    }

    /**
     * The service of that type: SuiteService, MediaService, WhiteboardService, MessageService or
     * the EduLauncher.
     */
    protected Object getService(ServiceType type) {
        // Null for a type missing from the map; throws NullPointerException if called before init.
        return services.get(type);
    }
}
