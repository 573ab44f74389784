// Stand-in for Minecraft 1.20.1's CrossbowItem, by its intermediary name.
package net.minecraft;

public class class_1764 extends class_1792 {}
