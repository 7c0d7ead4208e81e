// Stand-in for Fabric Loader's launcher: a Java agent that runs Mixin on net/minecraft classes and starts the client entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricAgent {
    private static boolean started;
    /** Every fabric.mod.json on the classpath, read once at start. */
    public static final List<JsonObject> MODS = new ArrayList<>();

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        for (JsonObject mod : MODS) {
            JsonArray mixins = mod.getAsJsonArray("mixins");
            // Each entry must be a plain string here; fabric.mod.json also allows an object with
            // config and environment, which getAsString rejects.
            if (mixins != null) for (JsonElement e : mixins) Mixins.addConfiguration(e.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class); // not public
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT); // else "client" mixins are skipped
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                // Only net/minecraft classes get mixins here, whereas Fabric's Knot runs Mixin on
                // every class its own loader defines, mods included.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return AgentMixinService.transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
                } catch (Throwable t) { // the JVM would swallow it and load the class without its mixins
                    t.printStackTrace();
                    System.exit(1);
                    return null;
                }
            }
        });
    }

    public static synchronized void startClient() {
        if (started) return;
        started = true;
        for (ClientModInitializer i : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) i.onInitializeClient();
    }
}
