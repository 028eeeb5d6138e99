// Stand-in for the JavaFX 1.x runtime (no registry serves it): a sequence of ints, built by add.
package com.sun.javafx.runtime.sequence;

import java.util.ArrayList;

public class IntArraySequence extends ArrayList<Integer> implements Sequence<Integer> {
    public IntArraySequence(int capacity) {
        super(capacity);
    }
}
