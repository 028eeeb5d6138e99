// Stand-in for the JavaFX 1.x runtime (no registry serves it): __FILE__ and __DIR__ of a script.
package com.sun.javafx.runtime;

import java.net.URL;

public class PseudoVariables {
    /** The URL of the class file of cls. */
    public static String get__FILE__(Class<?> cls) {
        URL url = cls.getResource(cls.getSimpleName() + ".class");
        return url != null ? url.toString() : null;
    }

    /** The URL of the folder of file, ending in "/". */
    public static String get__DIR__(String file) {
        int slash = file != null ? file.lastIndexOf('/') : -1;
        return slash >= 0 ? file.substring(0, slash + 1) : null;
    }
}
