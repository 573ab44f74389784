// Stand-in for Minecraft 1.20.1's ServerPlayerEntity, by its intermediary name.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    /** copyFrom: without keepInventory, only a player who did not die keeps the old inventory. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        class_1661 inv = method_31548();
        for (int i = 0; alive && i < inv.method_5439(); i++) {
            inv.method_5447(i, oldPlayer.method_31548().method_5438(i));
        }
    }
}
