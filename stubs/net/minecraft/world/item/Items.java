// Stand-in for Minecraft.
package net.minecraft.world.item;

public interface Items {
    Item BOOK = new Item(new Item.Properties());
    Item ENCHANTED_BOOK = new Item(new Item.Properties());
}
