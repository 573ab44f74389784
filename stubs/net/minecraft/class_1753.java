// Stand-in for Minecraft 1.20.1's BowItem, by its intermediary name.
package net.minecraft;

public class class_1753 extends class_1792 {}
