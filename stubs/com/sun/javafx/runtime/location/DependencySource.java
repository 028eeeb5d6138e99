// Stand-in for the JavaFX 1.x runtime (no registry serves it): an extra dependency of a binding (none are used).
package com.sun.javafx.runtime.location;

public interface DependencySource {
}
