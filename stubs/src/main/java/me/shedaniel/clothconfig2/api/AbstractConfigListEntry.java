// Replacement for Cloth Config's AbstractConfigListEntry: one named row of a config screen, which
// holds a value, saves it, may report an error and draws itself in the bounds the screen gives it.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;
import net.minecraft.*;

public abstract class AbstractConfigListEntry<T> implements class_364 {
    private final class_2561 name;
    class_2561[] tooltip = {};

    public AbstractConfigListEntry(class_2561 name, boolean requiresRestart) { this.name = name; }

    public class_2561 getFieldName() { return name; }
    public abstract T getValue();
    public abstract Optional<T> getDefaultValue();
    public abstract void save();
    public boolean isEdited() { return false; }
    /** The error this entry shows, if any; the screen refuses to save while one does. */
    public Optional<class_2561> getError() { return Optional.empty(); }
    public int getItemHeight() { return 22; }

    /** Draws the name; subclasses add their value. */
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight,
                       int mouseX, int mouseY, boolean isHovered, float delta) {
        graphics.method_51439(class_310.method_1551().field_1772, name, x, y + 6, -1, true);
    }

    public List<? extends class_364> method_25396() { return List.of(); }
    public List<? extends class_6379> narratables() { return List.of(); }
}
