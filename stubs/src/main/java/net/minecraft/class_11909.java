// Stand-in for Minecraft's class_11909 (a mouse click): where it landed.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) {
}
