/*
 * Holds the shared ItemCategoryChecker and loads the config once; calls to init after the first
 * return at once, keeping the first checker and categories.
 */
package torleria.spilledmilk.api;

import java.io.File;

public class SpilledMilkAPI {
    private static ItemCategoryChecker checker;
    private static boolean initialized = false;

    public static void init(ItemCategoryChecker impl, File configFile) {
        if (initialized) return;
        checker = impl;
        ConfigManager.load(configFile);
        initialized = true;
        System.out.println("[SpilledMilkAPI] Initialized with categories: " + ConfigManager.CATEGORIES.keySet());
    }

    public static ItemCategoryChecker getItemCategoryChecker() {
        // ConfigManager.getKeepPercent fails here until init has run.
        if (checker == null) {
            throw new IllegalStateException("ItemCategoryChecker not initialized!");
        }
        return checker;
    }
}
