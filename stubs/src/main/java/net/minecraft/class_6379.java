// Stand-in for Minecraft's class_6379 (a selectable, narrated element): a marker here.
package net.minecraft;

public interface class_6379 {
}
