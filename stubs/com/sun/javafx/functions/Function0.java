// Stand-in for the JavaFX 1.x runtime (no registry serves it): a function of no argument.
package com.sun.javafx.functions;

public interface Function0<R> {
    R invoke();
}
