/*
 * Shifts what method_1996 of class_374 draws by ModConstants.TOAST_OFFSET on the second
 * translation axis, pushing the matrix at the method's start and popping it at its end. The field
 * carries the push decision from the HEAD hook to the TAIL hook, so the two stay paired.
 */
package wtf.xbx.mixin;

import net.minecraft.class_332;
import net.minecraft.class_374;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import wtf.xbx.donutstats.config.HudPosition;
import wtf.xbx.donutstats.config.ModConfig;
import wtf.xbx.donutstats.util.ModConstants;
import wtf.xbx.donutstats.util.ServerUtil;

@Mixin(class_374.class)
public abstract class ToastManagerMixin {
    @Unique
    private boolean donutstats$didPush = false;

    @Inject(method = "method_1996", at = @At("HEAD"))
    private void pushToastOffset(class_332 context, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        // Decided once per call, so a config change during rendering cannot make the pop disagree
        // with the push.
        donutstats$didPush = config.getHudEnabled() && config.getToastOffset() &&
            ServerUtil.isOnTargetServer() &&
            config.getHudPosition() == HudPosition.TOP_RIGHT;

        if (donutstats$didPush) {
            context.method_51448().pushMatrix();
            context.method_51448().translate(0, ModConstants.TOAST_OFFSET);
        }
    }

    @Inject(method = "method_1996", at = @At("TAIL"))
    private void popToastOffset(class_332 context, CallbackInfo ci) {
        if (donutstats$didPush) {
            context.method_51448().popMatrix();
            donutstats$didPush = false;
        }
    }
}
