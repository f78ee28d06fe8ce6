// Stand-in for Minecraft's screen: shown as its title, texts and numbered widgets.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    protected int width;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    protected void init() {}
    public void onClose() { Minecraft.getInstance().setScreenAndShow(null); }

    public void init(int width, int height) { this.width = width; rebuildWidgets(); show(); }
    protected void rebuildWidgets() { widgets.clear(); init(); }
    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }

    // The console's click; the screen shows again while open.
    public void click(int index) { widgets.get(index).onPress(); if (Minecraft.getInstance().gui.screen() == this) show(); }

    /**
     * Printing replaces rendering: it shows the title, then each widget's label with the index
     * that click takes.
     */
    private void show() {
        System.out.println("[SCREEN] " + title.getString());
        extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < widgets.size(); i++) System.out.println("[" + i + "] " + widgets.get(i).label());
    }
}
