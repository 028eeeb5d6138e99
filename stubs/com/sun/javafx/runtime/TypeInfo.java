// Stand-in for the JavaFX 1.x runtime (no registry serves it): the element type of a location or sequence.
package com.sun.javafx.runtime;

public class TypeInfo<T> {
    public static final TypeInfo<java.lang.Float> Float = new TypeInfo<>();
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>();

    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) OBJECT;
    }
}
