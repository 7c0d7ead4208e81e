// The example: does the host's part (Fabric Loader through the agent, the Minecraft client, a server's
// game state, Mod Menu) and prints what the mod draws. Arguments are sidebar lines; sample ones by default.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class RunExample {
    public static void main(String[] args) {
        String[] lines = args.length > 0 ? args
            : new String[] {"$ 12500", "★ 340", "🗡 7", "☠ 2", "⌚ 2h 14m"};
        class_310 client = class_310.method_1551();
        client.connect("play.donutsmp.net");
        client.method_22683().width = 640;
        class_269 scoreboard = client.field_1687.method_8428();
        for (int i = 0; i < lines.length; i++) scoreboard.addSidebarLine("#" + i, lines[i], lines.length - i);
        client.field_1705.method_1750().setFooter(class_2561.method_43470("Online: 4210\nPing: 34 ms"));
        client.field_1705.bossBars.bars.add("Ender Dragon");
        client.field_1705.effects.add("Speed");
        client.toasts.toasts.add("Advancement Made!");

        print("Frame 1", client.renderFrame());
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].matches("\\$\\s*\\d+")) {
                long money = Long.parseLong(lines[i].replaceAll("\\D", "")) + 1250;
                scoreboard.addSidebarLine("#" + i, "$ " + money, lines.length - i);
            }
        }
        print("Frame 2, money raised by 1250", client.renderFrame());

        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            client.setScreen(api.getModConfigScreenFactory().create(null));
        }
        class_332 screen = client.renderFrame();
        print("Config screen", screen);
        for (class_332.Drawn drawn : screen.drawn) {
            if ("test gain money".equals(drawn.text())) client.click(drawn.x1() + 1, drawn.y1() + 1);
        }
        print("Config screen after clicking \"test gain money\"", client.renderFrame());
    }

    private static void print(String title, class_332 frame) {
        System.out.println("== " + title);
        frame.drawn.forEach(System.out::println);
    }
}
