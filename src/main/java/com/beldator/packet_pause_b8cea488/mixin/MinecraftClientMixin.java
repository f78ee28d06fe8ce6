/*
 * At the start of pickBlockOrEntity, while paused in a mode with instabuild and while aiming at a
 * block, puts that block's clone stack into the selected hotbar slot and cancels the normal pick.
 * In every other case, including entities, misses or an empty clone stack, the normal pick runs
 * unchanged.
 */
package com.beldator.packet_pause_b8cea488.mixin;

import com.beldator.packet_pause_b8cea488.PacketPauseState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftClientMixin {
    @Shadow
    public LocalPlayer player;

    @Shadow
    public ClientLevel level;

    @Shadow
    public HitResult hitResult;

    @Inject(method = "pickBlockOrEntity", at = @At("HEAD"), cancellable = true)
    private void packetPause$pickBlockLocally(CallbackInfo ci) {
        // If any one check fails, the method returns without cancelling, so the game's own pick
        // logic runs.
        if (!PacketPauseState.isPaused() || player == null || level == null || hitResult == null
                || hitResult.getType() != HitResult.Type.BLOCK || !player.getAbilities().instabuild) {
            return;
        }

        BlockHitResult hit = (BlockHitResult) hitResult;
        ItemStack stack = level.getBlockState(hit.getBlockPos())
                .getCloneItemStack(level, hit.getBlockPos(), false);
        // An empty clone stack falls through to the normal pick instead of clearing the slot.
        if (stack.isEmpty()) {
            return;
        }

        Inventory inventory = player.getInventory();
        // This overwrites whatever is in the selected slot, rather than searching the inventory
        // for a matching stack.
        inventory.setItem(inventory.getSelectedSlot(), stack);
        ci.cancel();
    }
}
