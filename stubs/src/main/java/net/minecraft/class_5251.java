// Stand-in for Minecraft's class_5251 (a text colour): an RGB value parsed from "#RRGGBB".
package net.minecraft;

import com.mojang.serialization.DataResult;

public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) { this.rgb = rgb; }

    public int method_27716() { return rgb; }

    public static DataResult<class_5251> method_27719(String hex) {
        if (!hex.matches("#[0-9a-fA-F]{6}")) return DataResult.error("Invalid color: " + hex);
        return DataResult.success(new class_5251(Integer.parseInt(hex.substring(1), 16)));
    }
}
