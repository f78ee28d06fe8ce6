// Stand-in for Minecraft's key mapping: counts presses until a tick consumes them.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; ALL.add(this); }

    /**
     * Presses are matched by raw key code here, where Minecraft's click takes an
     * InputConstants.Key.
     */
    public static void click(int key) { ALL.stream().filter(m -> m.key == key).forEach(m -> m.clickCount++); }
    public static void set(int key, boolean down) { ALL.stream().filter(m -> m.key == key).forEach(m -> m.down = down); }
    public boolean isDown() { return down; }

    public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }

    public enum Category { MISC, MOVEMENT }
}
