// Replacement for Cloth Config's built config screen: lays out and draws every entry, routes
// clicks, shows the hovered entry's tooltip, and saves (unless an entry shows an error) or closes.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;

public class ClothConfigScreen extends class_437 {
    /** An entry's place on screen. */
    public record Row(AbstractConfigListEntry<?> entry, int x, int y, int width, int height) {
        boolean has(double mx, double my) { return mx >= x && mx < x + width && my >= y && my < y + height; }
    }

    private final class_437 parent;
    private final Runnable saving;
    private final List<ConfigCategory> categories;
    private int bottom;

    ClothConfigScreen(class_437 parent, class_2561 title, Runnable saving, List<ConfigCategory> categories) {
        super(title);
        this.parent = parent;
        this.saving = saving;
        this.categories = categories;
    }

    private static int width() { return class_310.method_1551().method_22683().method_4486(); }

    /** Every entry top to bottom from y 30, 20 px in from each side; a sub-category's entries follow its name, 10 px further in. */
    public List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        int y = 30;
        for (ConfigCategory c : categories) y = layout(rows, c.entries, 20, width() - 40, y);
        bottom = y;
        return rows;
    }

    private static int layout(List<Row> rows, List<AbstractConfigListEntry<?>> entries, int x, int w, int y) {
        for (AbstractConfigListEntry<?> e : entries) {
            rows.add(new Row(e, x, y, w, e.getItemHeight()));
            y += e.getItemHeight();
            if (e instanceof SubCategoryEntry s) y = layout(rows, s.entries, x + 10, w - 10, y);
        }
        return y;
    }

    /** The entry (sub-categories searched too) with this name, or null. */
    @SuppressWarnings("unchecked")
    public <E extends AbstractConfigListEntry<?>> E entry(String name) {
        for (Row r : rows()) if (r.entry.getFieldName().getString().equals(name)) return (E) r.entry;
        return null;
    }

    public boolean hasErrors() {
        for (ConfigCategory c : categories)
            for (AbstractConfigListEntry<?> e : c.entries) if (e.getError().isPresent()) return true;
        return false;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        class_327 font = class_310.method_1551().field_1772;
        int w = width();
        g.method_51439(font, field_22785, (w - font.method_27525(field_22785)) / 2, 10, -1, true);
        List<Row> rows = rows();
        Row hovered = null;
        for (int i = 0; i < rows.size(); i++) {
            Row r = rows.get(i);
            if (r.has(mouseX, mouseY)) hovered = r;
            r.entry.render(g, i, r.y, r.x, r.width, r.height, mouseX, mouseY, r == hovered, delta);
        }
        button(g, font, w / 2 - 154, "Cancel", -1);
        button(g, font, w / 2 + 4, "Save Changes", hasErrors() ? 0xFFA0A0A0 : -1);
        if (hovered == null || hovered.entry.tooltip.length == 0) return;
        List<String> lines = new ArrayList<>();
        int tw = 0;
        for (class_2561 t : hovered.entry.tooltip)
            for (String line : t.getString().split("\n")) {
                lines.add(line);
                tw = Math.max(tw, font.method_1727(line));
            }
        int x = Math.min(mouseX + 12, w - tw - 4), y = mouseY - 12;
        g.method_25294(x - 3, y - 3, x + tw + 3, y + lines.size() * 10 + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) g.method_51433(font, lines.get(i), x, y + i * 10, -1, true);
    }

    /** Cancel and Save Changes, 150x20 each, 10 px below the last entry. */
    private void button(class_332 g, class_327 font, int x, String label, int color) {
        g.method_25294(x, bottom + 10, x + 150, bottom + 30, 0xFF404040);
        g.method_51433(font, label, x + (150 - font.method_1727(label)) / 2, bottom + 16, color, true);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798(), my = click.comp_4799();
        for (Row r : rows()) if (r.has(mx, my)) return r.entry.method_25402(click, doubled);
        int w = width();
        if (my < bottom + 10 || my >= bottom + 30) return false;
        if (mx >= w / 2 - 154 && mx < w / 2 - 4) { close(); return true; }
        return mx >= w / 2 + 4 && mx < w / 2 + 154 && save();
    }

    /** Refused (false) while an entry shows an error; else saves every entry, runs the saving runnable and returns to the parent. */
    public boolean save() {
        if (hasErrors()) return false;
        for (ConfigCategory c : categories) c.entries.forEach(AbstractConfigListEntry::save);
        if (saving != null) saving.run();
        close();
        return true;
    }

    /** Returns to the parent screen without saving. */
    public void close() { class_310.method_1551().setScreen(parent); }
}
