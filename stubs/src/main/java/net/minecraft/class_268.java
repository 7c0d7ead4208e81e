// Stand-in for Minecraft's class_268 (a scoreboard team): its prefix.
package net.minecraft;

public class class_268 {
    private final class_2561 prefix;

    public class_268(class_2561 prefix) { this.prefix = prefix; }

    public class_2561 method_1144() { return prefix; }
}
