// Stand-in for Minecraft's namespaced id; an id no registry holds finds nothing.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * Never returns null here, while Minecraft's returns null for an invalid id.
     */
    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        return new Identifier(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    public String toString() { return namespace + ":" + path; }
}
