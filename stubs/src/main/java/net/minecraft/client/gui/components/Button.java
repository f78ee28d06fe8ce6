// Stand-in for Minecraft's button; its builder is the button itself.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    protected final Component message;
    private final OnPress onPress;

    protected Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
    /**
     * Position and size are dropped here, while Minecraft's builder keeps them.
     */
    public Button bounds(int x, int y, int width, int height) { return this; }
    public Button build() { return this; }
    public void onPress() { onPress.onPress(this); }
    public String label() { return message.getString(); }

    public interface OnPress { void onPress(Button button); }
}
