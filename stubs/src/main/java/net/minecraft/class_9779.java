// Stand-in for Minecraft's class_9779 (the render tick counter): passed along, never read.
package net.minecraft;

public class class_9779 {
}
