// Replacement for Cloth Config's sub-category builder and entry: a named group of entries, shown
// by the screen as its name followed by its entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.class_2561;

public class SubCategoryEntry extends AbstractConfigListEntry<Object> {
    final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    SubCategoryEntry(class_2561 name) { super(name, false); }

    public boolean add(AbstractConfigListEntry<?> entry) { return entries.add(entry); }

    /** The built entry keeps the entries added so far; later adds do not reach it. */
    public SubCategoryEntry build() {
        SubCategoryEntry built = new SubCategoryEntry(getFieldName());
        built.entries.addAll(entries);
        return built;
    }

    @Override public Object getValue() { return entries; }
    @Override public Optional<Object> getDefaultValue() { return Optional.empty(); }
    @Override public void save() { entries.forEach(AbstractConfigListEntry::save); }

    @Override
    public Optional<class_2561> getError() {
        for (AbstractConfigListEntry<?> e : entries) {
            Optional<class_2561> error = e.getError();
            if (error.isPresent()) return error;
        }
        return Optional.empty();
    }
}
