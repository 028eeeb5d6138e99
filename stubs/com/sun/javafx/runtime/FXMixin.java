// Stand-in for the JavaFX 1.x runtime (no registry serves it): marks a mixin's interface.
package com.sun.javafx.runtime;

public interface FXMixin {
}
