package wtf.xbx.donutstats

import java.io.File
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_310
import net.minecraft.class_332
import wtf.xbx.donutstats.config.ModConfig

/** The client, started by the loader stand-in, joined to a server with these sidebar lines. */
fun joinServer(vararg lines: String, address: String = "play.donutsmp.net"): class_310 {
    val client = class_310.method_1551()
    client.connect(address)
    lines.forEachIndexed { i, line -> client.field_1687!!.method_8428().addSidebarLine("#$i", line, i) }
    return client
}

/** Saves and loads a default config with this change. */
fun resetConfig(change: ModConfig.() -> Unit = {}) {
    ModConfig.save(ModConfig().apply(change))
    ModConfig.load()
}

fun configFile(): File = FabricLoader.getInstance().configDir.resolve("donutstats-hud.json").toFile()

fun class_332.texts(): List<String> = drawn.filter { it.kind == "text" }.map { it.text }

/** The capsule texts: drawn at the HUD's origin y plus the capsule padding. */
fun class_332.capsules(): List<class_332.Drawn> = drawn.filter { it.kind == "text" && it.y1 == 9 }
