// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }

    /**
     * Only instabuild; Minecraft's Abilities carries more flags.
     */
    public static final class Abilities { public boolean instabuild; }
}
