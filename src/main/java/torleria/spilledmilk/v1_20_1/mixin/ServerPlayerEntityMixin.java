/*
 * Hooks method_14203 of class_3222, which receives the old player and a boolean. The head
 * injection snapshots the old player's non-empty slots through DeathHandlerImpl. The tail
 * injection writes them into this player after the original method has run. Both run for either
 * value of the boolean.
 */
package torleria.spilledmilk.v1_20_1.mixin;

import torleria.spilledmilk.v1_20_1.DeathHandlerImpl;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "method_14203(Lnet/minecraft/class_3222;Z)V", at = @At("HEAD"))
    private void spilledmilk_snapshotBeforeCopy(
            class_3222 oldPlayer,
            boolean alive,
            CallbackInfo ci
    ) {
        DeathHandlerImpl.snapshotBeforeRespawn(oldPlayer);
    }

    @Inject(method = "method_14203(Lnet/minecraft/class_3222;Z)V", at = @At("TAIL"))
    private void spilledmilk_applyCache(
            class_3222 oldPlayer,
            boolean alive,
            CallbackInfo ci
    ) {
        DeathHandlerImpl.applyCacheToRespawned((class_3222)(Object)this);
    }
}
