// Stand-in for Minecraft's class_266 (a scoreboard objective): its title.
package net.minecraft;

public class class_266 {
    final String title;

    public class_266(String title) { this.title = title; }
}
