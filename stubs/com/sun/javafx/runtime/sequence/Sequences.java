// Stand-in for the JavaFX 1.x runtime (no registry serves it): functions on sequences.
package com.sun.javafx.runtime.sequence;

public class Sequences {
    /** 0 for null. */
    public static int size(Sequence<?> seq) {
        return seq != null ? seq.size() : 0;
    }
}
