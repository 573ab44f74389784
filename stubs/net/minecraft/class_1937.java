// Stand-in for Minecraft 1.20.1's World, by its intermediary name: dropped stacks land in drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1799> drops = new ArrayList<>();
}
