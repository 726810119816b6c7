// Stand-in for Minecraft: a direct list of holders, or a tag's named set.
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.*;

public interface HolderSet<T> {
    List<Holder<T>> contents();
    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }
    // Left unbound: the stand-in loads no tags.
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
        public List<Holder<T>> contents() { return List.of(); }
    }
}
