package wtf.xbx.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_355.class)
public interface PlayerListHudAccessor {
    /** The tab-list header, or null when the server sent none. */
    @Accessor("field_2154")
    class_2561 getHeader();

    /** The tab-list footer, or null when the server sent none. */
    @Accessor("field_2153")
    class_2561 getFooter();
}
