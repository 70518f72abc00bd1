// Stand-in for WMRouter (not served): the service registry. The generated ServiceInit_* classes
// fill it with put(); on first use it runs the generated
// com.sankuai.waimai.router.generated.ServiceLoaderInit, which calls each of them.
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.core.Debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {

    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static boolean initDone;

    private final Map<String, Class<?>> impls = new LinkedHashMap<>();
    private final Map<String, Boolean> singletons = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static synchronized void put(Class<?> service, String key, Class<?> impl, boolean singleton) {
        ServiceLoader<?> loader = LOADERS.get(service);
        if (loader == null) {
            loader = new ServiceLoader<>();
            LOADERS.put(service, loader);
        }
        loader.impls.put(key, impl);
        loader.singletons.put(key, singleton);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ServiceLoader<T> load(Class<T> service) {
        if (!initDone) {
            initDone = true;
            try {
                Class.forName("com.sankuai.waimai.router.generated.ServiceLoaderInit")
                        .getMethod("init").invoke(null);
            } catch (Exception e) {
                Debugger.e(e);
            }
        }
        ServiceLoader<T> loader = (ServiceLoader<T>) LOADERS.get(service);
        return loader != null ? loader : new ServiceLoader<T>();
    }

    /** the implementation registered under this key, or null */
    @SuppressWarnings("unchecked")
    public synchronized <T extends I> T get(String key) {
        Class<?> impl = impls.get(key);
        if (impl == null) {
            Debugger.e(new IllegalStateException("no service for key " + key));
            return null;
        }
        boolean singleton = Boolean.TRUE.equals(singletons.get(key));
        Object instance = singleton ? instances.get(impl) : null;
        if (instance == null) {
            try {
                // Only the no-argument constructor is tried. WMRouter also has getters that build
                // the implementation with a Context or a factory, and this stub lacks them. An
                // implementation without a no-argument constructor therefore fails here, and null
                // is returned.
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Debugger.e(e);
                return null;
            }
            if (singleton) {
                instances.put(impl, instance);
            }
        }
        return (T) instance;
    }

    public synchronized List<I> getAll() {
        List<I> all = new ArrayList<>();
        for (String key : impls.keySet()) {
            I service = get(key);
            if (service != null) {
                all.add(service);
            }
        }
        return all;
    }
}
