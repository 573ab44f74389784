/*
 * Reads the category keep fractions from a JSON file into CATEGORIES, then answers, per item, the
 * largest fraction among the categories the item belongs to. load takes each of the ten default
 * keys from the file's "categories" object and falls back to the default when a key is absent. If
 * it added anything, it writes the file back. getKeepPercent asks SpilledMilkAPI's checker for
 * membership, so a checker must be set by init before it is called.
 */
package torleria.spilledmilk.api;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    public static final Map<String, CategoryRule> CATEGORIES = new HashMap<>();
    private static final Map<String, Float> DEFAULT_CATEGORIES = Map.of(
            "equipment", 0.95f,
            "food", 0.5f,
            "tools", 0.95f,
            "blocks", 0.25f,
            "weapons", 0.95f,
            "enchanted", 1.0f,
            "epic", 0.0f,
            "rare", 0.0f,
            "uncommon", 0.0f,
            "common", 0.0f
    );

    public static void load(File configFile) {
        try {
            JsonObject root;
            if (!configFile.exists()) {
                root = new JsonObject();
            } else {
                root = JsonParser.parseReader(new FileReader(configFile)).getAsJsonObject();
            }

            JsonObject cats = root.has("categories") ? root.getAsJsonObject("categories") : new JsonObject();
            boolean updated = false;

            // Cleared before refilling so that a repeat load holds only the ten default keys;
            // extra keys in the file stay in the JSON but are never read.
            CATEGORIES.clear();

            for (Map.Entry<String, Float> entry : DEFAULT_CATEGORIES.entrySet()) {
                String key = entry.getKey();
                float value;
                if (cats.has(key)) {
                    // A non-numeric value makes getAsFloat throw, which surfaces as the
                    // RuntimeException below.
                    value = cats.get(key).getAsFloat();
                } else {
                    value = entry.getValue();
                    cats.addProperty(key, value);
                    updated = true;
                }
                CATEGORIES.put(key, new CategoryRule(key, value));
            }

            root.add("categories", cats);

            // A missing file is written with all ten defaults; a file that already has every key
            // is left untouched.
            if (updated || !configFile.exists()) {
                Files.writeString(configFile.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(root));
            }

        } catch (Exception e) {
            throw new RuntimeException("Failed to load SpilledMilk config", e);
        }
    }

    /**
     * Example: an item matching weapons (0.95) and enchanted (1.0) gets 1.0, and one matching no
     * rule gets 0.
     */
    public static float getKeepPercent(Object item) {
        float max = 0f;
        for (CategoryRule rule : CATEGORIES.values()) {
            if (ruleMatches(rule, item)) {
                max = Math.max(max, rule.keepPercent);
            }
        }
        return max;
    }

    private static boolean ruleMatches(CategoryRule rule, Object item) {
        var checker = SpilledMilkAPI.getItemCategoryChecker();
        switch (rule.name.toLowerCase()) {
            case "equipment":
                return checker.isEquipment(item);
            case "food":
                return checker.isFood(item);
            case "tools":
                return checker.isTool(item);
            case "blocks":
                return checker.isBlock(item);
            case "weapons":
                return checker.isWeapon(item);
            case "enchanted":
                return checker.isEnchanted(item);
            case "common":
                return checker.isCommon(item);
            case "uncommon":
                return checker.isUncommon(item);
            case "rare":
                return checker.isRare(item);
            case "epic":
                return checker.isEpic(item);
            default:
                return false;
        }
    }
}
