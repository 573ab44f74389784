// Stand-in for Minecraft 1.20.1's PlayerInventory, by its intermediary name: 36 main, 4 armour and 1 off-hand slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1657 field_7546;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }

    /** dropAll: every stack drops through the player and its slot empties. */
    public void method_7388() {
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].method_7960()) {
                field_7546.method_7329(stacks[i], true, false);
                stacks[i] = class_1799.field_8037;
            }
        }
    }
}
