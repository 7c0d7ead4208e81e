/*
 * Two hooks on class_329, each of which requires the HUD to be enabled and the player to be on the
 * target server. The first skips any method matching method_55803* entirely when the vanilla
 * scoreboard is set to be hidden. The second adds an offset to the integer constant 1 in
 * method_1765 when the potion-effect offset is on and the HUD sits top-right.
 */
package wtf.xbx.mixin;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import wtf.xbx.donutstats.config.HudPosition;
import wtf.xbx.donutstats.config.ModConfig;
import wtf.xbx.donutstats.util.ModConstants;
import wtf.xbx.donutstats.util.ServerUtil;

@Mixin(class_329.class)
public abstract class InGameHudMixin {

    /**
     * The trailing asterisk matches any method name that begins with method_55803, and cancelling
     * at HEAD returns before that method's body runs.
     */
    @Inject(method = "method_55803*", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaSidebar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        if (config.getHudEnabled() && config.getHideVanillaScoreboard() && ServerUtil.isOnTargetServer()) {
            ci.cancel();
        }
    }

    @ModifyConstant(method = "method_1765", constant = @Constant(intValue = 1))
    private int adjustStatusEffectTop(int originalY) {
        ModConfig config = ModConfig.getInstance();
        if (config.getHudEnabled() && config.getPotionEffectOffset() &&
            ServerUtil.isOnTargetServer() &&
            config.getHudPosition() == HudPosition.TOP_RIGHT) {
            return originalY + ModConstants.STATUS_EFFECT_HUD_OFFSET;
        }
        return originalY;
    }
}
