package com.zaltenex.newclass.storage;

import com.lorlanex.android.service.ServiceFactory;

/**
 * The course mall's stored data.
 */
public class DbStore {

    /**
     * Created when the class loads; every caller shares this one instance.
     */
    private static final DbStore instance = new DbStore();
    private final CategoryStorage categoryStorage = new CategoryStorage();

    public static DbStore getInstance() {
        return instance;
    }

    public CategoryStorage getCategoryStorage() {
        return categoryStorage;
    }

    public static class CategoryStorage {

        /** the name of an exam category, from the app's chosen category */
        public String getCategoryName(int categoryId) {
            // Asks the app service on every call; nothing is cached here.
            return ServiceFactory.getAppService().getCategoryName(categoryId);
        }
    }
}
