/*
 * Fixed pair of a category name and its keep fraction, built by ConfigManager.load for each
 * category.
 */
package torleria.spilledmilk.api;

public class CategoryRule {
    public final String name;
    public final float keepPercent;

    public CategoryRule(String name, float keepPercent) {
        this.name = name;
        this.keepPercent = keepPercent;
    }
}
