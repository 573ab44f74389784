// Stand-in for Minecraft 1.20.1's Random, by its intermediary name.
package net.minecraft;

/**
 * Minecraft's Random is an interface, not a subclass of java.util.Random.
 */
public class class_5819 extends java.util.Random {
    public float method_43057() {
        return nextFloat();
    }
}
