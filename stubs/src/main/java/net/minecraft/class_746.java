// Stand-in for Minecraft's class_746 (the client's player): only whether one is present matters.
package net.minecraft;

public class class_746 {
}
