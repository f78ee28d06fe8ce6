// Stand-in for Minecraft's checkbox; its builder is the checkbox itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends Button {
    private boolean selected;
    private OnValueChange onValueChange;

    private Checkbox(Component message) { super(message, null); }

    public static Checkbox builder(Component message, Font font) { return new Checkbox(message); }
    /**
     * Position is dropped here, while Minecraft's builder places the checkbox.
     */
    public Checkbox pos(int x, int y) { return this; }
    public Checkbox build() { return this; }
    public String label() { return (selected ? "[x] " : "[ ] ") + super.label(); }

    public Checkbox selected(boolean value) { selected = value; return this; }
    public Checkbox onValueChange(OnValueChange change) { onValueChange = change; return this; }

    public void onPress() { selected = !selected; onValueChange.onValueChange(this, selected); }

    public interface OnValueChange { void onValueChange(Checkbox checkbox, boolean value); }
}
