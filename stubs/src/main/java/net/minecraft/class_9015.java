// Stand-in for Minecraft's class_9015 (a score holder): its name.
package net.minecraft;

public interface class_9015 {
    String method_5820();
}
