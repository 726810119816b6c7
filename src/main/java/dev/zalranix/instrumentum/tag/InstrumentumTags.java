/*
 * Creates tag keys in the mod's namespace for items and enchantments, grouped in nested holder
 * classes. The keys only name tags; what each tag contains comes from tag data.
 */
package dev.zalranix.instrumentum.tag;

import dev.zalranix.instrumentum.Instrumentum;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public final class InstrumentumTags {
    private InstrumentumTags() {
    }

    public static final class Items {
        public static final TagKey<Item> COLLECT_ENCHANTABLE = createTag("collect_enchantable");

        private Items() {
        }

        /**
         * Builds the key in the item registry from Instrumentum.id(name), so a name shared with an
         * enchantment tag still gives a separate key.
         */
        private static TagKey<Item> createTag(String name) {
            return TagKey.create(Registries.ITEM, Instrumentum.id(name));
        }
    }

    public static final class Enchantments {
        public static final TagKey<Enchantment> BLAZE_EXCLUSIVE = createTag("blaze_exclusive");
        public static final TagKey<Enchantment> MULTI_MINING_EXCLUSIVE = createTag("multi_mining_exclusive");

        private Enchantments() {
        }

        /**
         * Same as the item helper but bound to the enchantment registry.
         */
        private static TagKey<Enchantment> createTag(String name) {
            return TagKey.create(Registries.ENCHANTMENT, Instrumentum.id(name));
        }
    }
}
