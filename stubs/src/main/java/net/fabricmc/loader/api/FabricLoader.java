// Stand-in for Fabric Loader's FabricLoader API: the config directory and the entrypoints of fabric.mod.json files.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.impl.FabricAgent;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("fabric.gameDir", ""), "config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        try {
            for (JsonObject mod : FabricAgent.MODS) {
                JsonObject eps = mod.getAsJsonObject("entrypoints");
                JsonArray arr = eps == null ? null : eps.getAsJsonArray(key);
                if (arr == null) continue;
                for (JsonElement e : arr) {
                    JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
                    // The value is always loaded as a whole class name, so a "Class::member"
                    // reference, which Fabric Loader also accepts, fails here.
                    Class<?> c = Class.forName(o == null ? e.getAsString() : o.get("value").getAsString());
                    boolean kotlin = o != null && o.has("adapter") && o.get("adapter").getAsString().equals("kotlin");
                    list.add(type.cast(kotlin ? c.getField("INSTANCE").get(null) : c.getConstructor().newInstance()));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
