// Stand-in for Minecraft 1.20.1's ToolItem, by its intermediary name.
package net.minecraft;

public class class_1831 extends class_1792 {}
