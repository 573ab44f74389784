// Stand-in for Minecraft 1.20.1's ItemStack, by its intermediary name.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792(), 0);
    private final class_1792 item;
    private final boolean enchanted;
    private int count;

    public class_1799(class_1792 item, int count) {
        this(item, count, false);
    }

    public class_1799(class_1792 item, int count, boolean enchanted) {
        this.item = item;
        this.count = count;
        this.enchanted = enchanted;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return this == field_8037 || count <= 0; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public class_1799 method_7972() { return method_46651(count); }
    public class_1799 method_46651(int count) { return new class_1799(item, count, enchanted); }
    public boolean method_19267() { return item.food; }
    public boolean method_7942() { return enchanted; }
    /**
     * Enchantment is ignored here, whereas the game raises an enchanted stack's rarity, such as
     * common to rare.
     */
    public class_1814 method_7932() { return item.rarity; }
}
