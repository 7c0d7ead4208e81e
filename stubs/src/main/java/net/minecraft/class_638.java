// Stand-in for Minecraft's class_638 (the client's world): holds the scoreboard the server sent.
package net.minecraft;

public class class_638 {
    private final class_269 scoreboard = new class_269();

    public class_269 method_8428() { return scoreboard; }
}
