// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStack(Holder<Item> item, int count) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    /**
     * Null, not air, means empty.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public String toString() { return count + " " + item; }
}
