// Stand-in for the JavaFX 1.x runtime (no registry serves it): a marker the compiled code carries.
package com.sun.javafx.runtime.annotation;

public @interface ScriptPrivate {
}
