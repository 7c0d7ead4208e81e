// Stand-in for Minecraft's class_6381 (a narration part): the title part.
package net.minecraft;

public enum class_6381 {
    field_33788
}
