// Stand-in for Minecraft's class_310 (the client): the one client, holding the game state a server
// would send, rendering one frame at a time and passing clicks to the open screen.
package net.minecraft;

import net.fabricmc.loader.impl.FabricAgent;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_329 field_1705 = new class_329();
    public class_374 toasts = new class_374();
    public class_437 screen;
    private final class_1041 window = new class_1041();
    private class_634 networkHandler;
    private boolean singleplayer;
    private double mouseX, mouseY;

    /** The client; creating it starts the mods, as the game does at start. */
    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            FabricAgent.startClient();
        }
        return instance;
    }

    public boolean method_1496() { return singleplayer; }
    public class_634 method_1562() { return networkHandler; }
    public class_1041 method_22683() { return window; }

    /** Joins the server at this address: a fresh world, HUD and player. */
    public void connect(String address) {
        networkHandler = new class_634(new class_642(address));
        field_1687 = new class_638();
        field_1705 = new class_329();
        toasts = new class_374();
        field_1724 = new class_746();
        singleplayer = false;
    }

    /** Opens a singleplayer world, which has no server entry. */
    public void connectSingleplayer() {
        connect(null);
        networkHandler = new class_634(null);
        singleplayer = true;
    }

    /** Leaves the world: no connection, world or player. */
    public void disconnect() {
        networkHandler = null;
        field_1687 = null;
        field_1724 = null;
        singleplayer = false;
    }

    public void setScreen(class_437 screen) { this.screen = screen; }

    /** Renders one frame, the mouse where it last clicked: the HUD, the toasts, then the open screen. */
    public class_332 renderFrame() {
        class_332 context = new class_332();
        class_9779 tickCounter = new class_9779();
        field_1705.method_1753(context, tickCounter);
        toasts.method_1996(context);
        if (screen != null) screen.method_25394(context, (int) mouseX, (int) mouseY, 0f);
        return context;
    }

    /** Moves the mouse to this point and clicks the open screen there. */
    public boolean click(double x, double y) {
        mouseX = x;
        mouseY = y;
        return screen != null && screen.method_25402(new class_11909(x, y), false);
    }
}
