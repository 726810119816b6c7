// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public interface DataComponents {
    DataComponentType<Tool> TOOL = DataComponentType.<Tool>builder().build();
}
