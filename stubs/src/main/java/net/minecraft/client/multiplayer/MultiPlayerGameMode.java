// Stand-in for Minecraft's client game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public GameType getPlayerMode() { return localPlayerMode; }

    public void setLocalMode(GameType mode) {
        localPlayerMode = mode;
        Minecraft.getInstance().player.getAbilities().instabuild = mode == GameType.CREATIVE;
    }

    /**
     * This always succeeds without sending anything, while Minecraft's sends an interact packet to
     * the server.
     */
    public InteractionResult interact(Player player, Entity entity, EntityHitResult hit, InteractionHand hand) {
        return InteractionResult.SUCCESS;
    }

    public enum GameType {
        SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

        public static GameType byId(int id) { return id >= 0 && id < values().length ? values()[id] : SURVIVAL; }
    }
}
