// Stand-in for Minecraft.
package net.minecraft.util.context;

import java.util.*;

public record ContextKeySet(Set<ContextKey<?>> allowed) {
}
