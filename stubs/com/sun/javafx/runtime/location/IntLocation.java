// Stand-in for the JavaFX 1.x runtime (no registry serves it): a location holding int.
package com.sun.javafx.runtime.location;

public interface IntLocation {
    int getAsInt();
}
