// Stand-in for Minecraft's hit result.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type getType();

    /**
     * Lacks Minecraft's MISS value.
     */
    public enum Type { BLOCK, ENTITY }
}
