// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

public class Entity {
    private Entity vehicle;

    public boolean isPassenger() { return vehicle != null; }
    public void stopRiding() { vehicle = null; }

    /**
     * Riding always succeeds here, while Minecraft's can refuse.
     */
    public boolean startRiding(Entity entity, boolean force, boolean sendEvent) { vehicle = entity; return true; }
}
