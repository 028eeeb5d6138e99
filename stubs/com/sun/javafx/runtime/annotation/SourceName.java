// Stand-in for the JavaFX 1.x runtime (no registry serves it): the source name of a compiled member.
package com.sun.javafx.runtime.annotation;

public @interface SourceName {
    String value();
}
