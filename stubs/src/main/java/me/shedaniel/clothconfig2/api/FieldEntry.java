// Replacement for Cloth Config's colour, boolean, selector, int, long and string-list entries: one
// row holding a current value and its default, drawn as its name, value and error.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.*;

public class FieldEntry<T> extends AbstractConfigListEntry<T> {
    private T value;
    T def;
    T[] values;
    Number min, max;
    boolean color, alpha;
    Consumer<T> saver;
    Function<T, class_2561> names;
    Function<String, Optional<class_2561>> cellError;

    FieldEntry(class_2561 name, T value) {
        super(name, false);
        this.value = value;
    }

    /** For a list, the same list object throughout: setValue replaces its cells. */
    @Override public T getValue() { return value; }
    @Override public Optional<T> getDefaultValue() { return Optional.ofNullable(def); }
    @Override public void save() { if (saver != null) saver.accept(value); }

    /** Sets the value as editing it in the screen would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValue(T v) {
        if (value instanceof List l) {
            List cells = new ArrayList((List) v);
            l.clear();
            l.addAll(cells);
        } else value = v;
    }

    public void resetToDefault() { if (def != null) setValue(def); }

    @Override
    public Optional<class_2561> getError() {
        if (value instanceof List<?> l && cellError != null)
            for (Object cell : l) {
                Optional<class_2561> e = cellError.apply((String) cell);
                if (e.isPresent()) return e;
            }
        if (value instanceof Number n && (min != null && n.longValue() < min.longValue() || max != null && n.longValue() > max.longValue()))
            return Optional.of(class_2561.method_43470("Out of bounds: " + min + ".." + max));
        return Optional.empty();
    }

    /** The value as the row shows it. */
    @SuppressWarnings("unchecked")
    public String text() {
        if (names != null) return names.apply(value).getString();
        if (color) return "#" + String.format("%08X", value).substring(alpha ? 0 : 2);
        if (value instanceof Boolean b) return b ? "Yes" : "No";
        if (value instanceof List<?> l) return String.join(", ", (List<String>) l);
        return String.valueOf(value);
    }

    @Override public int getItemHeight() { return getError().isPresent() ? 34 : 22; }

    /** Name on the left, value on the right (a swatch before a colour), error in red below. */
    @Override
    public void render(class_332 g, int index, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float delta) {
        super.render(g, index, y, x, w, h, mouseX, mouseY, hovered, delta);
        class_327 font = class_310.method_1551().field_1772;
        String s = text();
        int vx = x + w - font.method_1727(s);
        g.method_51433(font, s, vx, y + 6, value instanceof Boolean b ? (b ? 0xFF55FF55 : 0xFFFF5555) : -1, true);
        if (color) g.method_25294(vx - 14, y + 5, vx - 4, y + 15, (Integer) value | (alpha ? 0 : 0xFF000000));
        getError().ifPresent(e -> g.method_51439(font, e, x, y + 19, 0xFFFF5555, true));
    }

    /** A click flips a toggle or moves a selector to its next value. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (value instanceof Boolean b) setValue((T) (Boolean) !b);
        else if (values != null) setValue(values[(Arrays.asList(values).indexOf(value) + 1) % values.length]);
        else return false;
        return true;
    }
}
