// Stand-in for Minecraft: the blocks an item mines with drops.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
    /**
     * Vanilla heeds only the first rule whose blocks match; here any matching rule that says true
     * wins.
     */
    public boolean isCorrectForDrops(BlockState state) {
        return rules.stream().anyMatch(rule -> rule.correctForDrops.orElse(false) && rule.blocks.contents().stream().anyMatch(block -> block.value() == state.getBlock()));
    }
    public record Rule(HolderSet<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
        public static Rule minesAndDrops(HolderSet<Block> blocks, float speed) { return new Rule(blocks, Optional.of(speed), Optional.of(true)); }
    }
}
