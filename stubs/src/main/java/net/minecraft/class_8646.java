// Stand-in for Minecraft's class_8646 (a scoreboard display slot): the sidebar.
package net.minecraft;

public enum class_8646 {
    field_45157
}
