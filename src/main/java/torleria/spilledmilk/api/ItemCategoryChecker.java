/*
 * Category tests that ConfigManager picks by category name; parameters are Object, so the api
 * package depends on no game classes.
 */
package torleria.spilledmilk.api;

public interface ItemCategoryChecker {
    boolean isEquipment(Object stack);
    boolean isFood(Object stack);
    boolean isWeapon(Object stack);
    boolean isTool(Object stack);
    boolean isBlock(Object stack);
    boolean isEnchanted(Object stack);
    boolean isCommon(Object stack);
    boolean isUncommon(Object stack);
    boolean isRare(Object stack);
    boolean isEpic(Object stack);
}
