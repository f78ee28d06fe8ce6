// Stand-in for Minecraft's inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getSelectedSlot() { return 0; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public boolean add(ItemStack stack) {
        // Takes the first empty slot without merging into equal stacks, unlike Minecraft's add.
        int slot = Arrays.asList(items).indexOf(ItemStack.EMPTY);
        if (slot >= 0) items[slot] = stack;
        return slot >= 0;
    }

    public String toString() {
        return IntStream.range(0, items.length).filter(i -> !items[i].isEmpty()).mapToObj(i -> i + "=" + items[i]).toList().toString();
    }
}
