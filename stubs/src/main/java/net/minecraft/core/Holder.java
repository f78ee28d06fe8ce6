// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Holder<T> {
    record Reference<T>(Identifier id) implements Holder<T> {
        public String toString() { return id.toString(); }
    }
}
