// Stand-in for Minecraft's registries: a few items.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * Only stone and dirt resolve, unlike Minecraft's full registry.
     */
    public static final Registry<Item> ITEM = new Registry<>(Set.of("minecraft:stone", "minecraft:dirt"));

    public record Registry<T>(Set<String> ids) {
        public Optional<Holder.Reference<T>> get(Identifier id) {
            return ids.contains(id.toString()) ? Optional.of(new Holder.Reference<>(id)) : Optional.empty();
        }
    }
}
