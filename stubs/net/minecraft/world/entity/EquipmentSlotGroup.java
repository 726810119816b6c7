// Stand-in for Minecraft.
package net.minecraft.world.entity;

import com.mojang.serialization.*;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND;
    public static final Codec<EquipmentSlotGroup> CODEC = Codec.stringResolver(group -> group.name().toLowerCase(), name -> valueOf(name.toUpperCase()));
}
