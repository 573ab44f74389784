/*
 * Answers ConfigManager's category tests for class_1799 stacks. The equipment, tool, block and
 * weapon tests check the class_1792 from method_7909 with instanceof. The food and enchanted tests
 * ask the stack itself, and each rarity test compares method_7932 with one class_1814 constant.
 * The tests are independent of each other, and ConfigManager keeps the highest fraction among
 * those that pass.
 */
package torleria.spilledmilk.v1_20_1;

import torleria.spilledmilk.api.ItemCategoryChecker;

import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_5151;

public class ItemCategoryCheckerImpl implements ItemCategoryChecker {

    private static class_1799 asItemStack(Object obj) {
        // Anything that is not a class_1799, null included, becomes null here, so every test
        // returns false for it instead of throwing.
        return obj instanceof class_1799 ? (class_1799) obj : null;
    }

    private static class_1792 asItem(Object obj) {
        class_1799 stack = asItemStack(obj);
        return stack != null ? stack.method_7909() : null;
    }

    @Override public boolean isEquipment(Object stack) { class_1792 item = asItem(stack); return item instanceof class_5151; }
    @Override public boolean isTool(Object stack)      { class_1792 item = asItem(stack); return item instanceof class_1831; }
    @Override public boolean isBlock(Object stack)     { class_1792 item = asItem(stack); return item instanceof class_1747; }
    /**
     * Weapons pass if the item is an instance of any one of three classes.
     */
    @Override public boolean isWeapon(Object stack)    { class_1792 item = asItem(stack); return item instanceof class_1829 || item instanceof class_1753 || item instanceof class_1764; }
    @Override public boolean isFood(Object stack)      { class_1799 s = asItemStack(stack); return s != null && s.method_19267(); }
    @Override public boolean isEnchanted(Object stack) { class_1799 s = asItemStack(stack); return s != null && s.method_7942(); }

    @Override public boolean isCommon(Object stack)    { class_1799 s = asItemStack(stack); return s != null && s.method_7932() == class_1814.field_8906; }
    @Override public boolean isUncommon(Object stack)  { class_1799 s = asItemStack(stack); return s != null && s.method_7932() == class_1814.field_8907; }
    @Override public boolean isRare(Object stack)      { class_1799 s = asItemStack(stack); return s != null && s.method_7932() == class_1814.field_8903; }
    @Override public boolean isEpic(Object stack)      { class_1799 s = asItemStack(stack); return s != null && s.method_7932() == class_1814.field_8904; }
}
