// Stand-in for the game's part: it starts the mod, lets a player die and respawn, and prints what each stack became.
package net.minecraft;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import java.util.UUID;

public class Example {
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        String[] names = {"sword", "stone", "bread", "stick", "enchanted book"};
        class_1799[] stacks = {new class_1799(new class_1829(), 1), new class_1799(new class_1747(), 64),
                new class_1799(new class_1792(class_1814.field_8906, true), 20), new class_1799(new class_1792(), 30),
                new class_1799(new class_1792(class_1814.field_8907, false), 1, true)};
        class_1937 world = new class_1937();
        UUID id = UUID.randomUUID();
        class_3222 player = new class_3222(world, id), respawned = new class_3222(world, id);
        for (int i = 0; i < stacks.length; i++) player.method_31548().method_5447(i * 8, stacks[i].method_7972());

        player.method_31548().method_7388();
        respawned.method_14203(player, false);

        for (int i = 0; i < stacks.length; i++) {
            class_1792 item = stacks[i].method_7909();
            int dropped = world.drops.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
            System.out.printf("%-14s slot %2d: %2d had, %2d dropped, %2d back%n", names[i], i * 8,
                    stacks[i].method_7947(), dropped, respawned.method_31548().method_5438(i * 8).method_7947());
        }
    }
}
