// Stand-in for the JavaFX 1.x runtime (no registry serves it): a float variable (default 0).
package com.sun.javafx.runtime.location;

public class FloatVariable extends Location implements FloatLocation {
    FloatVariable(float value) { super(0.0F, value); }

    public static FloatVariable make() { return new FloatVariable(0.0F); }

    public static FloatVariable make(float value) { return new FloatVariable(value); }

    public static FloatVariable make(boolean lazy, SBECL<?> binding, DependencySource[] deps) {
        FloatVariable variable = make();
        variable.bind(lazy, binding, deps);
        return variable;
    }

    public float getAsFloat() { return ((Number) value).floatValue(); }

    public float setAsFloat(float value) {
        put(value);
        return value;
    }
}
