// Stand-in for the JavaFX 1.x runtime (no registry serves it): an int that never changes.
package com.sun.javafx.runtime.location;

public class IntConstant extends Location implements IntLocation {
    IntConstant(int value) { super(value, value); }

    public static IntConstant make(int value) { return new IntConstant(value); }

    public int getAsInt() { return ((Number) value).intValue(); }
}
