package torleria.spilledmilk.v1_20_1;

import torleria.spilledmilk.api.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

public class DeathHandlerImpl {

    // Copy of a non-empty inventory slot, kept between the old and the respawned player
    public record SlotSnapshot(int slot, class_1799 stack) {}

    /**
     * Keyed by player UUID. An entry is removed only when it is applied to a respawned player with
     * the same UUID.
     */
    private static final Map<UUID, List<SlotSnapshot>> respawnCache = new HashMap<>();

    /** Called when a player's inventory is dropped on death. */
    public static void onPlayerDeath(class_1657 player) {
        class_1661 inv = player.method_31548();
        class_5819 random = player.method_37908().field_9229;

        // Visits every slot index and skips empty ones.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;

            // Maximum over matching categories, or 0 when no category matches.
            float keepPercent = ConfigManager.getKeepPercent(stack);
            int originalCount = stack.method_7947();
            int keepAmount = 0;

            // Each item in the stack is kept or dropped independently
            for (int j = 0; j < originalCount; j++) {
                // One random draw per item, so a 64-item stack takes 64 draws and identical deaths
                // can keep different amounts.
                if (keepPercent >= random.method_43057()) keepAmount++;
            }

            int dropAmount = originalCount - keepAmount;

            if (dropAmount > 0) {
                // The dropped part is taken from this stack before the slot is resized or cleared.
                player.method_7329(stack.method_46651(dropAmount), true, false);
            }

            if (keepAmount > 0) {
                stack.method_7939(keepAmount);
            } else {
                // Nothing kept, so the slot is replaced instead of being resized to zero.
                inv.method_5447(i, class_1799.field_8037);
            }
        }
    }

    /** Called once when the old player is about to be copied (respawn logic). */
    public static void snapshotBeforeRespawn(class_3222 oldPlayer) {
        List<SlotSnapshot> snapshot = new ArrayList<>();
        class_1661 inv = oldPlayer.method_31548();

        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960()) {
                snapshot.add(new SlotSnapshot(i, stack.method_7972()));
            }
        }

        // Overwrites any snapshot still pending for this UUID.
        respawnCache.put(oldPlayer.method_5667(), snapshot);
    }

    /** Called once per respawned player — reapplies saved slots exactly once. */
    public static void applyCacheToRespawned(class_3222 newPlayer) {
        UUID id = newPlayer.method_5667();
        List<SlotSnapshot> snapshot = respawnCache.get(id);
        // With no snapshot, the respawned inventory is left as the copy produced it.
        if (snapshot == null) return;

        class_1661 inv = newPlayer.method_31548();
        for (SlotSnapshot s : snapshot) {
            // Each saved stack goes back to its own index and overrides what the copy put there.
            // Unsaved slots stay untouched.
            inv.method_5447(s.slot(), s.stack());
        }

        // Remove so the snapshot is applied only once
        respawnCache.remove(id);
    }
}
