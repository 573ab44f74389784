/*
 * Replaces method_7388 of class_1661 with the mod's per-item keep-or-drop pass. The injection runs
 * at the head and calls DeathHandlerImpl.onPlayerDeath when the inventory's field_7546 is a
 * class_3222, then cancels the original method.
 */
package torleria.spilledmilk.v1_20_1.mixin;

import torleria.spilledmilk.v1_20_1.DeathHandlerImpl;

import net.minecraft.class_1661;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    @Inject(method = "method_7388()V", at = @At("HEAD"), cancellable = true)
    private void spilledmilk_beforeDropAll(CallbackInfo ci) {
        class_1661 inv = (class_1661)(Object)this;

        if (inv.field_7546 instanceof class_3222 serverPlayer) {
            DeathHandlerImpl.onPlayerDeath(serverPlayer);
        }

        // Cancel so the vanilla logic never runs
        ci.cancel();
    }
}
