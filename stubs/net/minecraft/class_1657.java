// Stand-in for Minecraft 1.20.1's PlayerEntity, by its intermediary name.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1937 world;
    private final UUID uuid;

    public class_1657(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public class_1661 method_31548() { return inventory; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }

    public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        // Both flags are ignored; the game spawns an item entity instead.
        world.drops.add(stack);
    }
}
