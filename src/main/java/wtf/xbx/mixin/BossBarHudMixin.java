/*
 * Adds ModConstants.BOSS_BAR_HUD_OFFSET to the integer constant 12 in method_1796 of class_337
 * when the mod's settings call for it.
 */
package wtf.xbx.mixin;

import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import wtf.xbx.donutstats.config.HudPosition;
import wtf.xbx.donutstats.config.ModConfig;
import wtf.xbx.donutstats.util.ModConstants;
import wtf.xbx.donutstats.util.ServerUtil;

@Mixin(class_337.class)
public abstract class BossBarHudMixin {
    @ModifyConstant(method = "method_1796", constant = @Constant(intValue = 12))
    private int adjustBossBarStart(int originalY) {
        ModConfig config = ModConfig.getInstance();
        // All four checks must pass, and they are read again from the config on every call;
        // otherwise 12 is returned unchanged and the original value applies.
        if (config.getHudEnabled() && config.getBossBarOffset() &&
            ServerUtil.isOnTargetServer() &&
            config.getHudPosition() == HudPosition.TOP_CENTER) {
            return originalY + ModConstants.BOSS_BAR_HUD_OFFSET;
        }
        return originalY;
    }
}
