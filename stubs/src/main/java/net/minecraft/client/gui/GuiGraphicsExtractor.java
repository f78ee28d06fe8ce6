// Stand-in for Minecraft's render state extractor: texts print as lines.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void text(Font font, Component text, int x, int y, int color) { System.out.println(text.getString()); }
}
