// Stand-in for the JavaFX 1.x runtime (no registry serves it): an int variable (default 0).
package com.sun.javafx.runtime.location;

public class IntVariable extends Location implements IntLocation {
    IntVariable(int value) { super(0, value); }

    public static IntVariable make() { return new IntVariable(0); }

    public static IntVariable make(int value) { return new IntVariable(value); }

    public int getAsInt() { return ((Number) value).intValue(); }

    public int setAsInt(int value) {
        put(value);
        return value;
    }
}
