// Stand-in for Minecraft's class_364 (a screen element): takes clicks.
package net.minecraft;

public interface class_364 {
    /** True when the element took the click. */
    default boolean method_25402(class_11909 click, boolean doubled) { return false; }
}
