/*
 * Runs the mod's "main" entrypoints once, then tests it through the game stubs. It checks the
 * config file written at start-up and ConfigManager.load, which keeps edited values, restores
 * missing ones and rejects malformed JSON. It also checks how dropAll splits each stack into kept
 * and dropped parts by category, how the kept stacks return on respawn, and how
 * ItemCategoryCheckerImpl matches each category. ConfigManager's categories are static and shared
 * by every test, while each test gets its own world and player.
 */
package torleria.spilledmilk;

import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import torleria.spilledmilk.api.ConfigManager;
import torleria.spilledmilk.v1_20_1.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;

class SpilledMilkTest {
    static final Path CONFIG = Path.of("config/spilledmilk.json");
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with an
     * empty drops list.
     */
    final class_1937 world = new class_1937();
    final class_3222 player = new class_3222(world, UUID.randomUUID());

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file makes initialisation write the defaults, rather than read a file left
        // by an earlier run; startWritesTheTenDefaults relies on this.
        Files.deleteIfExists(CONFIG);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    static class_1799 stack(class_1792 item) {
        return new class_1799(item, 1);
    }

    @Test
    void startWritesTheTenDefaults() throws Exception {
        // The two sides are compared as parsed JSON, so key order and spacing in the file don't
        // matter.
        var written = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject().getAsJsonObject("categories");
        assertEquals(JsonParser.parseString("{equipment: 0.95, food: 0.5, tools: 0.95, blocks: 0.25, weapons: 0.95,"
                + " enchanted: 1.0, epic: 0.0, rare: 0.0, uncommon: 0.0, common: 0.0}"), written);
    }

    @Test
    void loadKeepsEditedValuesRestoresMissingOnesAndRefusesMalformedJson(@TempDir Path dir) throws Exception {
        File file = dir.resolve("spilledmilk.json").toFile();
        Files.writeString(file.toPath(), "{\"categories\": {\"tools\": 0.1}}");
        // The file names only tools, so load keeps its 0.1, fills blocks back in with its default
        // 0.25, and writes that default to the file.
        ConfigManager.load(file);
        assertEquals(0.1f, ConfigManager.CATEGORIES.get("tools").keepPercent);
        assertEquals(0.25f, ConfigManager.CATEGORIES.get("blocks").keepPercent);
        assertTrue(Files.readString(file.toPath()).contains("\"blocks\": 0.25"));

        Files.writeString(file.toPath(), "not json {");
        // After malformed text, load is expected to throw a RuntimeException with exactly this
        // message.
        assertEquals("Failed to load SpilledMilk config",
                assertThrows(RuntimeException.class, () -> ConfigManager.load(file)).getMessage());
    }

    @Test
    void deathKeepsWhatItsCategoryKeepsAndDropsTheRest() {
        class_1661 inv = player.method_31548();
        // The enchanted common stack falls under enchanted (1.0) and common (0.0), so all 3 are
        // expected to stay in slot 0.
        inv.method_5447(0, new class_1799(new class_1792(), 3, true));
        // A plain common stack that is not food only matches common, whose 0.0 drops all 10.
        inv.method_5447(5, new class_1799(new class_1792(), 10));
        inv.method_7388();

        assertEquals(3, inv.method_5438(0).method_7947());
        assertTrue(inv.method_5438(5).method_7960());
        assertEquals(List.of(10), world.drops.stream().map(class_1799::method_7947).toList());
    }

    @Test
    void respawnPutsTheKeptStacksBackInTheirSlotsOnce() {
        // later has the same UUID, so it shows whether the kept stacks can be handed out a second
        // time.
        class_3222 respawned = new class_3222(world, player.method_5667()), later = new class_3222(world, player.method_5667());
        player.method_31548().method_5447(7, new class_1799(new class_1792(), 2, true));
        player.method_31548().method_7388();
        // With alive false the stub copies nothing, so the 2 found in slot 7 can only have come
        // from the mod.
        respawned.method_14203(player, false);

        assertEquals(2, respawned.method_31548().method_5438(7).method_7947());
        DeathHandlerImpl.applyCacheToRespawned(later);
        assertTrue(later.method_31548().method_5438(7).method_7960());
    }

    @Test
    void keepPercentIsTheHighestOfTheMatchingCategories() {
        // A common food stack matches food (0.5) and common (0.0), and the higher value wins.
        assertEquals(0.5f, ConfigManager.getKeepPercent(stack(new class_1792(class_1814.field_8906, true))));
        // An enchanted block matches blocks (0.25), enchanted (1.0) and common (0.0), which gives
        // 1.0.
        assertEquals(1.0f, ConfigManager.getKeepPercent(new class_1799(new class_1747(), 1, true)));
    }

    @Test
    void eachCategoryMatchesItsKindAndNothingButAnItemStack() {
        var c = new ItemCategoryCheckerImpl();
        class Armour extends class_1792 implements class_5151 {}
        assertTrue(c.isEquipment(stack(new Armour())) && c.isBlock(stack(new class_1747())) && c.isTool(stack(new class_1829())));
        assertTrue(c.isWeapon(stack(new class_1829())) && c.isWeapon(stack(new class_1753())) && c.isWeapon(stack(new class_1764())));
        // A plain tool item is not a weapon, a bow is not a tool, and a block item is not food.
        assertFalse(c.isWeapon(stack(new class_1831())) || c.isTool(stack(new class_1753())) || c.isFood(stack(new class_1747())));
        List<Predicate<Object>> rarities = List.of(c::isCommon, c::isUncommon, c::isRare, c::isEpic);
        for (class_1814 rarity : class_1814.values()) {
            // The checkers are listed in enum order, so for each rarity only the one at its
            // ordinal should match.
            for (int i = 0; i < rarities.size(); i++) assertEquals(i == rarity.ordinal(), rarities.get(i).test(stack(new class_1792(rarity, false))));
        }
        List<Predicate<Object>> others = List.of(c::isEquipment, c::isFood, c::isWeapon, c::isTool, c::isBlock, c::isEnchanted);
        // An object that is not a stack, such as this string, should match no category.
        assertTrue(rarities.stream().noneMatch(p -> p.test("stick")) && others.stream().noneMatch(p -> p.test("stick")));
    }
}
