// Stand-in for the JavaFX 1.x runtime (no registry serves it): an ordered, indexed sequence.
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> {
    int size();

    T get(int index);

    default int getAsInt(int index) {
        return ((Number) get(index)).intValue();
    }
}
