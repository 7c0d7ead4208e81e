// Stand-in for Minecraft's class_6382 (a narration message builder): takes narration parts.
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 part, class_2561 text);
}
