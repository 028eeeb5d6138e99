// Stand-in for the JavaFX 1.x runtime (no registry serves it): a location holding an object.
package com.sun.javafx.runtime.location;

public interface ObjectLocation<T> {
    T get();
}
