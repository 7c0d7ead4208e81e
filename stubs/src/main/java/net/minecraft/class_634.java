// Stand-in for Minecraft's class_634 (the client's network handler): the connection to a server.
package net.minecraft;

public class class_634 {
    private final class_642 serverEntry;

    public class_634(class_642 serverEntry) { this.serverEntry = serverEntry; }

    /** The entry of the server connected to, or null (singleplayer). */
    public class_642 method_45734() { return serverEntry; }
}
