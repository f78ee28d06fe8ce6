// Stand-in for Minecraft's registries: a few items.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        for (String path : List.of("stone", "dirt", "oak_planks")) {
            Identifier id = new Identifier("minecraft", path);
            ITEM.entries.put(id, new Holder.Reference<>(id));
        }
    }

    public static final class Registry<T> {
        private final Map<Identifier, Holder.Reference<T>> entries = new HashMap<>();

        public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(entries.get(id)); }
    }
}
