// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /**
     * An unset position gives a state with no item here, standing where Minecraft has air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null)); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public record BlockState(Holder<Item> item) {
        public ItemStack getCloneItemStack(ClientLevel level, BlockPos pos, boolean includeData) {
            return item == null ? ItemStack.EMPTY : new ItemStack(item, 1);
        }
    }
}
