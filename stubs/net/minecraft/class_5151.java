// Stand-in for Minecraft 1.20.1's Equipment, by its intermediary name: wearable items implement it.
package net.minecraft;

public interface class_5151 {}
