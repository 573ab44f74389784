// Stand-in for Minecraft 1.20.1's Item, by its intermediary name: it holds its rarity and whether it is food.
package net.minecraft;

public class class_1792 {
    final class_1814 rarity;
    final boolean food;

    public class_1792() {
        this(class_1814.field_8906, false);
    }

    public class_1792(class_1814 rarity, boolean food) {
        this.rarity = rarity;
        this.food = food;
    }
}
