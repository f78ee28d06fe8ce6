/*
 * Shows two columns of queue/drop checkboxes: client (outbound) packets on the left and server
 * (inbound) packets on the right. Each box reads its ticked state from PacketPauseState when the
 * widgets are built. Every value change calls rebuildWidgets, so both boxes of a pair re-read the
 * stored mode and act like a two-way switch: ticking one sets the mode and leaves the other
 * unticked.
 */
package com.beldator.packet_pause_b8cea488;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class PacketPauseSettingsScreen extends Screen {
    public PacketPauseSettingsScreen() {
        super(Component.translatable("screen.packet_pause.settings"));
    }

    @Override
    protected void init() {
        // With a 400-wide screen, centerX is 200, so the outbound boxes sit at x 75 and 137, and
        // the inbound boxes at 225 and 287.
        int centerX = width / 2;
        int left = centerX - 125;
        int right = centerX + 25;
        int y = 68;

        addModeCheckbox(left, y, true, true);
        addModeCheckbox(left + 62, y, true, false);
        addModeCheckbox(right, y, false, true);
        addModeCheckbox(right + 62, y, false, false);

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(centerX - 100, 130, 200, 20)
                .build());
    }

    private void addModeCheckbox(int x, int y, boolean outbound, boolean queue) {
        // A box is ticked when its queue flag equals the stored mode. For example, with
        // queueOutbound true, the outbound queue box is ticked and the outbound drop box is not.
        boolean selected = outbound
                ? PacketPauseState.isQueueOutbound() == queue
                : PacketPauseState.isQueueInbound() == queue;

        addRenderableWidget(Checkbox.builder(Component.translatable(queue
                                ? "screen.packet_pause.queue" : "screen.packet_pause.drop"), font)
                .pos(x, y)
                .selected(selected)
                .onValueChange((checkbox, value) -> {
                    // Unticking keeps the mode, and the rebuild ticks the box again.
                    if (!value) {
                        rebuildWidgets();
                        return;
                    }
                    // Choosing drop here also discards the packets already held for that
                    // direction, because the setters clear the queue when given false.
                    if (outbound) {
                        PacketPauseState.setQueueOutbound(queue);
                    } else {
                        PacketPauseState.setQueueInbound(queue);
                    }
                    rebuildWidgets();
                })
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        int centerX = width / 2;
        // Headings use the same x offsets as the checkbox columns and sit at y 35, above the boxes
        // at y 68.
        graphics.text(font, Component.translatable("screen.packet_pause.client_packets"),
                centerX - 125, 35, 0xFFFFFFFF);
        graphics.text(font, Component.translatable("screen.packet_pause.server_packets"),
                centerX + 25, 35, 0xFFFFFFFF);
    }
}
