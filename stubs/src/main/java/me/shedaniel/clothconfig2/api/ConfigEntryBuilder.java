// Replacement for Cloth Config's ConfigEntryBuilder and its field builders: each start* method
// begins a FieldEntry (or a SubCategoryEntry), which one generic builder then configures.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Integer> startColorField(class_2561 name, int value) {
        FieldBuilder<Integer> b = new FieldBuilder<>(name, value);
        b.e.color = true;
        return b;
    }

    /** The entry edits its own copy of the list, in place. */
    public FieldBuilder<List<String>> startStrList(class_2561 name, List<String> value) {
        return new FieldBuilder<>(name, new ArrayList<>(value));
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) { return new FieldBuilder<>(name, value); }
    public FieldBuilder<Long> startLongField(class_2561 name, long value) { return new FieldBuilder<>(name, value); }
    public FieldBuilder<Integer> startIntField(class_2561 name, int value) { return new FieldBuilder<>(name, value); }

    public <T> FieldBuilder<T> startSelector(class_2561 name, T[] values, T value) {
        FieldBuilder<T> b = new FieldBuilder<>(name, value);
        b.e.values = values;
        return b;
    }

    public SubCategoryEntry startSubCategory(class_2561 name) { return new SubCategoryEntry(name); }

    public static class FieldBuilder<T> {
        final FieldEntry<T> e;

        FieldBuilder(class_2561 name, T value) { e = new FieldEntry<>(name, value); }

        public FieldBuilder<T> setDefaultValue(T value) { e.def = value; return this; }
        public FieldBuilder<T> setTooltip(class_2561... lines) { e.tooltip = lines; return this; }
        public FieldBuilder<T> setSaveConsumer(Consumer<T> saver) { e.saver = saver; return this; }
        public FieldBuilder<T> setAlphaMode(boolean alpha) { e.alpha = alpha; return this; }
        public FieldBuilder<T> setCellErrorSupplier(Function<String, Optional<class_2561>> f) { e.cellError = f; return this; }
        public FieldBuilder<T> setNameProvider(Function<T, class_2561> f) { e.names = f; return this; }
        /**
         * Here setMin and setMax accept any field's value type and keep it as a Number; in Cloth
         * Config only the numeric field builders offer them.
         */
        public FieldBuilder<T> setMin(T min) { e.min = (Number) min; return this; }
        public FieldBuilder<T> setMax(T max) { e.max = (Number) max; return this; }
        public FieldEntry<T> build() { return e; }
    }
}
