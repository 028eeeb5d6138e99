// Stand-in for the JavaFX 1.x runtime (no registry serves it): an object variable (default null).
package com.sun.javafx.runtime.location;

public class ObjectVariable<T> extends Location implements ObjectLocation<T> {
    ObjectVariable(T defaultValue) { super(defaultValue, defaultValue); }

    public static <T> ObjectVariable<T> make() { return new ObjectVariable<>(null); }

    public static <T> ObjectVariable<T> make(T value) { return new ObjectVariable<>(value); }

    public static <T> ObjectVariable<T> make(T defaultValue, boolean lazy, SBECL<?> binding, DependencySource[] deps) {
        ObjectVariable<T> variable = new ObjectVariable<>(defaultValue);
        variable.bind(lazy, binding, deps);
        return variable;
    }

    @SuppressWarnings("unchecked")
    public T get() { return (T) value; }

    public T set(T value) {
        put(value);
        return value;
    }
}
