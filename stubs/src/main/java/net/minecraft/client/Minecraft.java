// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public Gui gui = new Gui(null);
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public LocalPlayer player = new LocalPlayer();
    public ClientLevel level = new ClientLevel();
    public HitResult hitResult;
    private final ClientPacketListener connection;

    public Minecraft(ClientPacketListener connection) { instance = this; this.connection = connection; }
    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    /**
     * The screen lives in gui here rather than in Minecraft's own screen field, and init always
     * gets a fixed 400 by 240.
     */
    public void setScreenAndShow(Screen screen) { gui = new Gui(screen); if (screen != null) screen.init(400, 240); }

    // The normal pick asks the server.
    public void pickBlockOrEntity() {}

    public static final class Options {
        public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.Type.KEYSYM, 340, KeyMapping.Category.MOVEMENT);
    }

    public record Gui(Screen screen) {}
}
