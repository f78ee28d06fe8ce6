// Stand-in for Minecraft's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    /**
     * Always BLOCK, unlike Minecraft, which can return MISS.
     */
    public Type getType() { return Type.BLOCK; }
}
