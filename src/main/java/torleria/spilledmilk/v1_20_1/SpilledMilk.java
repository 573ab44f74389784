/*
 * Fabric entry point: it builds the spilledmilk.json path in the loader's config directory, passes
 * it with a new ItemCategoryCheckerImpl to SpilledMilkAPI.init, then logs the loaded category
 * names.
 */
package torleria.spilledmilk.v1_20_1;

import torleria.spilledmilk.api.ConfigManager;
import torleria.spilledmilk.api.SpilledMilkAPI;

import java.io.File;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class SpilledMilk implements ModInitializer {
    public static final String MODID = "spilledmilk";

    @Override
    public void onInitialize() {
        File configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "spilledmilk.json");
        SpilledMilkAPI.init(new ItemCategoryCheckerImpl(), configFile);

        System.out.println("[SpilledMilk] Loaded categories: " + ConfigManager.CATEGORIES.keySet());
    }
}
