// Stand-in for Minecraft's entity hit.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    /**
     * Ignores the entity, unlike Minecraft, which keeps it.
     */
    public EntityHitResult(Entity entity) {}
    public Type getType() { return Type.ENTITY; }
}
