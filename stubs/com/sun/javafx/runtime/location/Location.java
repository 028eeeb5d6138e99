// Stand-in for the JavaFX 1.x runtime (no registry serves it): a variable's value, which tells the
// bindings, change listeners and locations that follow it whenever it changes.
package com.sun.javafx.runtime.location;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class Location {
    Object value;
    private final Object defaultValue;
    /** SBECLs (bindings and change listeners) and the locations that follow this one. */
    private final List<Object> watchers = new ArrayList<>();
    private Location source;

    Location(Object defaultValue, Object value) {
        this.defaultValue = defaultValue;
        this.value = value;
    }

    public Object get() {
        return value;
    }

    Object put(Object newValue) {
        Object oldValue = value;
        value = newValue;
        if (!Objects.equals(oldValue, newValue)) {
            for (Object watcher : watchers.toArray()) {
                if (watcher instanceof Location) {
                    ((Location) watcher).put(newValue);
                } else {
                    ((SBECL<?>) watcher).changed(oldValue, newValue);
                }
            }
        }
        return newValue;
    }

    public void setDefault() {
        put(defaultValue);
    }

    public void addChangeListener(SBECL<?> listener) {
        watchers.add(listener);
    }

    /** From now on this follows other's value; with null it takes its default. */
    public Location bind(boolean lazy, Location other) {
        if (source != null) {
            source.watchers.remove(this);
        }
        source = other;
        if (other != null) {
            other.watchers.add(this);
        }
        put(other != null ? other.value : defaultValue);
        return this;
    }

    /** From now on binding computes this value, again whenever one of its argument locations changes. */
    public Location bind(boolean lazy, SBECL<?> binding, DependencySource[] deps) {
        binding.bindTo(this);
        return this;
    }
}
